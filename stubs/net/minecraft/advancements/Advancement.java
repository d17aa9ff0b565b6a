// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStackTemplate;

public record Advancement(Optional<DisplayInfo> display) {
    public static final class Builder {
        private DisplayInfo display;

        public static Builder advancement() { return new Builder(); }

        public Builder display(ItemStackTemplate icon, Component title, Component description, Identifier background,
                               AdvancementType type, boolean showToast, boolean announceChat, boolean hidden) {
            display = new DisplayInfo(icon, title, description, showToast);
            return this;
        }

        public AdvancementHolder build(Identifier id) {
            return new AdvancementHolder(id, new Advancement(Optional.ofNullable(display)));
        }
    }
}
