// Stand-in for Minecraft's Language: a mod's en_us.json from the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.*;
import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    public void load(String namespace) throws IOException {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                entries.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }

    public FormattedCharSequence getVisualOrder(Component text) { return text.getVisualOrderText(); }
}
