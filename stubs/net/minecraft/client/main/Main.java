// Stand-in for the Minecraft client: starts the mod, then plays a script and returns the output lines.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.Window;
import com.mojang.brigadier.CommandDispatcher;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftbquests.client.FTBQuestsClient;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.advancements.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.toasts.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Util;
import net.minecraft.world.item.Items;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    public static List<String> run(String modId, String modClass, Path gameDir, List<String> script) throws Exception {
        Minecraft mc = Minecraft.getInstance();
        Language.getInstance().load(modId);
        Class.forName(modClass).getConstructor(ModContainer.class).newInstance(new ModContainer(modId, gameDir));
        CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands));
        ToastManager toasts = mc.gui.toastManager();
        GuiGraphicsExtractor frame = null;
        for (String line : script.stream().map(String::strip).toList()) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.startsWith("/")) {
                try {
                    commands.execute(line.substring(1), new CommandSourceStack());
                } catch (IllegalArgumentException e) {
                    mc.output.add("chat " + e.getMessage());
                }
                continue;
            }
            String[] words = line.split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            // The title and the description or subtitle.
            String[] text = rest.split(" *\\| *", 2);
            switch (words[0]) {
                case "advancement" -> {
                    String[] args = text[0].split(" ", 3);
                    AdvancementHolder advancement = Advancement.Builder.advancement()
                            .display(Items.DIAMOND, Component.literal(args[2]), Component.literal(text[1]),
                                    null, AdvancementType.TASK, Boolean.parseBoolean(args[1]), true, false)
                            .build(Identifier.parse(args[0]));
                    toasts.addToast(new AdvancementToast(advancement));
                }
                case "quest" -> {
                    String[] args = text[0].split(" ", 2);
                    FTBQuestsClient.showCompletionToast(new Quest(args[0], Component.literal(args[1]), Component.literal(text[1]), new Icon(0xFFE8B040)));
                }
                case "frame" -> {
                    Util.advance(Long.parseLong(rest));
                    frame = new GuiGraphicsExtractor(mc.getWindow());
                    toasts.extractRenderState(frame);
                    mc.output.add(("frame " + Util.getMillis() + ": " + String.join(" | ", frame.texts)).strip());
                }
                case "hud" -> mc.gui.hud.hidden = rest.equals("hide");
                case "clear" -> toasts.clear();
                case "window" -> {
                    String[] args = rest.split(" ");
                    mc.window = new Window(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Double.parseDouble(args[2]));
                }
                case "screenshot" -> ImageIO.write(frame.image, "png", new File(rest));
                default -> throw new IllegalArgumentException("Unknown script line: " + line);
            }
        }
        return mc.output;
    }
}
