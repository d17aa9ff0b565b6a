// Stand-in for Minecraft's SoundManager: a sound event listed in sounds.json prints a "sound" line; others play nothing.
package net.minecraft.client.sounds;

import com.google.gson.Gson;

import java.io.*;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.Identifier;

public class SoundManager {
    public void play(SimpleSoundInstance sound) {
        Identifier id = sound.sound().location();
        try (InputStream in = SoundManager.class.getResourceAsStream("/assets/" + id.namespace() + "/sounds.json")) {
            if (in != null && new Gson().fromJson(new InputStreamReader(in), Map.class).containsKey(id.path())) {
                Minecraft.getInstance().output.add("sound " + id);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
