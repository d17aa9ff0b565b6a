// Stand-in for Minecraft's ToastManager: a toast no ToastAddEvent listener cancels prints a "toast" line.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.neoforged.neoforge.client.event.ToastAddEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ToastManager {
    public void addToast(Toast toast) {
        if (!NeoForge.EVENT_BUS.post(new ToastAddEvent(toast)).isCanceled()) {
            Minecraft.getInstance().output.add("toast " + toast.title().getString());
        }
    }

    // Called on every frame and on leaving a world; the stand-in keeps no vanilla toast.
    public void extractRenderState(GuiGraphicsExtractor graphics) {
    }

    public void clear() {
    }
}
