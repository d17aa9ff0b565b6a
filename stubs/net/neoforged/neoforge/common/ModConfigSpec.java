// Stand-in for NeoForge's ModConfigSpec: loaded values are corrected into range; absent ones keep the default.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import java.util.*;

public class ModConfigSpec {
    private final List<DoubleValue> values = new ArrayList<>();

    public void acceptConfig(UnmodifiableConfig config) {
        for (DoubleValue value : values) {
            if (config.get(value.key) instanceof Number number) {
                value.value = Math.clamp(number.doubleValue(), value.min, value.max);
            }
        }
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Comment lines are discarded here; NeoForge keeps them and writes them into the config
         * file.
         */
        public Builder comment(String... lines) { return this; }

        public DoubleValue defineInRange(String key, double defaultValue, double min, double max) {
            spec.values.add(new DoubleValue(key, defaultValue, min, max));
            return spec.values.getLast();
        }

        public ModConfigSpec build() { return spec; }
    }

    public static class DoubleValue {
        private final String key;
        private final double min;
        private final double max;
        private double value;

        private DoubleValue(String key, double value, double min, double max) {
            this.key = key;
            this.value = value;
            this.min = min;
            this.max = max;
        }

        /**
         * Gives the default before any config is loaded here, unlike NeoForge, which throws then.
         */
        public Double get() { return value; }
    }
}
