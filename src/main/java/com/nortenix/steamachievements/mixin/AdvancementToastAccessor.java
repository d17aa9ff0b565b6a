/*
 * Generates a getter for the advancement field of an advancement toast, so other code can read
 * which advancement that toast shows.
 */
package com.nortenix.steamachievements.mixin;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.gui.components.toasts.AdvancementToast;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AdvancementToast.class)
public interface AdvancementToastAccessor {
    @Accessor("advancement")
    AdvancementHolder steamAchievements$getAdvancement();
}
