/*
 * Collects notifications and draws the active one each frame in the bottom-right corner of the
 * window. The enqueue methods turn advancements, or any caller-supplied text and icon, into
 * Notification records. render moves a private clock forward, plays a sound when a new
 * notification becomes active, and animates a slide in, a rest and a slide out. The static fields
 * clock, lastFrame and sounding hold frame state, which clear resets.
 */
package com.nortenix.steamachievements;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.DisplayInfo;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Util;

public final class SteamOverlay {
    private record Notification(Component title, Component description, Component header, Component status,
                                Consumer<GuiGraphicsExtractor> icon) {
    }

    /**
     * QUEUE is private, and render is the only method that advances it.
     */
    private static final NotificationQueue<Notification> QUEUE = new NotificationQueue<>();
    private static final SoundEvent SOUND = SoundEvent.createVariableRangeEvent(
            Identifier.fromNamespaceAndPath("steam_achievements", "achievement"));
    /**
     * The panel size in layout units. It is drawn at PIXEL_SCALE times UI_SCALE window pixels, so
     * at the default scale 180x84 becomes 360x168.
     */
    private static final int WIDTH = 180;
    private static final int HEIGHT = 84;
    private static final int PIXEL_SCALE = 2;
    /**
     * Slide-in and slide-out times in milliseconds, added before and after the configured rest
     * time.
     */
    private static final long ENTER = 280L;
    private static final long EXIT = 350L;

    /**
     * The notification whose sound has already played, compared by identity so the sound plays
     * once each time a notification becomes active.
     */
    private static Notification sounding;
    /**
     * Counts only visible milliseconds, because it does not advance while the HUD is hidden, so
     * notifications pause instead of expiring unseen.
     */
    private static long clock;
    private static long lastFrame;

    private SteamOverlay() {
    }

    public static void enqueue(AdvancementHolder advancement) {
        // Advancements with no display info, or with toasts disabled, are skipped; using the
        // advancement id as the queue id drops repeats while one is still queued.
        advancement.value().display().filter(DisplayInfo::shouldShowToast).ifPresent(display ->
                enqueue(advancement.id().toString(), display.getTitle(), display.getDescription(),
                        Component.translatable("steam_achievements.header"),
                        Component.translatable("steam_achievements.unlocked"),
                        g -> g.fakeItem(display.getIcon().create(), 0, 0)));
    }

    public static void enqueue(String id, Component title, Component description, Component header,
                               Component status, Consumer<GuiGraphicsExtractor> icon) {
        // A duplicate id makes offer return false, and the notification is silently dropped here.
        QUEUE.offer(id, new Notification(title, description, header, status, icon));
    }

    public static void clear() {
        QUEUE.clear();
        sounding = null;
        // Zeroing lastFrame makes the next render count zero elapsed time, so the gap before the
        // next frame is not added to the clock.
        lastFrame = 0;
        clock = 0;
    }

    public static void render(GuiGraphicsExtractor graphics) {
        Minecraft mc = Minecraft.getInstance();
        long now = Util.getMillis();
        long elapsed = lastFrame == 0 ? 0 : Math.max(0L, now - lastFrame);
        // lastFrame is updated even when the HUD is hidden, so hidden time is skipped rather than
        // added all at once when the HUD comes back.
        lastFrame = now;
        if (mc.gui.hud.isHidden()) {
            return;
        }
        clock += elapsed;
        // For example, 5.0 seconds gives a hold of 5000 ms and a duration of 280 + 5000 + 350 =
        // 5630 ms.
        long hold = (long) (1000.0 * ClientConfig.DISPLAY_SECONDS.get());
        long duration = ENTER + hold + EXIT;
        Notification display = QUEUE.advance(clock, duration);
        if (display == null) {
            sounding = null;
            return;
        }
        if (display != sounding) {
            sounding = display;
            mc.getSoundManager().play(SimpleSoundInstance.forUI(SOUND, 1.0F, 0.8F));
        }
        long age = QUEUE.age(clock);
        double progress;
        // Example with a 5000 ms hold: at age 140, progress is 0.5 while entering; at age 5400,
        // which is past 5280, progress is (5630 - 5400) / 350 ≈ 0.657 while leaving.
        if (age < ENTER) {
            progress = age / (double) ENTER;
        } else if (age > ENTER + hold) {
            progress = (duration - age) / (double) EXIT;
        } else {
            progress = 1.0;
        }
        progress = Math.clamp(progress, 0.0, 1.0);
        // Cubic ease-out: a progress of 0.5 becomes 1 - 0.125 = 0.875, so the panel moves fast at
        // first and then slows.
        double eased = 1.0 - Math.pow(1.0 - progress, 3.0);

        int screenWidth = mc.getWindow().getWidth();
        int screenHeight = mc.getWindow().getHeight();
        // Uses the requested size unless it would not fit the window; for example, a 1920x1080
        // window at uiScale 1 gives min(2, min(10.67, 12.86)) = 2, a 360x168 panel. The 0.01 floor
        // keeps the scale positive.
        float scale = (float) Math.max(0.01, Math.min(PIXEL_SCALE * ClientConfig.UI_SCALE.get(),
                Math.min(screenWidth / (double) WIDTH, screenHeight / (double) HEIGHT)));
        int x = screenWidth - Math.round(WIDTH * scale);
        // The panel is right-aligned, and it sits below the bottom edge by (1 - eased) of its
        // height, so it slides up into view and back down.
        int y = screenHeight - (int) Math.round(HEIGHT * scale * eased);
        Font font = mc.font;

        graphics.nextStratum();
        graphics.pose().pushMatrix();
        // The pose works in GUI units; scaling by the inverse of the GUI scale makes x, y and
        // scale act in window pixels, so the panel's size does not depend on the GUI scale.
        float toGuiScale = (float) (1.0 / mc.getWindow().getGuiScale());
        graphics.pose().scale(toGuiScale, toGuiScale);
        graphics.pose().translate(x, y);
        graphics.pose().scale(scale, scale);
        // Panel with shadow, icon frame and the remaining-time bar.
        graphics.fill(2, 2, WIDTH + 2, HEIGHT + 3, 0x65000000);
        graphics.fill(0, 0, WIDTH, HEIGHT, 0xFF151719);
        graphics.fill(0, 0, WIDTH, 3, 0xFF17232F);
        graphics.fill(0, HEIGHT - 15, WIDTH, HEIGHT, 0xFF1B2025);
        graphics.fill(6, 22, 38, 54, 0xFF83929D);
        graphics.fill(7, 23, 37, 53, 0xFF111820);
        graphics.fill(9, 25, 35, 51, 0xFF1D344A);
        graphics.fill(10, 26, 34, 34, 0xFF294B64);
        graphics.fill(10, 34, 34, 42, 0xFF254259);
        graphics.fill(10, 42, 34, 50, 0xFF1A3043);
        graphics.fill(14, 25, 30, 26, 0xFF83B4CD);
        graphics.fill(9, 31, 10, 45, 0xFF83B4CD);
        graphics.fill(34, 31, 35, 45, 0xFF83B4CD);
        graphics.fill(14, 50, 30, 51, 0xFF83B4CD);
        graphics.fill(6, 60, WIDTH - 6, 66, 0xFF52616B);
        graphics.fill(7, 61, WIDTH - 7, 65, 0xFF0E1115);
        // The fraction of the rest time still left: 1 while entering, 0 from the end of the rest
        // onward. For example, age 2780 with a 5000 ms hold gives 0.5, a bar 82 of 164 units long.
        double remaining = Math.clamp(1.0 - Math.max(0L, age - ENTER) / (double) hold, 0.0, 1.0);
        graphics.fill(8, 62, 8 + (int) ((WIDTH - 16) * remaining), 64, 0xFF437D9F);

        graphics.nextStratum();
        graphics.pose().pushMatrix();
        // Icon callbacks draw 16x16 at the origin; this moves that to the inner frame at 10,26 and
        // scales it by 1.5 to 24x24.
        graphics.pose().translate(10.0F, 26.0F);
        graphics.pose().scale(1.5F, 1.5F);
        display.icon().accept(graphics);
        graphics.pose().popMatrix();

        graphics.nextStratum();
        graphics.nextStratum();
        graphics.text(font, display.header(), 6, 7, 0xFF81D3E9, false);
        int textWidth = WIDTH - 52;
        // The title wraps to 128 units and shows at most two lines; when there are more, the
        // second line is cut by ellipsis.
        List<FormattedCharSequence> lines = font.split(display.title(), textWidth);
        int shown = Math.min(2, lines.size());
        for (int i = 0; i < shown; i++) {
            FormattedCharSequence line = lines.get(i);
            if (i == 1 && lines.size() > 2) {
                line = ellipsis(font, line, textWidth);
            }
            graphics.text(font, line, 46, 23 + i * 11, 0xFFF2F3EF, false);
        }
        graphics.text(font, fit(font, display.status(), textWidth), 46, 47, 0xFFABD0DD, false);
        // The bottom row is drawn only for a non-empty description.
        if (!display.description().getString().isEmpty()) {
            graphics.text(font, fit(font, display.description(), WIDTH - 12), 6, 73, 0xFFD8DDD9, false);
        }
        graphics.nextStratum();
        graphics.pose().popMatrix();
    }

    /**
     * When the text is too wide, keeps the longest prefix that fits the width minus the marker's
     * width and then appends the marker; Math.max stops that budget from going below zero.
     */
    private static FormattedCharSequence fit(Font font, Component text, int width) {
        return font.width(text) > width
                ? FormattedCharSequence.composite(Language.getInstance().getVisualOrder(font.substrByWidth(
                text, Math.max(0, width - font.width("\ufffd\ufffd")))), Component.literal("\ufffd\ufffd").getVisualOrderText())
                : text.getVisualOrderText();
    }

    /**
     * Walks the line one codepoint at a time, taking each glyph's width from the budget; it stops
     * at the first glyph that would push the budget below zero and then appends the marker. The
     * one-element array lets the lambda change the budget.
     */
    private static FormattedCharSequence ellipsis(Font font, FormattedCharSequence line, int width) {
        List<FormattedCharSequence> parts = new ArrayList<>();
        float[] remaining = {Math.max(0, width - font.width("\ufffd\ufffd"))};
        line.accept((index, style, codepoint) -> {
            FormattedCharSequence glyph = FormattedCharSequence.codepoint(codepoint, style);
            remaining[0] -= font.getSplitter().stringWidth(glyph);
            if (remaining[0] < 0) {
                return false;
            }
            parts.add(glyph);
            return true;
        });
        parts.add(Component.literal("\ufffd\ufffd").getVisualOrderText());
        return FormattedCharSequence.composite(parts);
    }
}
