/*
 * Drives the credits screen of the shared test client through typed commands and checks the
 * printed frame, in which each text run is a line starting "text", then x and y, then colour,
 * style and the quoted string. Each test first opens the screen from the main menu with Ctrl
 * released and the pointer at 0,0, so scrolling and clicks start from the top of the page.
 * runWithCredits starts a second client in a class loader of its own, because only there can
 * credits.txt be replaced or removed.
 */
package net.minecraft.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The credits screen as the client shows it. With the bundled credits.txt the rows start at y 100, 10 px
 * apart (Mira Holloway 110, Juniper Ashgrove 150, Marlo Penwick 190, Winnow Fairhurst 200), and the page
 * is 150 + 12 rows of 10 px = 270 px against a 188 px region, so it scrolls up to 82 px.
 */
class ScreenCreditsTest {
    @BeforeEach
    void openCredits() {
        // Releasing LCONTROL undoes a hold left over from an earlier test, which would otherwise
        // turn later wheel steps into fine ones.
        run("free LCONTROL", "move 0 0", "open menu", "open credits");
    }

    private static String run(String... commands) {
        return TestClient.run(commands);
    }

    /** The printed text run that starts with {@code text}. */
    private static String line(String frame, String text) {
        // The pattern requires the opening quote in front of the text, so a prefix matches only
        // the start of a run's string, and a trailing quote in the text pins the whole string.
        return frame.lines().filter(l -> l.startsWith("text ") && l.contains("\"" + text)).findFirst()
                .orElseThrow(() -> new AssertionError(text + " is not drawn in\n" + frame));
    }

    private static int y(String frame, String text) {
        // Field 2 of the space-split line is y: "text 20 200 ..." gives 200.
        return Integer.parseInt(line(frame, text).split(" ")[2]);
    }

    @Test
    void showsTheCreditsFile() {
        // Puts the pointer over the first name row, y 110, before the frame is drawn.
        String frame = run("move 213 112", "render");
        assertTrue(frame.contains("mclogo.png"), frame);
        assertTrue(line(frame, "Credits").contains("#FFFFFFFF"));
        assertTrue(line(frame, "Development").endsWith("#FFFFFFFF [bold] \"Development\""));
        assertTrue(line(frame, "Mira Holloway").contains("#FFFFFFA0"));
        assertTrue(line(frame, "Winnow Fairhurst\"").contains("#FF7F7F7F"));
        assertEquals(200, y(frame, "Winnow"));
        // Contributions stay folded until a name is clicked, so their lines are not drawn.
        assertFalse(frame.contains("programming"));
        String thanks = line(frame, "Thanks to everyone");
        assertTrue(thanks.contains("#FFFF0000 [bold]"));
        // A second render must draw the thanks line differently, which shows that it changes from
        // frame to frame.
        assertNotEquals(thanks, line(run("render"), "Thanks to everyone"));
        line(frame, "Done");
    }

    @Test
    void wheelScrollsWithinThePage() throws Exception {
        // Scrolling by -3 moves the page 60 px, from 110 to 50; the next -3 is cut to 22 px by the
        // 82 px limit, 110 - 82 = 28; a positive wheel goes back and stops at the top, 110.
        assertEquals(50, y(run("wheel -3", "render"), "Mira"));
        assertEquals(28, y(run("wheel -3", "render"), "Mira"));
        assertEquals(110, y(run("wheel 30", "render"), "Mira"));
        // The page counts the 1 px gap of every row, so the last of 100 names comes into view.
        String people = IntStream.rangeClosed(1, 100).mapToObj(i -> "Person " + i).collect(Collectors.joining("\n"));
        // The last row must come up above y 212, the limit the test uses for the lower edge of the
        // visible region.
        assertTrue(y(runWithCredits("*People\n" + people, "open credits", "wheel -100000", "render"), "Person 100") < 212);
    }

    @Test
    void ctrlWheelScrollsFiner() {
        // With Ctrl held even a wheel of -1000 moves the page only 10 px, 110 to 100.
        assertEquals(100, y(run("hold LCONTROL", "wheel -1000", "render"), "Mira"));
    }

    @Test
    void draggingInTheBarColumnScrollsUntilRelease() {
        // Pressed below the thumb: 10 px of pointer scroll 10 / (188 / 270) = 14.4 px of page.
        assertEquals(95, y(run("press 424 200", "move 424 210", "render"), "Mira"));
        // After the release, moving the pointer no longer scrolls, so the row stays at 95, that is
        // 110 - 14.4 = 95.6 as drawn.
        assertEquals(95, y(run("release 424 210", "move 424 100", "render"), "Mira"));
    }

    @Test
    void clickOnNameOpensItsContributions() {
        // y 112 falls on the first name row, which covers y 110 to 120; the click plays the click
        // sound and opens that name's box.
        String open = run("click 213 112", "render");
        assertTrue(open.contains("sound: play GUI_SOUNDS random.click"), open);
        assertTrue(open.contains("[bold] \"Mira Holloway\""), open);
        line(open, "Contributions:");
        line(open, " \u2022 Lead programming");
        line(open, " \u2022 World generation");
        // Marlo's row lies outside the box: the click closes it and does not reach the list.
        String closed = run("click 213 192", "render");
        assertFalse(closed.contains("sound:") || closed.contains("Contributions"), closed);
    }

    @Test
    void escapeAndBackspaceOnlyCloseTheBox() {
        // Both keys are tried on the same screen, so the second round also shows that the first
        // key left the credits screen open for the next click.
        for (String key : new String[] {"ESCAPE", "BACK"}) {
            String out = run("click 213 112", "key " + key, "render");
            assertFalse(out.contains("screen:") || out.contains("Contributions"), out);
        }
    }

    @Test
    void contributionsFoldUntilTheNextName() {
        // y 152 hits the second name row; its box lists only the lines up to the next name, so a
        // later name's contribution is absent.
        String juniper = run("click 213 152", "render");
        line(juniper, " \u2022 Textures");
        line(juniper, " \u2022 Interface art");
        assertFalse(juniper.contains("\u2022 Music"), juniper);
        // The click at 0,0 lies outside the open box and closes it; y 202 hits the last row, whose
        // name has no lines below it, so its box shows the name without a Contributions heading.
        String winnow = run("click 0 0", "click 213 202", "render");
        assertTrue(winnow.contains("[bold] \"Winnow Fairhurst\""), winnow);
        assertFalse(winnow.contains("Contributions"), winnow);
    }

    @Test
    void musicPlaysOnAndStopsOnEscape() {
        // 101 ticks let the first track end and another start before ESCAPE stops the music and
        // returns to the main menu.
        String out = run("tick 101", "key ESCAPE");
        // Splitting with limit -1 keeps a trailing empty piece, so pieces minus one counts every
        // occurrence, even one at the very end.
        assertEquals(2, out.split("sound: play Streaming record\\.", -1).length - 1, out);
        assertTrue(out.indexOf("sound: end Streaming") < out.lastIndexOf("sound: play Streaming"), out);
        assertTrue(out.endsWith("sound: stop Streaming\nscreen: ScreenMainMenu\n"), out);
    }

    @Test
    void doneGoesBackToTheScreenItWasOpenedFrom() {
        run("open options");
        Screen options = TestClient.get().currentScreen;
        // One tick passes before Done is clicked at y 226, and the output must still show the
        // music being stopped.
        String out = run("open credits", "tick", "click 213 226");
        assertTrue(out.contains("sound: stop Streaming"), out);
        assertSame(options, TestClient.get().currentScreen);
    }

    @Test
    void withoutTheFileShowsTheErrorLine() throws Exception {
        String frame = runWithCredits(null, "open credits", "render");
        assertTrue(line(frame, "An error occurred while loading the credits.\"").contains("#FF7F7F7F"));
        // Only the Done label, the title and the error line; the page fits, so no scroll bar.
        assertEquals(3, frame.split("\ntext ").length - 1, frame);
        // The scroll bar is drawn starting at x 421, in the column that the drag test presses at x
        // 424.
        assertFalse(frame.contains("rect 421"), frame);
    }

    /** Runs the commands on a second client whose own classes read {@code credits} as credits.txt, or see none when null. */
    private static String runWithCredits(String credits, String... commands) throws Exception {
        // The folder or jar of the compiled main classes, from which the loader defines its own
        // copies.
        URL classes = ScreenCredits.class.getProtectionDomain().getCodeSource().getLocation();
        try (URLClassLoader loader = new URLClassLoader(new URL[] {classes}, ScreenCreditsTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Holds the per-name lock as ClassLoader.loadClass does, so two threads cannot
                // define the same class twice.
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    try {
                        return loaded != null ? loaded : findClass(name);
                    } catch (ClassNotFoundException e) {
                        return super.loadClass(name, resolve);
                    }
                }
            }

            @Override
            public InputStream getResourceAsStream(String name) {
                // Only credits.txt is replaced; returning null makes the file look missing.
                if (!name.equals("credits.txt")) return super.getResourceAsStream(name);
                return credits == null ? null : new ByteArrayInputStream(credits.getBytes(StandardCharsets.UTF_8));
            }
        }) {
            Class<?> client = loader.loadClass(Minecraft.class.getName());
            // Reflection is needed because this Minecraft class differs from the test's own and
            // cannot be cast to it.
            Object mc = client.getMethod("start", File.class).invoke(null, Files.createTempDirectory("client").toFile());
            Method command = client.getMethod("runCommand", String.class);
            // capture swaps System.out, which the second client shares because System comes from
            // the parent loader.
            return TestClient.capture(() -> {
                for (String typed : commands) {
                    command.invoke(mc, typed);
                }
                return null;
            });
        }
    }
}
