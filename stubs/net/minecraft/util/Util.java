// Stand-in for Minecraft's Util: getMillis reads a clock that the stand-in client advances.
package net.minecraft.util;

public final class Util {
    private static long millis;

    public static long getMillis() { return millis; }

    public static void advance(long ms) { millis += ms; }
}
