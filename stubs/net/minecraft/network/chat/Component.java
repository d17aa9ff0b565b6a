// Stand-in for Minecraft's text component: a literal text or a translation key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;
import net.minecraft.util.FormattedCharSequence;

public record Component(String text, boolean translatable) {
    public static Component literal(String text) { return new Component(text, false); }

    public static Component translatable(String key) { return new Component(key, true); }

    public static Component empty() { return literal(""); }

    public String getString() { return translatable ? Language.getInstance().getOrDefault(text) : text; }

    public FormattedCharSequence getVisualOrderText() { return FormattedCharSequence.forward(getString(), Style.EMPTY); }
}
