/*
 * Packs a text style into one long so it moves as a single value: each setter returns a new long
 * with the colour replaced or one flag bit ORed in, and each getter reads a field back. No method
 * here clears a flag, so a value only loses one by being rebuilt from a config that lacks it.
 */
package net.minecraft.client.render.font;

/**
 * Style config packed in a long: the ARGB colour in the low 32 bits, the style flags above it.
 */
public final class SF {
    /**
     * Flags start at bit 32 so they never overlap the colour in bits 0-31; bits 38-63 stay unused.
     */
    private static final long BOLD = 1L << 32;
    private static final long ITALIC = 1L << 33;
    private static final long UNDERLINE = 1L << 34;
    private static final long STRIKETHROUGH = 1L << 35;
    private static final long OBFUSCATED = 1L << 36;
    private static final long OUTLINED = 1L << 37;

    public static long setColor(long config, int argb) {
        // The low 32 bits are cleared and the colour is widened unsigned, because a plain int
        // widening sign-extends any alpha of 0x80 or more: 0xFF000000 would become
        // 0xFFFFFFFFFF000000 and switch on all six flags.
        return (config & ~0xFFFFFFFFL) | Integer.toUnsignedLong(argb);
    }

    public static int getColor(long config) {
        // The narrowing cast keeps only the low 32 bits and drops the flags.
        return (int) config;
    }

    public static long setBold(long config) {
        return config | BOLD;
    }

    public static boolean isBold(long config) {
        return (config & BOLD) != 0;
    }

    public static long setItalic(long config) {
        return config | ITALIC;
    }

    public static boolean isItalic(long config) {
        return (config & ITALIC) != 0;
    }

    public static long setUnderline(long config) {
        return config | UNDERLINE;
    }

    public static boolean isUnderline(long config) {
        return (config & UNDERLINE) != 0;
    }

    public static long setStrikethrough(long config) {
        return config | STRIKETHROUGH;
    }

    public static boolean isStrikethrough(long config) {
        return (config & STRIKETHROUGH) != 0;
    }

    public static long setObfuscated(long config) {
        return config | OBFUSCATED;
    }

    public static boolean isObfuscated(long config) {
        return (config & OBFUSCATED) != 0;
    }

    public static long setOutlined(long config) {
        return config | OUTLINED;
    }

    public static boolean isOutlined(long config) {
        return (config & OUTLINED) != 0;
    }
}
