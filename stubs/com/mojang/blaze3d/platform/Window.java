// Stand-in for Minecraft's game window: its size in pixels and its GUI scale.
package com.mojang.blaze3d.platform;

public record Window(int getWidth, int getHeight, double getGuiScale) {
}
