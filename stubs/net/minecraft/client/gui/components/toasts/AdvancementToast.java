// Stand-in for Minecraft's AdvancementToast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.network.chat.Component;

public class AdvancementToast implements Toast {
    private final AdvancementHolder advancement;

    public AdvancementToast(AdvancementHolder advancement) { this.advancement = advancement; }

    @Override
    public Component title() { return advancement.value().display().orElseThrow().getTitle(); }
}
