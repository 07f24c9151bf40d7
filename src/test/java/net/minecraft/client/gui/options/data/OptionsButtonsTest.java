/*
 * Finds each shortcut button by its label key across the registry's pages, renders it as the
 * options screen would, then passes it a left press and checks the effect through captured output
 * and client state. System.out and System.err both go to one buffer between setup and teardown, so
 * a log line written to either stream is seen. Folder buttons are checked by the "Opening" line
 * FileOpener logs before it starts the opener, which appears even where no desktop exists.
 */
package net.minecraft.client.gui.options.data;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.gui.nbteditor.ScreenNBTEditor;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.components.ShortcutComponent;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.Global;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.achievement.stat.StatList;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The shortcut buttons of OptionsPages, pressed on the options screen of the running client. */
class OptionsButtonsTest {
    private static final String SPRITE_TOOLTIP = "gui.options.page.debug.button.dump.invsprite.tooltip";
    private final Minecraft mc = TestClient.get();
    /**
     * Both streams write here; press resets it so each result holds the output of one press.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private final PrintStream err = System.err;
    private ScreenOptions options;

    /** Opens the options without a world, and records what is printed and logged. */
    @BeforeEach
    void openOptions() {
        this.mc.runCommand("leave");
        this.mc.runCommand("open options");
        this.options = (ScreenOptions) this.mc.currentScreen;
        PrintStream capture = new PrintStream(this.output, true);
        System.setOut(capture);
        System.setErr(capture);
    }

    @AfterEach
    void restoreOutput() {
        System.setOut(this.out);
        System.setErr(this.err);
    }

    private static ShortcutComponent button(String key) {
        return (ShortcutComponent) OptionsPageRegistry.getInstance().getPages().stream()
                .flatMap(page -> page.getShownComponents().stream())
                .filter(component -> ("gui.options.page." + key).equals(component.getLabelKey()))
                .findFirst().orElseThrow();
    }

    /** The button after its row is drawn with the pointer on it, as the options screen draws it. */
    private ShortcutComponent drawn(String key) {
        ShortcutComponent button = button(key);
        // The enabled state and tooltip are read only after this render, so they are the ones a
        // drawn frame would show.
        button.render(this.options, 0, 0, 200, 10, 10);
        return button;
    }

    /** Passes a left press on the drawn button, as the screen does; true when the button took it. */
    private boolean click(String key) {
        return drawn(key).mouseClicked(this.options, 200, 10, 10, 0);
    }

    private List<Boolean> enabled(String... keys) {
        return Arrays.stream(keys).map(key -> drawn("debug.button." + key).button.enabled).toList();
    }

    /** Presses the button and returns what was printed and logged meanwhile. */
    private String press(String key) {
        this.output.reset();
        assertTrue(click(key), key);
        return this.output.toString();
    }

    /** The log line of FileOpener for a folder of the game directory. */
    private String opened(String... path) {
        // Built exactly as FileOpener logs it, ending with the line separator, so a path cannot
        // match a longer folder name that begins with it.
        return "Opening " + new File(this.mc.getMinecraftDir(), String.join(File.separator, path)).getAbsolutePath() + System.lineSeparator();
    }

    private static void assertInOrder(String text, String first, String then) {
        int at = text.indexOf(first);
        // The second text must be found after the first one begins.
        assertTrue(at >= 0 && text.indexOf(then, at) > at, text);
    }

    @Test
    void folderButtonsOpenTheirFolders() {
        assertTrue(press("general.button.open_worlds_folder").contains(opened("saves")));
        assertTrue(press("general.button.open_screenshots_folder").contains(opened("screenshots")));
        // The screenshots button creates the folder when it is missing.
        assertTrue(new File(this.mc.getMinecraftDir(), "screenshots").isDirectory());
        assertTrue(press("asset_packs.button.open_folder").contains(opened("texturepacks")));
        assertTrue(press("language_packs.button.open_folder").contains(opened("languages")));
    }

    @Test
    void dumpButtonsWriteTheDumpThenOpenIt() {
        this.mc.runCommand("world");
        // Cleared first, so the following assert proves that this button set it.
        Global.accessor = null;
        assertInOrder(press("debug.button.open.datadumper"), "data.txt", opened("dump"));
        assertSame(this.mc, Global.accessor);
        assertInOrder(press("debug.button.dump.wiki"), "wiki.txt", opened("dump"));
        assertInOrder(press("debug.button.dump.invsprite"), "sprites.txt", opened("dump", "invsprite"));
        assertInOrder(press("debug.button.dump.invsprite_apng"), "sprites.txt", opened("dump", "invsprite_apng"));
    }

    @Test
    void nbtTesterShowsTheBundledSample() {
        String shown = press("debug.button.open.nbt_tester");
        assertInstanceOf(ScreenNBTEditor.class, this.mc.currentScreen);
        assertSame(this.options, this.mc.currentScreen.parentScreen);
        // Each tag of the sample must appear in its SNBT text form.
        for (String tag : List.of("byte:1b", "short:2s", "int:3", "long:4L", "float:5.5f", "double:6.25d", "byteArray:[B;1B,2B,3B]",
                "string:\"hello\"", "list:[1,2]", "compound:{nested:\"tag\"}", "intArray:[I;1,2,3]", "longArray:[L;1l,2l,3l]"))
            assertTrue(shown.contains(tag), tag);
    }

    @Test
    void biomeFinderRunsTheSeedViewerInASecondJvmWithoutWaiting() throws InterruptedException {
        Global.accessor = null;
        press("debug.button.open.biome_finder");
        assertSame(this.mc, Global.accessor);
        assertFalse(this.output.toString().contains("seed viewer"));
        // Polls for the exit line for at most 600 × 100 ms, 60 seconds.
        for (int i = 0; i < 600 && !this.output.toString().contains("exited with"); i++)
            Thread.sleep(100);
        // The child's output reaches this buffer because JavaProcess copies it to System.out
        // instead of handing over the descriptors.
        assertTrue(this.output.toString().contains("seed viewer: -main false"));
        assertTrue(this.output.toString().contains("SeedViewerMain exited with 0"));
    }

    @Test
    void unlockAllRaisesOnlyTheStatsAtZero() {
        this.mc.runCommand("world");
        List<Stat> stats = StatList.getAllStats();
        // The first stat gets 7 so that it is non-zero; it must stay 7, while every stat at 0
        // becomes 1.
        this.mc.thePlayer.addStat(stats.get(0), 7);
        int[] before = stats.stream().mapToInt(this.mc.thePlayer::getStat).toArray();
        press("debug.button.unlockedall");
        for (int i = 0; i < stats.size(); i++)
            assertEquals(before[i] == 0 ? 1 : before[i], this.mc.thePlayer.getStat(stats.get(i)), stats.get(i).name);
        assertEquals(7, this.mc.thePlayer.getStat(stats.get(0)));
    }

    @Test
    void cheatsButtonEnablesCheatsOnTheWorld() {
        this.mc.runCommand("world");
        press("debug.button.cheat");
        assertTrue(this.mc.currentWorld.getLevelData().getCheatsEnabled());
    }

    @Test
    void resetHudOnboardingWritesTheOptionsAtOnce() {
        // The press clears the flag and saves; setting it true again in memory and then loading
        // shows the file already held false.
        GameSettings.SEEN_HUD_EDITOR_ONBOARDING.set(true);
        press("debug.button.reset_hud_onboarding");
        GameSettings.SEEN_HUD_EDITOR_ONBOARDING.set(true);
        GameSettings.loadOptions();
        assertFalse(GameSettings.SEEN_HUD_EDITOR_ONBOARDING.value);
    }

    /** Model viewer only without a world; sprite dumps (else their tooltip) with one; cheats on a server-side world; unlock all with a player. */
    @Test
    void buttonsAreEnabledOnlyWhereTheyCanAct() {
        // Without a world only the model viewer is enabled and the sprite dumps carry their
        // tooltip. The model viewer runs a single-player controller on WorldEmpty, which disables
        // itself and enables the sprite dumps without a tooltip. After "world", cheats and unlock
        // all are enabled too.
        String[] keys = {"open.model_viewer", "dump.invsprite", "dump.invsprite_apng", "cheat", "unlockedall"};
        assertEquals(List.of(true, false, false, false, false), enabled(keys));
        assertEquals(SPRITE_TOOLTIP, button("debug.button.dump.invsprite").getTooltipTranslationKey());
        assertEquals(SPRITE_TOOLTIP, button("debug.button.dump.invsprite_apng").getTooltipTranslationKey());
        // A disabled button refuses the press.
        assertFalse(click("debug.button.cheat"));

        press("debug.button.open.model_viewer");
        assertInstanceOf(PlayerControllerSP.class, this.mc.playerController);
        assertSame(WorldEmpty.INSTANCE, this.mc.currentWorld);
        assertInstanceOf(ScreenModelViewer.class, this.mc.currentScreen);
        assertEquals(List.of(false, true, true, false, false), enabled(keys));
        assertNull(button("debug.button.dump.invsprite").getTooltipTranslationKey());

        this.mc.runCommand("world");
        assertEquals(List.of(false, true, true, true, true), enabled(keys));
    }
}
