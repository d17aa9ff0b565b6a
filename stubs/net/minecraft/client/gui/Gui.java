// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.minecraft.client.gui.components.toasts.ToastManager;

public class Gui {
    public final Hud hud = new Hud();
    private final ToastManager toastManager = new ToastManager();

    public ToastManager toastManager() { return toastManager; }

    public static class Hud {
        public boolean hidden;

        public boolean isHidden() { return hidden; }
    }
}
