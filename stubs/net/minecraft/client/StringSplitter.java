// Stand-in for Minecraft's StringSplitter: every glyph is GLYPH_WIDTH wide.
package net.minecraft.client;

import net.minecraft.util.FormattedCharSequence;

public final class StringSplitter {
    public static final int GLYPH_WIDTH = 6;

    public int stringWidth(FormattedCharSequence text) {
        return (int) FormattedCharSequence.plain(text).codePoints().count() * GLYPH_WIDTH;
    }
}
