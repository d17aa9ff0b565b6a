package com.nortenix.steamachievements;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.toasts.AdvancementToast;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.common.MinecraftForge;

public final class ClientEvents {
	/**
	 * Used as the translation key prefix and the preview advancement's namespace.
	 */
	public static final String ID = "steam_achievements";

	public static void init() {
		// init must run before client commands are registered, or the command never appears.
		MinecraftForge.EVENT_BUS.addListener(ClientEvents::registerCommands);
	}

	private static void registerCommands(RegisterClientCommandsEvent event) {
		// Adds "steamachievements test", which shows the preview toast and then a message.
		event.getDispatcher().register(Commands.m_82127_("steamachievements")
				.then(Commands.m_82127_("test")
				.executes(context -> {
					preview();
					((CommandSourceStack) context.getSource()).m_288197_(() -> Component.m_237115_(ID + ".test.message"), false);
					// Brigadier counts a positive result as success.
					return 1;
				})));
	}

	public static void preview() {
		Advancement advancement = Advancement.Builder.m_138353_()
				.m_138371_(Items.f_42415_, 
						Component.m_237115_(ID + ".test.title"),
						Component.m_237115_(ID + ".test.description"), 
						null, FrameType.TASK, true, false, false)
				.m_138403_(new ResourceLocation(ID, "preview"));
		// The advancement built above only feeds this toast; nothing here registers or grants it.
		Minecraft.m_91087_().m_91300_().m_94922_(new AdvancementToast(advancement));
	}
}
