package net.minecraft.client.render.font;

public final class Fonts {
    public static final Font DEFAULT = new FontDefault();

    /**
     * Renders every char, 8 wide (the space 4), with one texture page per 256 chars.
     */
    public static final Font UNICODE = new FontDefault() {
        @Override
        public boolean canRenderChar(char c) {
            return true;
        }

        @Override
        public int charWidth(char c) {
            return c == ' ' ? 4 : 8;
        }

        @Override
        public int textureForChar(char c) {
            return 2 + (c >> 8);
        }
    };
}
