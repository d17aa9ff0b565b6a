package com.nortenix.steamachievements;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.*;
import java.util.List;

import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Runs scripts in the stand-in game, the mixins applied, and reads its output.
class SteamAchievementsTest {
    private static final String SOUND = "sound steam_achievements:achievement";

    @TempDir
    Path gameDir;

    private List<String> run(String script) throws Exception {
        return Launcher.run(gameDir, script.lines().toList());
    }

    // The title drawn on each frame, "" where nothing is drawn.
    private static List<String> titles(List<String> out) {
        return out.stream().filter(line -> line.startsWith("frame"))
                .map(line -> line.contains("|") ? line.split(" \\| ")[1].split("@")[0] : "").toList();
    }

    private void config(String toml) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/steam_achievements-client.toml"), toml);
    }

    @Test
    void advancementPopupLastsItsWholeTime() throws Exception {
        List<String> out = run("advancement x:d true Diamonds! | Get one\nframe 1\nframe 5629\nframe 1");
        assertEquals(List.of("Diamonds!", "Diamonds!", ""), titles(out));
        assertEquals(List.of(SOUND, "frame 1: Achievement Unlocked@1572,1094 | Diamonds!@1652,1126 | Advancement made@1652,1174 | Get one@1572,1226"),
                out.subList(0, 2));
        assertEquals(4, out.size()); // one sound, no vanilla toast
    }

    @Test
    void popupsQueueAndDropRepeatedIds() throws Exception {
        assertEquals(List.of("A", "B", "", "A"), titles(run("advancement x:a true A |\nadvancement x:b true B |\nadvancement x:a true pending |\n"
                + "advancement x:c false no toast |\nframe 1\nadvancement x:a true showing |\nframe 5630\nframe 5630\nadvancement x:a true A |\nframe 1")));
    }

    @Test
    void textIsFitted() throws Exception {
        assertEquals("frame 1: Achievement Unlocked@1572,1094 | A very long@1652,1126 | advancement title i\ufffd\ufffd@1652,1148 | Advancement made@1652,1174",
                run("advancement x:a true A very long advancement title in three lines |\nframe 1").get(1));
    }

    @Test
    void hiddenHudStopsThePopup() throws Exception {
        assertEquals(List.of("A", "", "A", ""), titles(run("advancement x:a true A |\nframe 1\nhud hide\nframe 9000\nhud show\nframe 5629\nframe 1")));
    }

    @Test
    void questPopupReplacesFtbToast() throws Exception {
        List<String> out = run("quest 1 Wood | Punch a tree\nquest 2 Stone |\nadvancement x:a true A |\nframe 1\nframe 5630\nframe 5630");
        assertEquals(List.of("Wood", "Stone", "A"), titles(out));
        assertEquals("frame 1: Quest Completed@1572,1094 | Wood@1652,1126 | Quest completed!@1652,1174 | Punch a tree@1572,1226", out.get(1));
        assertEquals("frame 5631: Quest Completed@1572,1094 | Stone@1652,1126 | Quest completed!@1652,1174", out.get(3));
    }

    @Test
    void testCommand() throws Exception {
        assertEquals(List.of("chat Showing a preview achievement popup.", SOUND,
                "frame 1: Achievement Unlocked@1572,1094 | Steam Achievements@1652,1126 | Advancement made@1652,1174 | This is how your achieveme\ufffd\ufffd@1572,1226",
                "chat Unknown or incomplete command: /steamachievements nope"), run("/steamachievements test\nframe 1\n/steamachievements nope"));
    }

    @Test
    void configSetsTimeAndSize() throws Exception {
        config("displaySeconds = 2\nuiScale = 2\n");
        List<String> out = run("advancement x:a true A |\nframe 1\nframe 2629\nframe 1\nwindow 600 400 1\nadvancement x:b true B |\nframe 1");
        assertEquals(List.of("A", "A", "", "B"), titles(out));
        assertEquals("frame 1: Achievement Unlocked@1224,1108 | A@1384,1172 | Advancement made@1384,1268", out.get(1));
        assertEquals("frame 2632: Achievement Unlocked@20,423 | B@153,477 | Advancement made@153,557", out.get(5));
    }

    @Test
    void configOutOfRangeCorrected() throws Exception {
        config("displaySeconds = 500\nuiScale = 0.1\n");
        List<String> out = run("advancement x:a true A |\nframe 1\nframe 120629\nframe 1");
        assertEquals(List.of("A", "A", ""), titles(out));
        assertEquals("frame 1: Achievement Unlocked@1746,1087 | A@1786,1103 | Advancement made@1786,1127", out.get(1));
    }

    @Test
    void clearEmptiesTheQueue() throws Exception {
        assertEquals(List.of("A", "", "A"), titles(run("advancement x:a true A |\nadvancement x:b true B |\nframe 1\nclear\nframe 1\nadvancement x:a true A |\nframe 1")));
    }

    // The game clears the queue with its clock, so only the queue itself can show this.
    @Test
    void queueAgeNeverNegative() {
        NotificationQueue<String> queue = new NotificationQueue<>();
        queue.offer("a", "A");
        queue.advance(100, 10);
        assertEquals(0, queue.age(50));
    }
}
