/*
 * Maps the sixteen chat format codes to fixed RGB values: the code's hex digit, 0-f, is the index
 * into allChatColors, and each entry is a ChatColor holding 24-bit RGB.
 */
package net.minecraft.client.util.helper;

public final class Colors {
    /**
     * The chat colours of the format codes 0-9 and a-f, in that order.
     */
    public static final ChatColor[] allChatColors = {
            new ChatColor(0x000000), new ChatColor(0x0000AA), new ChatColor(0x00AA00), new ChatColor(0x00AAAA),
            new ChatColor(0xAA0000), new ChatColor(0xAA00AA), new ChatColor(0xFFAA00), new ChatColor(0xAAAAAA),
            new ChatColor(0x555555), new ChatColor(0x5555FF), new ChatColor(0x55FF55), new ChatColor(0x55FFFF),
            new ChatColor(0xFF5555), new ChatColor(0xFF55FF), new ChatColor(0xFFFF55), new ChatColor(0xFFFFFF)
    };

    public static final class ChatColor {
        /**
         * RGB without alpha.
         */
        public final int value;

        /**
         * Package-private, so colours are only created here; the value has no alpha byte, so it is
         * not opaque ARGB as it stands.
         */
        ChatColor(int value) {
            this.value = value;
        }
    }
}
