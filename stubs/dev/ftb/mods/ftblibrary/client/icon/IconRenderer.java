// Stand-in for FTB Library's IconRenderer.
package dev.ftb.mods.ftblibrary.client.icon;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.client.gui.GuiGraphicsExtractor;

public class IconRenderer {
    public void render(Icon icon, GuiGraphicsExtractor graphics, int x, int y, int width, int height) {
        graphics.fill(x, y, x + width, y + height, icon.color());
    }
}
