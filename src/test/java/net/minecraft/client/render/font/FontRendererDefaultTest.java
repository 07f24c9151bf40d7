/*
 * Checks FontRendererDefault against the default font by reading back what its tessellator
 * recorded, where each run string gives x, y, ARGB colour, style flags and the text drawn as one
 * piece. Most tests build a renderer, draw or measure a string with § codes, then compare the runs
 * of the last batch. The expected numbers rest on widths the assertions imply: a plain letter is 6
 * wide, a bold one 7, the fallback char 8, a space 4, and a line is 9 high.
 */
package net.minecraft.client.render.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.tessellator.TessellatorFont;

import org.junit.jupiter.api.Test;

class FontRendererDefaultTest {
    /**
     * Base config that draws opaque white, seen as #FFFFFFFF in the runs.
     */
    private static final long WHITE = 0xFFFFFFFFL;

    /**
     * A renderer needs init before it draws or measures; this one is built on the default font.
     */
    private static FontRendererDefault renderer() {
        FontRendererDefault r = new FontRendererDefault(Fonts.DEFAULT);
        r.init();
        return r;
    }

    /**
     * Draws at the origin and returns the runs of the batch the draw leaves as last, so callers
     * read it before any other draw.
     */
    private static List<String> render(FontRendererDefault r, String text, long baseConfig) {
        r.renderImpl(Fonts.DEFAULT, text, 0, 0, 0, false, baseConfig, null, null, null);
        return r.getTessellator().last().runs();
    }

    @Test
    void codesColourStyleAndFallback() {
        // Built with the no-argument constructor, unlike the helper, and drawn at alpha 0x80,
        // which every run keeps through §c and §r.
        FontRendererDefault r = new FontRendererDefault();
        r.init();
        // a ends at 6, bold c is 7 wide so d starts at 19, d 6 plus Ā 8 puts e at 33, and e puts f
        // at 39.
        r.renderWidthConstrained("a§cb§lc§rd\u0100§n§o§m§pe§kf", 0, 0, 200).setColor(0x80FFFFFF).call();
        TessellatorFont.FontRenderBuffer batch = r.getTessellator().last();
        assertEquals(List.of("text 0 0 #80FFFFFF \"a\"", "text 6 0 #80FF5555 \"b\"",
                "text 12 0 #80FF5555 [bold] \"c\"", "text 19 0 #80FFFFFF \"d\u0100\"",
                "text 33 0 #80FFFFFF [italic underline strikethrough outlined] \"e\""),
                batch.runs().subList(0, 5));
        // The char the default font lacks is drawn from the fallback font's page.
        assertEquals(Fonts.UNICODE.textureForChar('\u0100'), batch.glyphs.get(4).texture());
        TessellatorFont.Glyph obfuscated = batch.glyphs.get(6);
        assertTrue(SF.isObfuscated(obfuscated.config()) && obfuscated.x() == 39);
    }

    @Test
    void codesLeftOutOfWidths() {
        FontRendererDefault r = renderer();
        // The four letters at 6 each give 24, so none of the style, colour or push and pop codes
        // adds width.
        assertEquals(24.0, r.stringWidthDouble("§l§cab§<ff8000>c§+d§-"));
        assertEquals(14, r.stringWidth("a\u0100"));
        // A code the renderer does not know is measured as two characters of text, 12.
        assertEquals(12, r.stringWidth("§z"));
    }

    @Test
    void wrapsAtSpacesKeepsBlankLinesAndExpandsTabs() {
        FontRendererDefault r = renderer();
        String text = "one two three\n\na\tb";
        // At width 40, "one two" is 36 of letters plus a 4-wide space, exactly the limit; the
        // empty line stays and the tab becomes three spaces.
        assertEquals(List.of("one two", "three", "", "a   b"), r.splitCharsIntoLines(text, 40, null));
        // Four lines at 9 each give 36.
        assertEquals(36.0, r.heightOfConstrainedChars(text, 40));
    }

    @Test
    void constrainedRenderingAlignsAndStopsAtHeight() {
        FontRendererDefault r = renderer();
        // Each row is the x of the first and second line for one Alignment, by ordinal. In a
        // 30-wide box at x 10, "ab cd" is 28 wide and "ef" 12, so centring gives 11 and 19 and the
        // last row sets each line flush with x 40.
        int[][] xs = {{10, 10}, {11, 19}, {12, 28}};
        for (Alignment alignment : Alignment.values()) {
            r.renderWidthConstrained("ab cd ef", 10, 20, 30).setAlignment(alignment).call();
            int[] x = xs[alignment.ordinal()];
            assertEquals(List.of("text " + x[0] + " 20 #FFFFFFFF \"ab cd\"", "text " + x[1] + " 29 #FFFFFFFF \"ef\""),
                    r.getTessellator().last().runs());
        }
        // A height of 5 keeps the first line but drops the second, which would start at y 9.
        r.renderConstrainedImpl(Fonts.DEFAULT, "ab cd ef", 0, 0, 0, false, WHITE, 30, 5, Alignment.LEFT, null, null,
                null);
        assertEquals(List.of("text 0 0 #FFFFFFFF \"ab cd\""), r.getTessellator().last().runs());
        // Centred lines go into the one batch too.
        r.renderConstrainedImpl(Fonts.DEFAULT, "ab cd ef", 0, 0, 0, false, WHITE, 30, 20, Alignment.CENTERED, null,
                null, null);
        // From x 0 the centred offsets are (30 − 28) / 2 = 1 and (30 − 12) / 2 = 9.
        assertEquals(List.of("text 1 0 #FFFFFFFF \"ab cd\"", "text 9 9 #FFFFFFFF \"ef\""),
                r.getTessellator().last().runs());
    }

    @Test
    void deferredDrawingIsOneBatch() {
        FontRendererDefault r = renderer();
        r.startDrawingDeferred();
        r.renderImpl(Fonts.DEFAULT, "ab", 0, 0, 0, false, WHITE, null, null, null);
        r.renderImpl(Fonts.DEFAULT, "cd", 0, 10, 0, false, WHITE, null, null, null);
        // A second start while one is open throws.
        assertThrows(IllegalStateException.class, r::startDrawingDeferred);
        // record returns all draws since the start as one batch, with its first argument kept as
        // vao.
        TessellatorFont.FontRenderBuffer recorded = r.record(3, 4);
        assertEquals(List.of("text 0 0 #FFFFFFFF \"ab\"", "text 0 10 #FFFFFFFF \"cd\""), recorded.runs());
        assertEquals(3, recorded.vao);
        r.startDrawingDeferred();
        r.renderImpl(Fonts.DEFAULT, "e", 0, 0, 0, false, WHITE, null, null, null);
        // After draw, the last batch holds only what followed the new start.
        r.draw(0);
        assertEquals(List.of("text 0 0 #FFFFFFFF \"e\""), r.getTessellator().last().runs());
    }

    @Test
    void decodesHex() {
        assertEquals(26, FontRendererDefault.decodeHexToInt("1a"));
        assertEquals(0xFFAA00, FontRendererDefault.decodeHexToInt("FFaa00"));
        assertEquals(0xFF00FF00FFL, FontRendererDefault.decodeHexToLong("ff00ff00ff"));
        // A non-hex digit makes the whole decode throw.
        assertThrows(NumberFormatException.class, () -> FontRendererDefault.decodeHexToInt("1g"));
    }

    @Test
    void resetKeepsOnlyTheBaseColour() {
        // Base config with colour 0xFF336699 plus bold and italic.
        long base = SF.setBold(SF.setItalic(SF.setColor(0L, 0xFF336699)));
        // a keeps the base bold and italic and adds §n and red; §r drops every style, base ones
        // too, and restores only the base colour. Bold a puts b at 7.
        assertEquals(List.of("text 0 0 #FFFF5555 [bold italic underline] \"a\"", "text 7 0 #FF336699 \"b\""),
                render(renderer(), "§c§na§rb", base));
    }

    /**
     * A six-digit tag sets only RGB, so ff8000 over base alpha 0x80 gives #80FF8000.
     */
    @Test
    void hexColourWithoutAlphaKeepsTheBaseAlpha() {
        // Invalid digits give white; a tag longer than eight characters is drawn as text.
        assertEquals(List.of("text 0 0 #80FF8000 \"a\"", "text 6 0 #80FFFFFF \"b§<123456789>c\""),
                render(renderer(), "§<ff8000>a§<zz>b§<123456789>c", 0x80FFFFFFL));
    }

    @Test
    void pushAndPopRestoreConfigsAndIgnoreAnEmptyStack() {
        FontRendererDefault r = renderer();
        // Push white, red a; push red, bold b; pop to red for c; pop to white for d; the third pop
        // meets an empty stack and is ignored, so e joins d in one run.
        assertEquals(List.of("text 0 0 #FFFF5555 \"a\"", "text 6 0 #FFFF5555 [bold] \"b\"",
                "text 13 0 #FFFF5555 \"c\"", "text 19 0 #FFFFFFFF \"de\""),
                render(r, "§+§ca§+§lb§-c§-d§-e", WHITE));
        // The stack does not carry over into the next call.
        assertEquals(List.of("text 0 0 #FFFFFFFF \"f\""), render(r, "§+§c§-§-f", WHITE));
    }

    @Test
    void longWordsAreHyphenatedOnEveryLineOfAList() {
        FontRendererDefault r = renderer();
        // The result has no "stale" entry even though that list is passed in as out.
        List<String> out = new ArrayList<>(List.of("stale"));
        List<String> lines = List.of("abcdefghij", "ab cd");
        // At width 30 four letters and a hyphen fill a line, so the ten-letter word splits 4, 4,
        // 2; the short line stays whole.
        assertEquals(List.of("abcd-", "efgh-", "ij", "ab cd"), r.splitLinesIntoConstrainedLines(lines, 30, out));
        // Four lines at 9 each give 36.
        assertEquals(36.0, r.heightOfLines(Fonts.DEFAULT, lines, 30));
    }

    @Test
    void codesTakeNoWidthWhenWrappingAndMoveWithTheirWord() {
        // "abcd" takes 24 of the 30, so "ef" wraps; each code stays at the front of its word and
        // counts no width.
        assertEquals(List.of("§cabcd", "§<ff0000>ef"), renderer().splitCharsIntoLines("§cabcd §<ff0000>ef", 30, null));
    }

    @Test
    void centeredCallDrawsAnRgbColourOpaque() {
        FontRendererDefault r = renderer();
        // A colour with no alpha byte is drawn opaque.
        r.renderCentered("ab", 50, 10).setZ(5).setColor(0x7F7F7F).setBold().call();
        TessellatorFont.FontRenderBuffer batch = r.getTessellator().last();
        // x is 50 less half of 12, the plain width of "ab", although the run is bold.
        assertEquals(List.of("text 44 10 #FF7F7F7F [bold] \"ab\""), batch.runs());
        assertEquals(5.0, batch.glyphs.get(0).z());
    }
}
