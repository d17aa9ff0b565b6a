// Stand-in for Minecraft's GuiGraphicsExtractor: paints fills into an image and notes texts at window pixels.
package net.minecraft.client.gui;

import com.mojang.blaze3d.platform.Window;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    public final BufferedImage image;
    public final List<String> texts = new ArrayList<>();
    private final Graphics2D canvas;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public GuiGraphicsExtractor(Window window) {
        image = new BufferedImage(window.getWidth(), window.getHeight(), BufferedImage.TYPE_INT_ARGB);
        canvas = image.createGraphics();
        // The base pose maps GUI units to window pixels.
        pose.scaling((float) window.getGuiScale());
    }

    public Matrix3x2fStack pose() { return pose; }

    // Strata only order drawing; the stand-in paints in call order.
    public void nextStratum() {
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        Vector2f from = pose.transformPosition(new Vector2f(x1, y1));
        Vector2f to = pose.transformPosition(new Vector2f(x2, y2));
        canvas.setColor(new Color(color, true));
        canvas.fill(new Rectangle2D.Float(from.x, from.y, to.x - from.x, to.y - from.y));
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        text(font, text.getVisualOrderText(), x, y, color, shadow);
    }

    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        Vector2f at = pose.transformPosition(new Vector2f(x, y));
        texts.add(FormattedCharSequence.plain(text) + "@" + Math.round(at.x) + "," + Math.round(at.y));
    }

    // The stand-in draws no item model: a placeholder square.
    public void fakeItem(ItemStack stack, int x, int y) { fill(x, y, x + 16, y + 16, 0xFF5FB0C8); }
}
