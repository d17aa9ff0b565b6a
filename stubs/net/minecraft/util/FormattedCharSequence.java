// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

import java.util.List;

import net.minecraft.network.chat.Style;

public interface FormattedCharSequence {
    boolean accept(Sink sink);

    interface Sink {
        boolean accept(int index, Style style, int codepoint);
    }

    static FormattedCharSequence forward(String text, Style style) {
        return sink -> text.codePoints().allMatch(c -> sink.accept(0, style, c));
    }

    static FormattedCharSequence codepoint(int codepoint, Style style) {
        return sink -> sink.accept(0, style, codepoint);
    }

    static FormattedCharSequence composite(FormattedCharSequence... parts) { return composite(List.of(parts)); }

    static FormattedCharSequence composite(List<FormattedCharSequence> parts) {
        return sink -> parts.stream().allMatch(part -> part.accept(sink));
    }

    // The stand-in's own: the plain text, for measuring and drawing.
    static String plain(FormattedCharSequence text) {
        StringBuilder out = new StringBuilder();
        text.accept((index, style, codepoint) -> out.appendCodePoint(codepoint) != null);
        return out.toString();
    }
}
