package net.minecraft.client.render.font;

import java.util.Random;

import net.minecraft.client.render.tessellator.TessellatorFont;

import org.jetbrains.annotations.NotNull;

public interface Font {
    int fontHeight();

    boolean canRenderChar(char c);

    int charWidth(char c);

    double charWidthDouble(char c);

    /**
     * The id of the texture holding the glyph of c.
     */
    int textureForChar(char c);

    /**
     * Adds the glyph of c at (x, y, z) to the tessellator and returns how far the pen advances.
     */
    double renderChar(@NotNull TessellatorFont tessellator, char c, double x, double y, double z);

    /**
     * A glyph to draw in place of c while it is obfuscated, as wide as c.
     */
    char getObfuscatedChar(char c, @NotNull Random random);
}
