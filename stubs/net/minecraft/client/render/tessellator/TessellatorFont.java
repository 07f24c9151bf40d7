// Stand-in for the GPU text tessellator: collects the glyphs of a batch and prints them as text runs on draw.
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.font.SF;

import org.jetbrains.annotations.NotNull;

public class TessellatorFont {
    /**
     * One glyph as it was handed over, with the state set before it.
     */
    public record Glyph(char c, double x, double y, double z, double width, long config, boolean shadow,
            int texture) {
    }

    /**
     * A finished batch.
     */
    public static final class FontRenderBuffer {
        public final int vao;
        public final int vbo;
        @NotNull
        public final List<Glyph> glyphs;

        FontRenderBuffer(int vao, int vbo, @NotNull List<Glyph> glyphs) {
            this.vao = vao;
            this.vbo = vbo;
            this.glyphs = glyphs;
        }

        /**
         * One line per run of consecutive glyphs on one line with the same config, as
         * {@code text X Y #AARRGGBB [bold ...] "text"}, without the glyphs outside the scissor box.
         */
        @NotNull
        public List<String> runs() {
            List<String> runs = new ArrayList<>();
            StringBuilder text = new StringBuilder();
            Glyph first = null;
            Glyph prev = null;
            for (Glyph g : this.glyphs) {
                if (!Scissor.visible(g.x(), g.y())) {
                    continue;
                }
                // Bold text leaves a gap of one unit after each glyph.
                double gap = prev == null ? -1 : g.x() - prev.x() - prev.width();
                boolean joins = prev != null && gap >= 0 && gap <= 1 && g.y() == prev.y()
                        && g.config() == prev.config() && g.shadow() == prev.shadow();
                if (!joins) {
                    if (first != null) {
                        runs.add(run(first, text));
                    }
                    first = g;
                    text.setLength(0);
                }
                text.append(g.c());
                prev = g;
            }
            if (first != null) {
                runs.add(run(first, text));
            }
            return runs;
        }

        private static String run(Glyph first, CharSequence text) {
            long config = first.config();
            StringBuilder flags = new StringBuilder();
            flag(flags, SF.isBold(config), "bold");
            flag(flags, SF.isItalic(config), "italic");
            flag(flags, SF.isUnderline(config), "underline");
            flag(flags, SF.isStrikethrough(config), "strikethrough");
            flag(flags, SF.isObfuscated(config), "obfuscated");
            flag(flags, SF.isOutlined(config), "outlined");
            flag(flags, first.shadow(), "shadow");
            return String.format("text %d %d #%08X %s\"%s\"", (int) first.x(), (int) first.y(), SF.getColor(config),
                    flags.length() == 0 ? "" : "[" + flags + "] ", text);
        }

        private static void flag(StringBuilder flags, boolean set, String name) {
            if (set) {
                flags.append(flags.length() == 0 ? "" : " ").append(name);
            }
        }
    }

    @NotNull
    private final String name;
    private final int capacity;
    private List<Glyph> batch = new ArrayList<>();
    private long config;
    private boolean shadow;
    private int texture;
    @NotNull
    private FontRenderBuffer last = new FontRenderBuffer(0, 0, List.of());

    public TessellatorFont(@NotNull String name, int capacity) {
        this.name = name;
        this.capacity = capacity;
    }

    public void setConfig(long config) {
        this.config = config;
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
    }

    public void setTexture(int texture) {
        this.texture = texture;
    }

    public void addGlyph(char c, double x, double y, double z, double width) {
        if (this.batch.size() >= this.capacity) {
            throw new IllegalStateException(this.name + " is full: " + this.capacity + " glyphs");
        }
        this.batch.add(new Glyph(c, x, y, z, width, this.config, this.shadow, this.texture));
    }

    public void startDrawing() {
        this.batch = new ArrayList<>();
    }

    /**
     * Prints the batch and ends it; an empty batch draws nothing.
     */
    public void draw() {
        if (!this.batch.isEmpty()) {
            this.record(0, 0).runs().forEach(System.out::println);
        }
    }

    @NotNull
    public FontRenderBuffer record(int vao, int vbo) {
        this.last = new FontRenderBuffer(vao, vbo, this.batch);
        this.batch = new ArrayList<>();
        return this.last;
    }

    /**
     * The batch drawn or recorded last.
     */
    @NotNull
    public FontRenderBuffer last() {
        return this.last;
    }
}
