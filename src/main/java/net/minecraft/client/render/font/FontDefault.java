package net.minecraft.client.render.font;

import java.util.Random;

import net.minecraft.client.render.tessellator.TessellatorFont;

import org.jetbrains.annotations.NotNull;

/**
 * The default font: printable ASCII and Latin-1, every glyph 6 wide and the space 4.
 */
public class FontDefault implements Font {
    /**
     * The glyph index of each char; 0 for the space and for every char this font lacks.
     */
    public static final int[] CHARACTER_INDICES = new int[65536];

    static {
        int index = 1;
        for (char c = '!'; c <= '~'; c++) {
            CHARACTER_INDICES[c] = index++;
        }
        for (char c = '\u00A1'; c <= '\u00FF'; c++) {
            CHARACTER_INDICES[c] = index++;
        }
    }

    @Override
    public int fontHeight() {
        return 8;
    }

    @Override
    public boolean canRenderChar(char c) {
        return c == ' ' || CHARACTER_INDICES[c] != 0;
    }

    @Override
    public int charWidth(char c) {
        if (c == ' ') {
            return 4;
        }
        return this.canRenderChar(c) ? 6 : 0;
    }

    @Override
    public double charWidthDouble(char c) {
        return this.charWidth(c);
    }

    @Override
    public int textureForChar(char c) {
        return 1;
    }

    @Override
    public double renderChar(@NotNull TessellatorFont tessellator, char c, double x, double y, double z) {
        double advance = this.charWidthDouble(c);
        tessellator.addGlyph(c, x, y, z, advance);
        return advance;
    }

    @Override
    public char getObfuscatedChar(char c, @NotNull Random random) {
        // All glyphs but the space are equally wide, so any printable ASCII char keeps the layout.
        return (char) ('!' + random.nextInt('~' - '!' + 1));
    }
}
