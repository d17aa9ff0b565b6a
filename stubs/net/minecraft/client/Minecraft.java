// Stand-in for the Minecraft client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import java.util.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final List<String> output = new ArrayList<>();
    public Window window = new Window(1920, 1080, 2);
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft getInstance() { return INSTANCE; }

    public Window getWindow() { return window; }

    public SoundManager getSoundManager() { return soundManager; }
}
