/*
 * Subclasses supply drawing, wrapping and measuring for an explicit Font, with each drawing method
 * offered in an int-position and a double-position form. The concrete methods here fill in
 * getFont() and delegate. The call builders are inner classes, so they reach getFont() and the
 * Impl methods of the renderer that made them. Each builder draws with shadow off and with null
 * position and config buffers. getFont() is read when a method runs, not when a builder is made.
 */
package net.minecraft.client.render.font;

import java.util.List;

import net.minecraft.client.render.tessellator.TessellatorFont;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Draws and measures text. The methods without a font use {@link #getFont()}; the call builders
 * collect the style of one draw and hand it to the matching render method.
 */
public abstract class FontRenderer {
    public abstract void init();

    public abstract void startDrawingDeferred();

    public abstract void draw(double z);

    @NotNull
    public abstract TessellatorFont.FontRenderBuffer record(int vao, int vbo);

    /**
     * The four drawing pairs differ only in whether position and size are int or double; the
     * builders below use only the int centred and int width-constrained forms.
     */
    public abstract void renderDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y,
            double z, boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer);

    public abstract void renderImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer);

    public abstract void renderCenteredDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x, double y,
            double z, boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer);

    public abstract void renderCenteredImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer);

    public abstract void renderWidthConstrainedDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x,
            double y, double z, boolean shadow, long baseConfig, double maxWidth, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer);

    public abstract void renderWidthConstrainedImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y,
            double z, boolean shadow, long baseConfig, int maxWidth, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer);

    public abstract void renderConstrainedDoubleImpl(@NotNull Font font, @NotNull CharSequence chars, double x,
            double y, double z, boolean shadow, long baseConfig, double maxWidth, double maxHeight,
            @NotNull Alignment alignment, double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer,
            long @Nullable [] configBuffer);

    public abstract void renderConstrainedImpl(@NotNull Font font, @NotNull CharSequence chars, int x, int y, double z,
            boolean shadow, long baseConfig, int maxWidth, int maxHeight, @NotNull Alignment alignment,
            double @Nullable [] xPosBuffer, double @Nullable [] yPosBuffer, long @Nullable [] configBuffer);

    @NotNull
    public abstract List<String> splitCharsIntoLines(@NotNull Font font, @NotNull CharSequence chars, double maxWidth,
            @Nullable List<String> output);

    @NotNull
    public abstract List<String> splitLinesIntoConstrainedLines(@NotNull Font font, @NotNull List<String> lines,
            double maxWidth, @Nullable List<String> output);

    public abstract double heightOfConstrainedChars(@NotNull Font font, @NotNull CharSequence chars, double maxWidth);

    public abstract double heightOfLines(@NotNull Font font, @NotNull List<@NotNull String> lines, double maxWidth);

    public abstract double stringWidthDouble(@NotNull Font font, @NotNull CharSequence chars);

    @NotNull
    public abstract Font getFont();

    /**
     * Looks up getFont() on every call, so measurement follows the renderer's current font.
     */
    public double stringWidthDouble(@NotNull CharSequence chars) {
        return this.stringWidthDouble(this.getFont(), chars);
    }

    /**
     * The width rounded up to whole pixels.
     */
    public int stringWidth(@NotNull CharSequence chars) {
        // Rounds up, not to the nearest pixel: a width of 12.25 gives 13, and exactly 12.0 stays
        // 12.
        return (int) Math.ceil(this.stringWidthDouble(chars));
    }

    @NotNull
    public List<String> splitCharsIntoLines(@NotNull CharSequence chars, double maxWidth,
            @Nullable List<String> output) {
        // Passes output through unchanged; the abstract overload decides what happens with a null
        // output.
        return this.splitCharsIntoLines(this.getFont(), chars, maxWidth, output);
    }

    @NotNull
    public List<String> splitLinesIntoConstrainedLines(@NotNull List<String> lines, double maxWidth,
            @Nullable List<String> output) {
        return this.splitLinesIntoConstrainedLines(this.getFont(), lines, maxWidth, output);
    }

    public double heightOfConstrainedChars(@NotNull CharSequence chars, double maxWidth) {
        return this.heightOfConstrainedChars(this.getFont(), chars, maxWidth);
    }

    /**
     * Starts a call that draws text centred on x.
     */
    @NotNull
    public CenteredCall renderCentered(@NotNull CharSequence text, int x, int y) {
        // Nothing is drawn until call(). The builder keeps its renderer, so it draws with whatever
        // getFont() returns at call time.
        return new CenteredCall(text, x, y);
    }

    /**
     * Starts a call that wraps text to maxWidth and draws it left-aligned unless told otherwise.
     */
    @NotNull
    public WidthConstrainedCall renderWidthConstrained(@NotNull CharSequence text, int x, int y, int maxWidth) {
        // maxWidth is only stored here; wrapping happens in renderWidthConstrainedImpl when call()
        // runs.
        return new WidthConstrainedCall(text, x, y, maxWidth);
    }

    /**
     * The style of one draw, without shadow; opaque white until a colour is set.
     */
    public abstract class RenderCall<C extends RenderCall<C>> {
        /**
         * Held as given, not copied: a mutable CharSequence changed before call() is drawn in its
         * changed form.
         */
        @NotNull
        protected final CharSequence text;
        protected final int x;
        protected final int y;
        /**
         * Stays 0.0 unless setZ is called.
         */
        protected double z;
        protected long config = SF.setColor(0L, 0xFFFFFFFF);

        protected RenderCall(@NotNull CharSequence text, int x, int y) {
            this.text = text;
            this.x = x;
            this.y = y;
        }

        @NotNull
        public C setZ(double z) {
            // Each setter changes this builder and returns it, so a builder reused for several
            // draws carries its earlier settings along.
            this.z = z;
            return this.self();
        }

        /**
         * A colour without alpha (top byte 0) is drawn opaque.
         */
        @NotNull
        public C setColor(int color) {
            // Example: 0x00FF00 has top byte 0 and becomes 0xFF00FF00, while 0x80FF0000 keeps its
            // half alpha. A fully transparent colour therefore cannot be set through this method.
            this.config = SF.setColor(this.config, (color & 0xFF000000) == 0 ? color | 0xFF000000 : color);
            return this.self();
        }

        @NotNull
        public C setBold() {
            // Bold goes into the same config long as the colour, and no method here clears it
            // again.
            this.config = SF.setBold(this.config);
            return this.self();
        }

        @SuppressWarnings("unchecked")
        private C self() {
            // The unchecked cast holds because each subclass passes itself as C. It lets chained
            // setters return the subclass, so setAlignment can follow setColor.
            return (C) this;
        }

        /**
         * Can be called more than once; nothing is reset, so each call draws again with the same
         * settings.
         */
        public abstract void call();
    }

    public final class CenteredCall extends RenderCall<CenteredCall> {
        /**
         * The constructor is private, so renderCentered is the only way to make one.
         */
        private CenteredCall(@NotNull CharSequence text, int x, int y) {
            super(text, x, y);
        }

        @Override
        public void call() {
            // The int overload matches the builder's int coordinates; shadow is fixed off and all
            // three buffers are null.
            renderCenteredImpl(getFont(), this.text, this.x, this.y, this.z, false, this.config, null, null, null);
        }
    }

    public final class WidthConstrainedCall extends RenderCall<WidthConstrainedCall> {
        private final int maxWidth;
        /**
         * Stays LEFT until setAlignment changes it.
         */
        @NotNull
        private Alignment alignment = Alignment.LEFT;

        private WidthConstrainedCall(@NotNull CharSequence text, int x, int y, int maxWidth) {
            super(text, x, y);
            this.maxWidth = maxWidth;
        }

        @NotNull
        public WidthConstrainedCall setAlignment(@NotNull Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        @Override
        public void call() {
            // Uses the same fixed shadow and buffer arguments as CenteredCall, plus the stored
            // maxWidth and alignment.
            renderWidthConstrainedImpl(getFont(), this.text, this.x, this.y, this.z, false, this.config,
                    this.maxWidth, this.alignment, null, null, null);
        }
    }
}
