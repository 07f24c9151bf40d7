/*
 * Draws text into one font tessellator and reads inline '§' codes along the way: a digit or letter
 * sets a palette color or a style flag, '+' and '-' push and pop the style on a fixed stack, and
 * '§<hex>' sets an explicit color. Each public render entry resets the running config and stack,
 * then calls renderStringInternal per string or wrapped line, which picks a font per character and
 * hands glyphs to renderCharInternal. init() must run first. Drawing is either immediate or
 * batched between startDrawingDeferred() and draw(double) or record. Wrapping and measuring skip
 * the same codes the renderer consumes.
 */
package net.minecraft.client.render.font;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.renderer.BlendFactor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.renderer.State;
import net.minecraft.client.render.tessellator.TessellatorFont;
import net.minecraft.client.util.helper.Colors;
import net.minecraft.core.util.helper.MathHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL41;

/**
 * FontRenderDefault implements a font scheme with bold, italics, underline,
 * strikethrough, outline, and color encoding.
 */
public class FontRendererDefault extends FontRenderer {

    /**
     * Font used for any character the primary font reports it cannot render; both the renderer and
     * the width measuring code switch to it per character, so measured widths match drawn widths.
     */
    @NotNull
    public final Font fallbackFont;

    /**
     * The font to render with. If the font can't render a character, the fallback
     * font will be used.
     */
    @Nullable
    public final Font font;

    /**
     * Stack of saved configurations, pushed with '+' and popped with '-'.
     */
    protected final long @NotNull [] configStack = new long[32];
    /**
     * The current position to {@link #configStack}. Should technically only be a
     * 5 bit integer.
     */
    protected byte stackIndex = 0;
    /**
     * The current long encoded configuration.
     */
    protected long currentConfig = 0;
    /**
     * Whether deferred drawing is active. While active, the render calls don't
     * start or finish drawing themselves.
     */
    protected boolean drawingDeferred = false;
    /**
     * The current texture being rendered. Should be the integer id. Set to -1 for
     * un-initialized.
     */
    protected int currentTex = -1;
    /**
     * The random instance used for obfuscated text.
     */
    protected final Random random;

    /**
     * A reusable list instance for temporary storage.
     */
    protected final List<@NotNull String> localStringList = new ArrayList<>();

    /**
     * One-element output slots that the width-constrained render methods pass to
     * renderStringInternal; the x and y they receive are overwritten on every line, and only the
     * config slot is read back afterwards.
     */
    protected final double[] localXPosBuffer = new double[1];
    protected final double[] localYPosBuffer = new double[1];
    /**
     * Holds the configuration left after the last rendered line, so it can be reported to the
     * caller when the line loop ends.
     */
    protected final long[] localConfigBuffer = new long[1];

    /**
     * Stays null until init() runs, so every drawing, recording and deferred call depends on
     * init() having been called first.
     */
    protected TessellatorFont tessellatorFont;

    /**
     * With a null font, getFont() falls back to the font chosen in the game settings, while the
     * fallback font is still Fonts.UNICODE.
     */
    public FontRendererDefault() {
        this(null);
    }

    public FontRendererDefault(@Nullable Font font) {
        this.fallbackFont = Fonts.UNICODE;
        this.font = font;
        this.random = new Random();
    }

    @Override
    public void init() {
        // Created here rather than in the constructor, so constructing the renderer does no
        // tessellator setup until init() is called.
        this.tessellatorFont = new TessellatorFont("FontRenderDefault Base Tessellator", 0x40000);
    }

    /**
     * Call this to start drawing a deferred or immediate call of
     * FontRenderDefault. Do not call this if already drawing.
     */
    @Override
    public void startDrawingDeferred() {

        // A second start would restart the tessellator and discard what was already queued, so
        // nested deferred sessions are rejected.
        if (drawingDeferred) {
            throw new IllegalStateException("Already drawing deferred!");
        }

        // Setting this flag makes every render entry point skip its own startDrawing and draw
        // calls, so all text up to draw(double) or record lands in one batch.
        drawingDeferred = true;

        tessellatorFont.startDrawing();
    }

    /**
     * Call this after {@link #startDrawingDeferred()} when the string is
     * completed. This will encompass all strings rendered between
     * {@link #startDrawingDeferred()} and {@link #draw(double)}.
     */
    @Override
    public void draw(double z) {

        // The blend state is pushed in a frame and popped after drawing, so enabling blending here
        // does not leak into the caller's GL state.
        GLRenderer.pushFrame();

        GLRenderer.enableState(State.BLEND);
        GLRenderer.setBlendFunc(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA);

        GLRenderer.globalSetUniforms(Shaders.FONT);

        // The depth is sent as a shader uniform, not per vertex, so every string in a deferred
        // batch is drawn at the z of the call that flushes it, not the z passed to each render
        // call.
        GL41.glUniform1f(Shaders.FONT.getUniform("uZ"), (float) z);

        tessellatorFont.draw();

        GLRenderer.popFrame();

        // Clearing the flag ends any deferred session, so draw(double) serves both as the flush
        // for immediate calls and as the closing call for startDrawingDeferred().
        drawingDeferred = false;
    }

    /**
     * Ends a deferred session without drawing and hands the queued geometry to the tessellator to
     * record into the given vao and vbo, for drawing later.
     */
    @Override
    @NotNull
    public TessellatorFont.FontRenderBuffer record(int vao, int vbo) {
        drawingDeferred = false;
        return tessellatorFont.record(vao, vbo);
    }

    /**
     * Scratch buffer for the hex digits between '§<' and '>'; it is cleared at the start of each
     * tag, so one buffer serves every tag of every string.
     */
    private final StringBuilder renderStringInternal_colorValue = new StringBuilder();

    /**
     * Render a string using a font without any draw calls. Can be used in deferred
     * rendering.
     */
    protected void renderStringInternal(@NotNull Font font, @NotNull CharSequence chars, double x, double y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer) {

        // Advance per character comes from renderCharInternal, which adds one extra unit for bold,
        // so the final currX is the pen position just after the last glyph.
        double currX = x;

        random.setSeed(System.currentTimeMillis() / 50);

        final int charLength = chars.length();

        for (int i = 0; i < charLength; i++) {
            char c = chars.charAt(i);

            // A '§' in the last position has no code after it and is drawn as an ordinary
            // character.
            if (c == '§' && i + 1 < charLength) {
                char cNext = chars.charAt(i + 1);
                if (cNext == '<') {
                    // offAmount counts the characters consumed after '§': one for '<' plus one per
                    // scanned character including '>'. For "§<FF0000>" it ends at 8, so i += 8
                    // lands on '>' and the loop increment moves past the tag.
                    int offAmount = 1;
                    renderStringInternal_colorValue.setLength(0);

                    boolean ended = false;

                    if (i + 2 < charLength) {
                        // Scans at most nine characters after "§<", eight digits and the closing
                        // '>'. If no '>' is found, the '§' is drawn literally and the
                        // following characters are processed normally.
                        int end = Math.min(charLength - i - 2, 9);

                        for (int j = 0; j < end; j++) {
                            offAmount++;
                            final char pChar = chars.charAt(i + 2 + j);
                            if (pChar == '>') {
                                ended = true;
                                break;
                            } else {
                                renderStringInternal_colorValue.append(pChar);
                            }
                        }
                    }

                    // An unterminated tag falls through to normal drawing, so '§' is drawn
                    // literally and the scanned characters are processed again one by one.
                    if (ended) {
                        long colorInt = 0xFFFFFF;
                        try {
                            // If a non-hex digit is found, decoding throws and the color falls
                            // back to opaque-less white 0xFFFFFF, which then takes its alpha from
                            // the base config below.
                            colorInt = decodeHexToLong(renderStringInternal_colorValue);
                        } catch (NumberFormatException ignored) {
                        }
                        // A tag with at most six digits leaves the top byte zero, so "§<FF0000>"
                        // becomes red with the base config's alpha, while an eight-digit tag such
                        // as "§<80FF0000>" supplies its own alpha byte.
                        this.currentConfig = SF
                                .setColor(this.currentConfig, ((colorInt & 0xff000000L) == 0)
                                        // If no alpha, keep the alpha of the base config
                                        ? (((int) (colorInt & 0xFFFFFF)) | (SF.getColor(baseConfig) & (~0xFFFFFF)))
                                        : (int) colorInt);

                        i += offAmount;
                        continue;
                    }
                } else {
                    // Positions 0 to 15 in this string are the sixteen palette colors; the letters
                    // after them and '+' and '-' are handled by the named cases. A character not
                    // in the string leaves '§' to be drawn literally.
                    int formatCode = ("0123456789abcdefklmnopr" + '+' + '-').indexOf(cNext);

                    if (formatCode != -1) {
                        switch (cNext) {
                            case '+':
                                // The top slot is never filled, so at most 31 configurations can
                                // be saved; a push beyond that is ignored, as is a pop on an empty
                                // stack.
                                if (stackIndex == configStack.length - 1) {
                                    break;
                                }
                                configStack[stackIndex] = currentConfig;
                                stackIndex++;
                                break;
                            case '-':
                                if (stackIndex == 0) {
                                    break;
                                }
                                stackIndex--;
                                currentConfig = configStack[stackIndex];
                                break;
                            case 'l':
                                currentConfig = SF.setBold(currentConfig);
                                break;
                            case 'm':
                                currentConfig = SF.setStrikethrough(currentConfig);
                                break;
                            case 'n':
                                currentConfig = SF.setUnderline(currentConfig);
                                break;
                            case 'o':
                                currentConfig = SF.setItalic(currentConfig);
                                break;
                            case 'k':
                                currentConfig = SF.setObfuscated(currentConfig);
                                break;
                            case 'p':
                                currentConfig = SF.setOutlined(currentConfig);
                                break;
                            case 'r':
                                // Replaces the whole configuration with a value built only from
                                // the base config's color, so nothing set by earlier codes in the
                                // string is kept.
                                currentConfig = Integer.toUnsignedLong(SF.getColor(baseConfig));
                                break;
                            default: {
                                // Only the sixteen color positions reach this branch, so the clamp
                                // keeps formatCode within the palette; the palette's RGB is taken
                                // and its own top byte dropped.
                                int rgb = Colors.allChatColors[MathHelper.clamp(formatCode, 0, 15)].value & 0xFFFFFF;
                                int alpha = SF.getColor(baseConfig) & (~0xFFFFFF);
                                // A base color with zero alpha would make palette colors
                                // invisible, so they are made fully opaque instead; with a
                                // non-zero base alpha the palette color keeps that transparency.
                                if (alpha == 0) {
                                    alpha = 0xFF000000;
                                }
                                this.currentConfig = SF.setColor(this.currentConfig, rgb | alpha);
                                break;
                            }
                        }
                        // Skips the code character; the loop increment then skips the '§', so a
                        // two-character code consumes both characters and draws nothing.
                        i++;
                        continue;
                    }
                }

            }
            // The font is chosen per character, and the texture is set for each glyph, so a string
            // mixing characters from both fonts switches textures inside one string.
            Font charFont = font.canRenderChar(c) ? font : fallbackFont;
            tessellatorFont.setTexture(charFont.textureForChar(c));
            currX += this.renderCharInternal(charFont, tessellatorFont, c, currX, y, z, shadow);
        }

        if (xPosBuffer != null) {
            xPosBuffer[0] = currX;
        }
        if (yPosBuffer != null) {
            // Reports the top of the next line: the start y plus the font height plus a one-unit
            // gap, the same line step the wrapped renderers use.
            yPosBuffer[0] = y + font.fontHeight() + 1;
        }
        if (configBuffer != null) {
            // The config after the last character is returned so a caller can continue later text
            // with the colors and styles this string ended with.
            configBuffer[0] = this.currentConfig;
        }
    }

    @NotNull
    public TessellatorFont getTessellator() {
        return tessellatorFont;
    }

    /**
     * Writes the current shadow flag and configuration into the tessellator before each glyph, so
     * style changes mid-string apply from the next glyph on, and returns how far the pen moves.
     */
    protected double renderCharInternal(@NotNull Font font, @NotNull TessellatorFont tessellator, char c, double x,
            double y, double z, boolean shadow) {

        tessellator.setShadow(shadow);
        tessellator.setConfig(this.currentConfig);

        int fontIndex = FontDefault.CHARACTER_INDICES[c];

        double shift;
        if (SF.isObfuscated(this.currentConfig) && c != ' ' && fontIndex > 0) {
            shift = font.charWidth(c);
            char randomChar = font.getObfuscatedChar(c, random);
            font.renderChar(tessellator, randomChar, x, y, z);
        } else {
            shift = font.renderChar(tessellator, c, x, y, z);
        }

        // Bold adds one unit to each glyph's advance; for example a 5-unit glyph moves the pen by
        // 6 when bold.
        return shift + (SF.isBold(this.currentConfig) ? 1 : 0);
    }

    @Override
    public void renderDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer) {

        // Resets the running state before each string, so colors, styles and pushed stack entries
        // from an earlier call never carry into this one.
        this.currentTex = -1;
        this.currentConfig = baseConfig;
        this.stackIndex = 0;

        // Outside a deferred session the call starts and flushes the tessellator itself, so each
        // string becomes its own draw at its own z.
        if (!drawingDeferred) {
            tessellatorFont.startDrawing();
        }

        renderStringInternal(font, chars, x, y, z, shadow, baseConfig, xPosBuffer, yPosBuffer, configBuffer);

        if (!drawingDeferred) {
            draw(z);
        }
    }

    /**
     * The int coordinates are widened to double and drawn through the same path as the double
     * version.
     */
    @Override
    public void renderImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z, boolean shadow,
            long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer) {
        renderDoubleImpl(font, chars, x, y, z, shadow, baseConfig, xPosBuffer, yPosBuffer, configBuffer);
    }

    @Override
    public void renderCenteredDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer) {
        // Shifts left by half the measured width, so the string's midpoint sits on x; the width is
        // measured without the inline codes, which draw nothing.
        renderDoubleImpl(font, chars, x - stringWidthDouble(chars) / 2, y, z, shadow, baseConfig, xPosBuffer,
                yPosBuffer, configBuffer);
    }

    @Override
    public void renderCenteredImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer) {
        // Uses the integer width and integer division, so an odd width rounds the shift down, for
        // example a width of 25 moves the start 12 units left.
        renderImpl(font, chars, x - stringWidth(chars) / 2, y, z, shadow, baseConfig, xPosBuffer, yPosBuffer,
                configBuffer);
    }

    @Override
    public void renderWidthConstrainedDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y,
            double z, boolean shadow, long baseConfig, double maxWidth, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer) {

        this.currentTex = -1;
        this.currentConfig = baseConfig;
        this.stackIndex = 0;

        // The wrapped lines live in the shared localStringList, so the result is only valid until
        // another method here fills that list again, such as heightOfConstrainedChars.
        List<String> lines = splitCharsIntoLines(chars, maxWidth, localStringList);

        if (!drawingDeferred) {
            tessellatorFont.startDrawing();
        }

        double currY = y;

        String line;
        // Seeds the reported config, so if there are no lines to draw the caller still gets the
        // base config back.
        this.localConfigBuffer[0] = baseConfig;
        switch (alignment) {
            case LEFT:
                // currentConfig is not reset between lines, so a color or style set on one line
                // continues on the lines after it, matching how the text read before wrapping.
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    renderStringInternal(font, line, x, currY, z, shadow, baseConfig, localXPosBuffer, localYPosBuffer,
                            localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
            case RIGHT:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // Right alignment places each line so its end meets x + maxWidth; for example
                    // a 30-unit line in a 100-unit box starts at x + 70.
                    renderStringInternal(font, line, x + (maxWidth - stringWidthDouble(line)), currY, z, shadow,
                            baseConfig, localXPosBuffer, localYPosBuffer, localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
            case CENTERED:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // Centering splits the spare width evenly; a 30-unit line in a 100-unit box
                    // starts at x + 35.
                    renderStringInternal(font, line, x + (maxWidth - stringWidthDouble(line)) / 2, currY, z, shadow,
                            baseConfig, localXPosBuffer, localYPosBuffer, localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
        }

        if (!drawingDeferred) {
            draw(z);
        }

        if (xPosBuffer != null) {
            // The reported x is the right edge of the box, not the end of the last line, so text
            // placed after this continues past the whole block.
            xPosBuffer[0] = x + maxWidth;
        }
        if (yPosBuffer != null) {
            // currY has already advanced past the last line, so this is the y where a following
            // block can start.
            yPosBuffer[0] = currY;
        }
        if (configBuffer != null) {
            configBuffer[0] = localConfigBuffer[0];
        }
    }

    @Override
    public void renderWidthConstrainedImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, int maxWidth, @NotNull Alignment alignment, double @Nullable [] xPosBuffer,
            double @Nullable [] yPosBuffer, long @Nullable [] configBuffer) {

        this.currentTex = -1;
        this.currentConfig = baseConfig;
        this.stackIndex = 0;

        // The int maxWidth is widened for wrapping, so line breaks are chosen the same way as in
        // the double version.
        List<String> lines = splitCharsIntoLines(chars, maxWidth, localStringList);

        if (!drawingDeferred) {
            tessellatorFont.startDrawing();
        }

        // Lines are stepped in integer units, so with an integer font height every line lands on a
        // whole-unit y.
        int currY = y;

        String line;
        this.localConfigBuffer[0] = baseConfig;
        switch (alignment) {
            case LEFT:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    renderStringInternal(font, line, x, currY, z, shadow, baseConfig, localXPosBuffer, localYPosBuffer,
                            localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
            case RIGHT:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // The integer width is used here, so the right-aligned start position stays on
                    // whole units.
                    renderStringInternal(font, line, x + (maxWidth - stringWidth(line)), currY, z, shadow, baseConfig,
                            localXPosBuffer, localYPosBuffer, localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
            case CENTERED:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // Integer division rounds the centering offset down; with a 99-unit box and a
                    // 30-unit line the line starts at x + 34.
                    renderStringInternal(font, line, x + (maxWidth - stringWidth(line)) / 2, currY, z, shadow,
                            baseConfig, localXPosBuffer, localYPosBuffer, localConfigBuffer);
                    currY += font.fontHeight() + 1;
                }
                break;
        }

        if (!drawingDeferred) {
            draw(z);
        }

        if (xPosBuffer != null) {
            xPosBuffer[0] = x + maxWidth;
        }
        if (yPosBuffer != null) {
            yPosBuffer[0] = currY;
        }
        if (configBuffer != null) {
            configBuffer[0] = localConfigBuffer[0];
        }
    }

    @Override
    public void renderConstrainedDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y,
            double z, boolean shadow, long baseConfig, double maxWidth, double maxHeight, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer) {

        this.currentTex = -1;
        this.currentConfig = baseConfig;
        this.stackIndex = 0;

        List<String> lines = splitCharsIntoLines(chars, maxWidth, localStringList);

        if (!drawingDeferred) {
            tessellatorFont.startDrawing();
        }

        double currY = y;

        String line;
        this.localConfigBuffer[0] = baseConfig;
        switch (alignment) {
            case LEFT:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    // Only the config buffer is requested, since the end position of each line is
                    // not needed for the running y.
                    renderStringInternal(font, line, x, currY, z, shadow, baseConfig, null, null, this.localConfigBuffer);
                    currY += font.fontHeight() + 1;

                    // The height check runs after the line is drawn, so the line that first takes
                    // the total past maxHeight is still drawn. With a line step of 9 and a
                    // maxHeight of 20, three lines are drawn, reaching 27 units.
                    if (currY - y > maxHeight) {
                        break;
                    }
                }
                break;
            case RIGHT:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    renderStringInternal(font, line, x + (maxWidth - stringWidthDouble(line)), currY, z, shadow,
                            baseConfig, null, null, this.localConfigBuffer);
                    currY += font.fontHeight() + 1;

                    if (currY - y > maxHeight) {
                        break;
                    }
                }
                break;
            case CENTERED:
                for (int i = 0; i < lines.size(); i++) {
                    line = lines.get(i);
                    renderStringInternal(font, line, x + (maxWidth - stringWidthDouble(line)) / 2, currY, z, shadow,
                            baseConfig, null, null, this.localConfigBuffer);
                    currY += font.fontHeight() + 1;

                    if (currY - y > maxHeight) {
                        break;
                    }
                }
                break;
        }

        if (!drawingDeferred) {
            draw(z);
        }

        if (xPosBuffer != null) {
            xPosBuffer[0] = x + maxWidth;
        }
        if (yPosBuffer != null) {
            yPosBuffer[0] = currY;
        }
        if (configBuffer != null) {
            configBuffer[0] = this.localConfigBuffer[0];
        }
    }

    /**
     * The int bounds are widened and passed on, so this version shares the double version's
     * wrapping and height cut-off.
     */
    @Override
    public void renderConstrainedImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, int maxWidth, int maxHeight, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer) {
        renderConstrainedDoubleImpl(font, chars, x, y, z, shadow, baseConfig, maxWidth, maxHeight, alignment,
                xPosBuffer, yPosBuffer, configBuffer);
    }

    /**
     * Two builders reused by every split call: the first holds the text committed to the current
     * line and the second holds the word still being built. Both are cleared at the start of each
     * call.
     */
    private final StringBuilder splitLineIntoConstrainedLine_lineBuilder = new StringBuilder();
    private final StringBuilder splitLineIntoConstrainedLine_wordBuilder = new StringBuilder();

    protected void splitLineIntoConstrainedLine(@NotNull Font font, @NotNull CharSequence line, double maxWidth,
            @NotNull List<String> output) {

        // Wrapping measures every character through the same font selection as the renderer, and
        // reserves room for a dash when a word must be split.
        double dashWidth = font.charWidthDouble('-');
        double spaceWidth = font.charWidthDouble(' ');

        double currLineWidth = 0;
        double currWordWidth = 0;

        this.splitLineIntoConstrainedLine_lineBuilder.setLength(0);
        this.splitLineIntoConstrainedLine_wordBuilder.setLength(0);

        final int length = line.length();

        for (int i = 0; i < length; i++) {
            char c = line.charAt(i);

            // A newline commits the pending word and ends the line without trimming, so a blank
            // line in the input yields an empty entry in the output.
            if (c == '\n') {
                this.splitLineIntoConstrainedLine_lineBuilder.append(this.splitLineIntoConstrainedLine_wordBuilder);
                this.splitLineIntoConstrainedLine_wordBuilder.setLength(0);
                currWordWidth = 0;
                output.add(this.splitLineIntoConstrainedLine_lineBuilder.toString());
                this.splitLineIntoConstrainedLine_lineBuilder.setLength(0);
                currLineWidth = 0;
                continue;
            } else if (c == '\t') {
                // A tab becomes three spaces inside the current word, so tabs are not break points
                // and wrap as part of the word around them.
                this.splitLineIntoConstrainedLine_wordBuilder.append("   ");
                currWordWidth += spaceWidth * 3;
                continue;
            } else if (c == '\u00A7' && i + 1 < length) {
                char cN = line.charAt(i + 1);
                if (cN == '<') {
                    int offAmount = 1;
                    boolean ended = false;
                    for (int j = 0; j < 9 && j + i + 2 < length; j++) {
                        offAmount++;
                        if (line.charAt(j + i + 2) == '>') {
                            ended = true;
                            break;
                        }
                    }
                    if (ended) {
                        // The whole tag, from '§' to '>', is copied into the word with no width,
                        // so the renderer still sees the color change on the wrapped line. For
                        // "§<FF0000>" offAmount is 8 and nine characters are copied.
                        this.splitLineIntoConstrainedLine_wordBuilder.append(line, i, i + offAmount + 1);
                        i += offAmount;
                        continue;
                    }
                } else if (("0123456789abcdefklmnopr" + '+' + '-').indexOf(cN) != -1) {
                    // A two-character code is copied with zero width, keeping it attached to the
                    // word it precedes.
                    this.splitLineIntoConstrainedLine_wordBuilder.append(line, i, i + 2);
                    i++;
                    continue;
                }
            }

            double charWidth = font.canRenderChar(c) ? font.charWidthDouble(c) : fallbackFont.charWidthDouble(c);

            // This branch breaks a word that cannot fit even on an empty line: the word so far
            // plus a dash goes on the current line and c starts the next word. For example, with
            // widths 6, a dash of 6 and maxWidth 20, "abcd" is emitted as "ab-" and "cd" carries
            // on.
            if (c != ' ' && currWordWidth + charWidth + dashWidth > maxWidth) { // If current word is too long even if appended with
                                                                    // hyphen
                this.splitLineIntoConstrainedLine_wordBuilder.append('-');
                this.splitLineIntoConstrainedLine_lineBuilder.append(this.splitLineIntoConstrainedLine_wordBuilder);

                this.splitLineIntoConstrainedLine_wordBuilder.setLength(0);
                this.splitLineIntoConstrainedLine_wordBuilder.append(c);
                currWordWidth = charWidth;

                output.add(this.splitLineIntoConstrainedLine_lineBuilder.toString().trim());

                this.splitLineIntoConstrainedLine_lineBuilder.setLength(0);
                currLineWidth = 0;

            } else if (c != ' ' && currLineWidth + currWordWidth + charWidth > maxWidth) {
                this.splitLineIntoConstrainedLine_wordBuilder.append(c);
                currWordWidth += charWidth;

                output.add(this.splitLineIntoConstrainedLine_lineBuilder.toString().trim());

                this.splitLineIntoConstrainedLine_lineBuilder.setLength(0);
                currLineWidth = 0;

            } else if (c == ' ') {
                // A space is the only break point: the pending word and the space are committed to
                // the line, and its width is added to the running line width.
                this.splitLineIntoConstrainedLine_lineBuilder.append(this.splitLineIntoConstrainedLine_wordBuilder)
                        .append(' ');
                currLineWidth += currWordWidth + spaceWidth;

                this.splitLineIntoConstrainedLine_wordBuilder.setLength(0);
                currWordWidth = 0;

            } else {
                this.splitLineIntoConstrainedLine_wordBuilder.append(c);
                currWordWidth += charWidth;
            }
        }

        // Whatever is left after the loop is trimmed and added only if non-empty, so trailing
        // spaces or a trailing newline do not create an extra blank line.
        this.splitLineIntoConstrainedLine_lineBuilder.append(this.splitLineIntoConstrainedLine_wordBuilder);

        String remainder = this.splitLineIntoConstrainedLine_lineBuilder.toString().trim();

        if (!remainder.isEmpty()) {
            output.add(remainder);
        }
    }

    @Override
    @NotNull
    public List<String> splitCharsIntoLines(@NotNull Font font, @NotNull CharSequence chars, double maxWidth,
            @Nullable List<String> output) {
        // The output list is cleared before splitting, so any earlier contents of a reused list
        // are dropped and the result holds only these lines.
        @NotNull
        List<String> o = output == null ? new ArrayList<>() : output;
        o.clear();
        splitLineIntoConstrainedLine(font, chars, maxWidth, o);
        return o;
    }

    @Override
    @NotNull
    public List<String> splitLinesIntoConstrainedLines(@NotNull Font font, @NotNull List<String> lines, double maxWidth,
            @Nullable List<String> output) {
        // Each input line is split in turn into the same list, so an empty input list gives an
        // empty result.
        @NotNull
        List<String> o = output == null ? new ArrayList<>() : output;
        o.clear();
        for (int i = 0; i < lines.size(); i++) {
            splitLineIntoConstrainedLine(font, lines.get(i), maxWidth, o);
        }
        return o;
    }

    @Override
    public double heightOfConstrainedChars(@NotNull Font font, @NotNull CharSequence chars, double maxWidth) {
        splitCharsIntoLines(chars, maxWidth, this.localStringList);
        // Each wrapped line takes the font height plus a one-unit gap; three lines with a font
        // height of 8 give 27. The wrap is done into the shared localStringList, which replaces
        // its earlier contents.
        return this.localStringList.size() * (font.fontHeight() + 1);
    }

    @Override
    public double heightOfLines(@NotNull Font font, @NotNull List<@NotNull String> lines, double maxWidth) {
        // Same count times line height, but over lines wrapped one input line at a time.
        splitLinesIntoConstrainedLines(lines, maxWidth, this.localStringList);
        return this.localStringList.size() * (font.fontHeight() + 1);
    }

    @Override
    public double stringWidthDouble(@NotNull Font font, @NotNull CharSequence chars) {
        // Sums the width of every drawn character, choosing the font per character as the renderer
        // does; inline codes add nothing, while tabs and newlines are measured as ordinary
        // characters.
        double width = 0;
        final int length = chars.length();
        for (int i = 0; i < length; i++) {
            char c = chars.charAt(i);
            if (c == '\u00A7' && i + 1 < length) {
                char cN = chars.charAt(i + 1);
                if (cN == '<') {
                    int offAmount = 1;
                    boolean ended = false;
                    // Like the render and split paths, this search for '>' looks at nine characters.
                    for (int j = i + 2; j < length && j < i + 11; j++) {
                        offAmount++;
                        if (chars.charAt(j) == '>') {
                            ended = true;
                            break;
                        }
                    }
                    // An unterminated tag is measured as text: the '§' is counted and the
                    // following characters are measured one by one.
                    if (ended) {
                        i += offAmount;
                        continue;
                    }
                } else if (("0123456789abcdefklmnopr" + '+' + '-').indexOf(cN) != -1) {
                    i++;
                    continue;
                }
            }
            width += font.canRenderChar(c) ? font.charWidthDouble(c) : fallbackFont.charWidthDouble(c);
        }
        return width;
    }

    @Override
    @NotNull
    public Font getFont() {
        // The chosen font is looked up on each call when none was given, so a change in the game
        // settings applies to the next call.
        return this.font == null ? GameSettings.FONT.value : this.font;
    }

    /**
     * Reads the digits from last to first, so i is the nibble position; for "1F", i = 0 reads 'F'
     * as 15 and i = 1 adds 1 << 4 = 16, giving 31. Upper and lower case are both accepted, and any
     * other character throws.
     */
    public static int decodeHexToInt(@NotNull CharSequence hexSequence) throws NumberFormatException {
        int value = 0;
        char c;
        final int length = hexSequence.length();
        for (int i = 0; i < length; i++) {
            c = hexSequence.charAt(length - i - 1);
            switch (c) {
                case '0':
                    break;
                case '1':
                    value |= (1 << 4 * i);
                    break;
                case '2':
                    value |= (2 << 4 * i);
                    break;
                case '3':
                    value |= (3 << 4 * i);
                    break;
                case '4':
                    value |= (4 << 4 * i);
                    break;
                case '5':
                    value |= (5 << 4 * i);
                    break;
                case '6':
                    value |= (6 << 4 * i);
                    break;
                case '7':
                    value |= (7 << 4 * i);
                    break;
                case '8':
                    value |= (8 << 4 * i);
                    break;
                case '9':
                    value |= (9 << 4 * i);
                    break;
                case 'A':
                case 'a':
                    value |= (10 << 4 * i);
                    break;
                case 'B':
                case 'b':
                    value |= (11 << 4 * i);
                    break;
                case 'C':
                case 'c':
                    value |= (12 << 4 * i);
                    break;
                case 'D':
                case 'd':
                    value |= (13 << 4 * i);
                    break;
                case 'E':
                case 'e':
                    value |= (14 << 4 * i);
                    break;
                case 'F':
                case 'f':
                    value |= (15 << 4 * i);
                    break;
                default:
                    throw new NumberFormatException("Illegal non hex char '" + c + "'");
            }
        }
        return value;
    }

    /**
     * Decodes the same way as decodeHexToInt but shifts long values, so up to sixteen digits fit.
     * The color tags pass at most eight digits, so the result fits in the low 32 bits that the
     * renderer casts to int.
     */
    public static long decodeHexToLong(@NotNull CharSequence hexSequence) throws NumberFormatException {
        long value = 0;
        char c;
        final int length = hexSequence.length();
        for (int i = 0; i < length; i++) {
            c = hexSequence.charAt(length - i - 1);
            switch (c) {
                case '0':
                    break;
                case '1':
                    value |= (1L << 4 * i);
                    break;
                case '2':
                    value |= (2L << 4 * i);
                    break;
                case '3':
                    value |= (3L << 4 * i);
                    break;
                case '4':
                    value |= (4L << 4 * i);
                    break;
                case '5':
                    value |= (5L << 4 * i);
                    break;
                case '6':
                    value |= (6L << 4 * i);
                    break;
                case '7':
                    value |= (7L << 4 * i);
                    break;
                case '8':
                    value |= (8L << 4 * i);
                    break;
                case '9':
                    value |= (9L << 4 * i);
                    break;
                case 'A':
                case 'a':
                    value |= (10L << 4 * i);
                    break;
                case 'B':
                case 'b':
                    value |= (11L << 4 * i);
                    break;
                case 'C':
                case 'c':
                    value |= (12L << 4 * i);
                    break;
                case 'D':
                case 'd':
                    value |= (13L << 4 * i);
                    break;
                case 'E':
                case 'e':
                    value |= (14L << 4 * i);
                    break;
                case 'F':
                case 'f':
                    value |= (15L << 4 * i);
                    break;
                default:
                    throw new NumberFormatException("Illegal non hex char '" + c + "'");
            }
        }
        return value;
    }
}
