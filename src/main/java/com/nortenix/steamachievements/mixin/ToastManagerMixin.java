/*
 * Connects the overlay to the toast manager: every time the manager builds its render state, the
 * overlay draws its own panel afterwards, and clearing the manager first clears the overlay's
 * queue and timing.
 */
package com.nortenix.steamachievements.mixin;

import com.nortenix.steamachievements.SteamOverlay;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.ToastManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ToastManager.class)
public abstract class ToastManagerMixin {
    /**
     * Injecting at RETURN runs the overlay after the manager's own toasts on every path out of the
     * method.
     */
    @Inject(method = "extractRenderState", at = @At("RETURN"))
    private void steamAchievements$render(GuiGraphicsExtractor graphics, CallbackInfo ci) {
        SteamOverlay.render(graphics);
    }

    @Inject(method = "clear", at = @At("HEAD"))
    private void steamAchievements$clear(CallbackInfo ci) {
        SteamOverlay.clear();
    }
}
