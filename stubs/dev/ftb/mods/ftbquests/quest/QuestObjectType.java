// Stand-in for FTB Quests' QuestObjectType.
package dev.ftb.mods.ftbquests.quest;

import net.minecraft.network.chat.Component;

public enum QuestObjectType {
    QUEST;

    public Component getCompletedMessage() { return Component.literal("Quest completed!"); }
}
