/*
 * Turns a quest object, reached only through reflection, into an overlay notification. It reads
 * the id, title, completion message, optional subtitle and icon by method name, looks up an icon
 * renderer, and gives SteamOverlay a callback that draws the icon. A true result tells the caller
 * that the overlay now owns the notification. A missing method or class makes it log a warning and
 * return false, so the caller keeps its own notification.
 */
package com.nortenix.steamachievements;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Method;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public final class FtbQuestsCompat {
    private FtbQuestsCompat() {
    }

    public static boolean enqueue(Object quest) {
        try {
            Class<?> type = quest.getClass();
            // The prefix keeps quest ids apart from advancement ids in the queue's duplicate
            // check.
            String id = "ftbquests:" + type.getMethod("getId").invoke(quest);
            Component title = (Component) type.getMethod("getTitle").invoke(quest);
            Object questType = type.getMethod("getObjectType").invoke(quest);
            Component status = (Component) questType.getClass().getMethod("getCompletedMessage").invoke(questType);
            Component description = Component.empty();
            // The subtitle is optional: if the method is absent, the description stays empty
            // instead of failing the whole conversion, while every other reflective lookup still
            // aborts.
            try {
                description = (Component) type.getMethod("getSubtitle").invoke(quest);
            } catch (NoSuchMethodException ignored) {
            }
            Object icon = type.getMethod("getIcon").invoke(quest);
            Class<?> iconType = Class.forName("dev.ftb.mods.ftblibrary.icon.Icon");
            Object renderer = iconType.getMethod("getRenderer").invoke(icon);
            // The render method is resolved once here, so the callback only invokes it; an error
            // inside the callback happens during drawing, after true was already returned, so it
            // is only logged.
            Method draw = Class.forName("dev.ftb.mods.ftblibrary.client.icon.IconRenderer")
                    .getMethod("render", iconType, GuiGraphicsExtractor.class, int.class, int.class, int.class, int.class);
            SteamOverlay.enqueue(id, title, description,
                    Component.translatable("steam_achievements.quests"), status,
                    g -> {
                        try {
                            draw.invoke(renderer, icon, g, 0, 0, 16, 16);
                        } catch (ReflectiveOperationException e) {
                            LogUtils.getLogger().error("Cannot draw FTB quest icon", e);
                        }
                    });
            return true;
        } catch (ReflectiveOperationException e) {
            LogUtils.getLogger().warn("FTB completion API is incompatible; keeping its notification", e);
            return false;
        }
    }
}
