// Stand-in for Minecraft's Font: fixed-width glyphs that it measures, wraps and cuts.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.client.StringSplitter;
import net.minecraft.network.chat.*;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    private final StringSplitter splitter = new StringSplitter();

    public StringSplitter getSplitter() { return splitter; }

    public int width(String text) { return splitter.stringWidth(FormattedCharSequence.forward(text, Style.EMPTY)); }

    public int width(Component text) { return width(text.getString()); }

    // Keeps the whole glyphs that fit in width.
    public Component substrByWidth(Component text, int width) {
        String s = text.getString();
        return Component.literal(s.substring(0, Math.min(s.length(), width / StringSplitter.GLYPH_WIDTH)));
    }

    // Breaks lines at spaces; a word wider than a line is broken between glyphs.
    public List<FormattedCharSequence> split(Component text, int width) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int max = Math.max(1, width / StringSplitter.GLYPH_WIDTH);
        String rest = text.getString();
        while (rest.length() > max) {
            int cut = rest.lastIndexOf(' ', max);
            cut = cut > 0 ? cut : max;
            lines.add(FormattedCharSequence.forward(rest.substring(0, cut), Style.EMPTY));
            rest = rest.substring(cut).stripLeading();
        }
        lines.add(FormattedCharSequence.forward(rest, Style.EMPTY));
        return lines;
    }
}
