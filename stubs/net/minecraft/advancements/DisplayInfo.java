// Stand-in for Minecraft's DisplayInfo.
package net.minecraft.advancements;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStackTemplate;

public record DisplayInfo(ItemStackTemplate getIcon, Component getTitle, Component getDescription, boolean shouldShowToast) {
}
