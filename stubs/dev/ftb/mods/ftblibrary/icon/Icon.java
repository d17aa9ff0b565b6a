// Stand-in for FTB Library's Icon.
package dev.ftb.mods.ftblibrary.icon;

import dev.ftb.mods.ftblibrary.client.icon.IconRenderer;

public record Icon(int color) {
    public IconRenderer getRenderer() { return new IconRenderer(); }
}
