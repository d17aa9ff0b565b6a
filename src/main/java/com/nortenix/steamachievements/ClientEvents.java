/*
 * Adds a client-side /steamachievements test command that shows a sample advancement toast and
 * then confirms in chat; init must run for the command listener to be attached.
 */
package com.nortenix.steamachievements;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientEvents {
	/**
	 * Shared prefix for translation keys and the namespace of the preview advancement's
	 * identifier.
	 */
	public static final String ID = "steam_achievements";

	public static void init() {
		NeoForge.EVENT_BUS.addListener(ClientEvents::registerCommands);
	}

	private static void registerCommands(RegisterClientCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("steamachievements")
				.then(Commands.literal("test")
				.executes(context -> {
					preview();
					context.getSource().sendSuccess(() -> Component.translatable(ID + ".test.message"), false);
					// Brigadier treats the returned 1 as one successful execution.
					return 1;
				})));
	}

	public static void preview() {
		// Built only in memory for display; the flags show a toast but no chat announcement, and
		// the advancement is not hidden.
		var advancement = Advancement.Builder.advancement()
				.display(Items.DIAMOND, 
						Component.translatable(ID + ".test.title"),
						Component.translatable(ID + ".test.description"), 
						null, AdvancementType.TASK, true, false, false)
				.build(Identifier.fromNamespaceAndPath(ID, "preview"));
		Minecraft.getInstance().gui.toastManager().addToast(new AdvancementToast(advancement));
	}
}
