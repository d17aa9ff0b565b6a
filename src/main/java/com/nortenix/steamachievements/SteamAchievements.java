/*
 * Client-only mod entry point that registers a client config and sends advancement toasts to the
 * overlay instead of the vanilla popup. A lowest-priority toast listener pulls the advancement out
 * of each AdvancementToast through a mixin accessor, queues it on SteamOverlay and cancels the
 * toast. The client command "steamachievements test" builds a throwaway advancement and adds it as
 * an ordinary AdvancementToast, so it goes through the same replacement path as a real one.
 */
package com.nortenix.steamachievements;

import com.nortenix.steamachievements.mixin.AdvancementToastAccessor;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.ToastAddEvent;
import net.neoforged.neoforge.common.NeoForge;

@Mod(value = SteamAchievements.ID, dist = Dist.CLIENT)
public final class SteamAchievements {
    public static final String ID = "steam_achievements";

    public SteamAchievements(final ModContainer container) {
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // Lowest priority lets listeners at higher priorities run on the vanilla toast before it
        // is swapped out.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, SteamAchievements::replaceToast);
        NeoForge.EVENT_BUS.addListener(SteamAchievements::registerCommands);
    }

    // Swaps the vanilla advancement toast for the overlay popup.
    private static void replaceToast(final ToastAddEvent event) {
        if (event.getToast() instanceof AdvancementToast toast) {
            SteamOverlay.enqueue(((AdvancementToastAccessor) toast).steamAchievements$getAdvancement());
            // Cancelling keeps the vanilla toast from also showing alongside the overlay entry.
            event.setCanceled(true);
        }
    }

    private static void registerCommands(final RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("steamachievements")
                .then(Commands.literal("test").executes(context -> {
                    preview();
                    context.getSource().sendSuccess(() -> Component.translatable("steam_achievements.test.message"), false);
                    // Brigadier treats a positive return value as the command's success count.
                    return 1;
                })));
    }

    public static void preview() {
        // The display arguments give a diamond icon, no background, task type, toast shown, no
        // chat announcement and not hidden.
        var advancement = Advancement.Builder.advancement()
                .display(
                        Items.DIAMOND,
                        Component.translatable("steam_achievements.test.title"),
                        Component.translatable("steam_achievements.test.description"),
                        null,
                        AdvancementType.TASK,
                        true,
                        false,
                        false
                )
                .build(Identifier.fromNamespaceAndPath(ID, "preview"));

        // The toast is added rather than queued directly, so it reaches the overlay through
        // replaceToast.
        Minecraft.getInstance().gui.toastManager().addToast(new AdvancementToast(advancement));
    }
}
