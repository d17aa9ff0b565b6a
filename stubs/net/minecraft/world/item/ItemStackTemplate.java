// Stand-in for Minecraft's ItemStackTemplate.
package net.minecraft.world.item;

public record ItemStackTemplate(String item) {
    public ItemStack create() { return new ItemStack(item); }
}
