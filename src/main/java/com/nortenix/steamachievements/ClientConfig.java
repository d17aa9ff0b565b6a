/*
 * Defines the client config spec with two bounded values: how long a notification rests on screen
 * and how large it is drawn. The static block creates both values before calling build, so all
 * three fields are set once the class loads.
 */
package com.nortenix.steamachievements;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;
    public static final ModConfigSpec.DoubleValue DISPLAY_SECONDS;
    public static final ModConfigSpec.DoubleValue UI_SCALE;

    static {
        ModConfigSpec.Builder b = new ModConfigSpec.Builder();
        // Allowed range is 0.5 to 120 seconds; SteamOverlay reads it again on every frame, so a
        // change takes effect without reloading.
        DISPLAY_SECONDS = b.comment("Seconds at rest, excluding slide animations. Applies to advancements and FTB quests.")
                .defineInRange("displaySeconds", 5.0, 0.5, 120.0);
        UI_SCALE = b.comment("Size relative to 360x168 screen pixels. 0.5 = half, 1.0 = default, 2.0 = double.",
                        "Independent of GUI scale. Multiples of 0.5 keep text at integer pixel sizes.")
                .defineInRange("uiScale", 1.0, 0.5, 3.0);
        SPEC = b.build();
    }

    private ClientConfig() {
    }
}
