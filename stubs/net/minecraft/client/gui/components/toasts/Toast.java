// Stand-in for Minecraft's Toast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public interface Toast {
    Component title();
}
