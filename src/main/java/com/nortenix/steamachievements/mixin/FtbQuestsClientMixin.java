/*
 * If the quest mod's client class is present, this hooks the start of its completion-toast method.
 * It cancels the original toast only when FtbQuestsCompat has accepted the quest, so the mod's own
 * notification still appears whenever the conversion fails.
 */
package com.nortenix.steamachievements.mixin;

import com.nortenix.steamachievements.FtbQuestsCompat;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Coerce;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "dev.ftb.mods.ftbquests.client.FTBQuestsClient", remap = false)
public abstract class FtbQuestsClientMixin {
    @Inject(method = "showCompletionToast", at = @At("HEAD"), cancellable = true, require = 0)
    private static void steamAchievements$completion(@Coerce Object quest, CallbackInfo ci) {
        if (FtbQuestsCompat.enqueue(quest)) {
            ci.cancel();
        }
    }
}
