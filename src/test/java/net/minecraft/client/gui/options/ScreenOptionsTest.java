/*
 * Drives the options screen of the shared client by commands and reads the frames through the TEXT
 * pattern; click finds a text run by its starting word and clicks one pixel inside it. Each test
 * starts from the options reopened without a world. GameSettings values are static and outlive
 * each test, so a test first sets whatever it depends on.
 */
package net.minecraft.client.gui.options;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.options.data.OptionsPageRegistry;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.core.lang.I18n;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The options screen as the start shows it. */
class ScreenOptionsTest {
    /**
     * Captures x, y and the quoted string of each text line; MULTILINE makes ^ and $ match at
     * every line of a frame.
     */
    private static final Pattern TEXT = Pattern.compile("^text (-?\\d+) (-?\\d+) .*\"(.*)\"$", Pattern.MULTILINE);
    private final Minecraft mc = TestClient.get();

    @BeforeEach
    void openOptions() {
        run("leave", "open options");
    }

    /** Runs the commands and returns what they printed. */
    private String run(String... commands) {
        return TestClient.run(commands);
    }

    /** The texts of a frame, one string, runs joined by spaces. */
    private static String texts(String frame) {
        StringBuilder texts = new StringBuilder();
        Matcher m = TEXT.matcher(frame);
        while (m.find())
            texts.append(m.group(3)).append(' ');
        return texts.toString();
    }

    /** Renders, then clicks at the first text run starting with the word, or at x on its line. */
    private String click(String word, int x) {
        Matcher m = TEXT.matcher(run("render"));
        while (m.find()) {
            // A negative x means the run's own x; both coordinates move by one so the click lands
            // inside the run, not on its edge.
            if (m.group(3).startsWith(word))
                return run("click " + (x < 0 ? Integer.parseInt(m.group(1)) + 1 : x) + " " + (Integer.parseInt(m.group(2)) + 1));
        }
        // fail always throws, so its return value only satisfies the compiler.
        return fail(word + " not shown");
    }

    /** Shows the search page with the text typed into an emptied field, and returns the frame. */
    private String search(String text) {
        click("Search", -1);
        // Twenty backspaces empty a field holding up to 20 characters from an earlier search.
        String[] commands = new String[22];
        Arrays.fill(commands, "key BACK");
        commands[20] = "type " + text;
        commands[21] = "render";
        return run(commands);
    }

    private static void assertInOrder(String text, String... parts) {
        int at = 0;
        for (String part : parts) {
            // Each part is searched from where the previous one started, so order is enforced
            // while overlapping matches still pass.
            at = text.indexOf(part, at);
            assertTrue(at >= 0, part + " in " + text);
        }
    }

    @Test
    void listsTheTenPagesAndShowsThePickedOne() {
        assertInOrder(texts(run("render")), "General", "Player", "Audio", "Video", "Controls", "Accessibility", "Asset Packs",
                "Language", "Search", "Debug");
        click("Video", -1);
        assertInOrder(texts(run("render")), "Display", "Fullscreen", "VSync", "Visuals");
        // Running init again must not add pages a second time: the count stays 10.
        OptionsPages.init();
        assertEquals(10, OptionsPageRegistry.getInstance().getPages().size());
    }

    @Test
    void twoControlsOnOneSettingShowTheSameValue() {
        // Starting from false, the toggle on the Audio page must switch it on, and the
        // Accessibility page must then show the same setting as On.
        GameSettings.SUBTITLES.set(false);
        click("Audio", -1);
        // x 400 aims at the row's control rather than its label.
        click("Subtitles", 400);
        assertTrue(GameSettings.SUBTITLES.value);
        click("Accessibility", -1);
        assertTrue(texts(run("render")).contains("Subtitles On"));
    }

    @Test
    void assetPackClicksMoveAPackBetweenTheLists() {
        new File(this.mc.getMinecraftDir(), "texturepacks/Alpha").mkdirs();
        new File(this.mc.getMinecraftDir(), "texturepacks/Beta").mkdirs();
        click("Asset", -1);
        run("wheel -120");
        click("Alpha", -1);
        assertEquals(List.of("Alpha"), this.mc.texturePackList.selectedPacks);
        assertInOrder(texts(run("render")), "Selected Packs Alpha Available Packs Beta");
        // Apply prints the list of packs it applied.
        assertTrue(click("Apply", -1).contains("texture packs: applied [Alpha]"));
        click("Alpha", -1);
        assertEquals(List.of(), this.mc.texturePackList.selectedPacks);
    }

    @Test
    void languageClickSwitchesTheTexts() throws IOException {
        File languages = new File(this.mc.getMinecraftDir(), "languages");
        languages.mkdirs();
        // The pack translates one key only, so the other page names fall back to the built-in
        // texts, as "Player" shows.
        Files.writeString(new File(languages, "xx_XX.lang").toPath(), "gui.options.page.general.title=Allgemein\n");
        try {
            click("Language", -1);
            click("xx_XX", -1);
            assertEquals("xx_XX", I18n.getInstance().getCurrentLanguage());
            assertInOrder(texts(run("render")), "Allgemein", "Player");
        } finally {
            // Puts the built-in language back so later tests on the shared client see the English
            // texts.
            I18n.getInstance().setLanguage("en_US");
        }
    }

    @Test
    void searchShowsTheControlsWhoseLabelHoldsTheText() {
        String shown = texts(search("vsync"));
        // "vsync_" is the search field with its cursor, and VSync is the matching control;
        // Fullscreen, on the same page, is filtered out by its label.
        assertInOrder(shown, "vsync_", "VSync");
        assertFalse(shown.contains("Fullscreen"));
    }

    @Test
    void escapeGoesToAWaitingKeyBindingBeforeTheScreen() {
        // Starting unbound, the first click and G bind the key; the second click waits again, and
        // ESCAPE ends the wait, leaving the binding at NONE and the options screen open.
        GameSettings.KEY_FLY.set(Keyboard.KEY_NONE);
        search("fly");
        click("Fly", 400);
        run("key G");
        assertEquals(Keyboard.KEY_G, GameSettings.KEY_FLY.value);
        click("Fly", 400);
        run("key ESCAPE");
        assertInstanceOf(ScreenOptions.class, this.mc.currentScreen);
        assertEquals(Keyboard.KEY_NONE, GameSettings.KEY_FLY.value);
    }

    @Test
    void leavingWritesTheOptionsTheNextStartReads() throws IOException {
        GameSettings.FOG.set(false);
        // ESCAPE returns to the parent and writes options.txt; setting fog back to true and then
        // loading proves the saved value is what is read.
        Screen parent = this.mc.currentScreen.parentScreen;
        run("key ESCAPE");
        assertSame(parent, this.mc.currentScreen);
        File file = new File(this.mc.getMinecraftDir(), "options.txt");
        assertTrue(Files.readAllLines(file.toPath()).contains("fog:false"));
        GameSettings.FOG.set(true);
        GameSettings.loadOptions();
        assertFalse(GameSettings.FOG.value);
    }
}
