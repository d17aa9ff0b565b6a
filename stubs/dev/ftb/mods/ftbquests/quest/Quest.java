// Stand-in for an FTB Quests quest.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.icon.Icon;

import net.minecraft.network.chat.Component;

public record Quest(String getId, Component getTitle, Component getSubtitle, Icon getIcon) {
    public QuestObjectType getObjectType() { return QuestObjectType.QUEST; }
}
