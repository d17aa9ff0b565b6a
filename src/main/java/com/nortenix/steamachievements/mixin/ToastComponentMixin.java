/*
 * Mixes into ToastComponent so SteamOverlay draws whenever toasts render and is cleared whenever
 * the toast component clears.
 */
package com.nortenix.steamachievements.mixin;

import com.nortenix.steamachievements.SteamOverlay;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.toasts.ToastComponent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ToastComponent.class)
public abstract class ToastComponentMixin {
    /**
     * Injecting at RETURN draws the overlay after the vanilla toasts, so it appears on top of
     * them.
     */
    @Inject(method = "render", at = @At("RETURN"))
    private void steamAchievements$render(GuiGraphics graphics, CallbackInfo callbackInfo) {
        SteamOverlay.render(graphics);
    }

    /**
     * HEAD runs the overlay reset before the vanilla clear body.
     */
    @Inject(method = "clear", at = @At("HEAD"))
    private void steamAchievements$clear(CallbackInfo callbackInfo) {
        SteamOverlay.clear();
    }
}
