// Stand-in for FTB Quests' client.
package dev.ftb.mods.ftbquests.client;

import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.client.Minecraft;

public class FTBQuestsClient {
    public static void showCompletionToast(Quest quest) {
        Minecraft.getInstance().gui.toastManager().addToast(quest::getTitle);
    }
}
