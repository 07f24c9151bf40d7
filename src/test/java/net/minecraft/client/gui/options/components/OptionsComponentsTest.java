/*
 * Calls the controls directly against a standalone ScreenOptions and rows 300 wide, without
 * rendering; press passes y 10 and a mouse button index, 0 being left. The settings are the static
 * GameSettings values, so each test first sets what it reads.
 */
package net.minecraft.client.gui.options.components;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.TestClient;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The rules the controls rest on, on rows 300 wide whose button spans x 160..300. */
class OptionsComponentsTest {
    private static final int WIDTH = 300;
    private final Minecraft mc = TestClient.get();
    private final ScreenOptions screen = new ScreenOptions(null);

    private boolean press(OptionsComponent component, int x, int button) {
        return component.mouseClicked(this.screen, WIDTH, x, 10, button);
    }

    @Test
    void slidersSetValuesWithinTheirRangeAndClamp() {
        // The range -0.5 to 1 spans the button, x 160 to 300. A press at 0 misses the button, so
        // its release is refused; a press at 160 dragged to 100 clamps to the minimum, and
        // releasing at 299 reaches the maximum.
        FloatOptionComponent height = new FloatOptionComponent(GameSettings.CLOUD_HEIGHT, -0.5F, 1F);
        press(height, 0, 0);
        assertFalse(height.mouseReleased(WIDTH, 0, 10));
        press(height, 160, 0);
        assertTrue(height.mouseReleased(WIDTH, 100, 10));
        assertEquals(-0.5F, GameSettings.CLOUD_HEIGHT.value);
        press(height, 299, 0);
        height.mouseReleased(WIDTH, 299, 10);
        assertEquals(1F, GameSettings.CLOUD_HEIGHT.value);
        // With a 0 to 1 range, x 230 gives (230 - 160) / 140 = 0.5.
        press(new FloatOptionComponent(GameSettings.FOV), 230, 0);
        assertEquals(0.5F, GameSettings.FOV.value, 0.01F);
        GameSettings.CLOUD_HEIGHT.set(7F);
        // The text clamps a value set outside the range: 7 shows as "1.00", with two decimals.
        assertEquals("1.00", height.getButtonText());
        FramerateOptionComponent fps = new FramerateOptionComponent(GameSettings.CUSTOM_FPS_LIMIT);
        // x 200 sets 78 FPS, and the right end of the button shows Unlimited instead of a number.
        press(fps, 200, 0);
        assertEquals(78F, GameSettings.CUSTOM_FPS_LIMIT.value);
        assertEquals("78 FPS", fps.getButtonText());
        press(fps, 299, 0);
        assertEquals("Unlimited", fps.getButtonText());
    }

    @Test
    void cyclingStepsForwardAndWraps() {
        GameSettings.BLOOM.set("High");
        ToggleableOptionComponent<String> bloom = new ToggleableOptionComponent<>(GameSettings.BLOOM);
        // A left click on the button cycles forward and wraps from High to Off; a right click or a
        // click left of the button is refused and leaves the value as it is.
        assertTrue(press(bloom, 200, 0));
        assertEquals("Off", GameSettings.BLOOM.value);
        assertFalse(press(bloom, 200, 1));
        assertFalse(press(bloom, 100, 0));
        assertEquals("Off", GameSettings.BLOOM.value);
    }

    @Test
    void applyOnReleaseChangesOnlyOnAReleaseOverTheButton() {
        GameSettings.LEAVES_QUALITY.set("Fast");
        // With applyOnRelease the press changes nothing; a release over the button applies the
        // next value. A release at y 40, off the row, still ends the press but applies nothing,
        // after which a further release has no press to end and is refused.
        ToggleableOptionComponent<String> leaves = new ToggleableOptionComponent<>(GameSettings.LEAVES_QUALITY).applyOnRelease();
        press(leaves, 200, 0);
        assertEquals("Fast", GameSettings.LEAVES_QUALITY.value);
        assertTrue(leaves.mouseReleased(WIDTH, 200, 10));
        assertEquals("Fancy", GameSettings.LEAVES_QUALITY.value);
        press(leaves, 200, 0);
        assertTrue(leaves.mouseReleased(WIDTH, 200, 40));
        assertFalse(leaves.mouseReleased(WIDTH, 200, 10));
        assertEquals("Fancy", GameSettings.LEAVES_QUALITY.value);
    }

    @Test
    void theLastClickedKeyBindingTakesTheNextKey() {
        KeyBindingComponent zoom = new KeyBindingComponent(GameSettings.KEY_ZOOM);
        KeyBindingComponent fly = new KeyBindingComponent(GameSettings.KEY_FLY);
        // No binding waits before it is clicked, so the key is refused.
        assertFalse(zoom.keyPressed('z', Keyboard.KEY_Z));
        press(zoom, 200, 0);
        // Pressing the second binding leaves only it waiting, so the first refuses the next key
        // and the waiting one shows its key between "> <".
        press(fly, 200, 0);
        assertFalse(zoom.keyPressed('z', Keyboard.KEY_Z));
        assertEquals("> NONE <", fly.getButtonText());
        assertTrue(fly.keyPressed('v', Keyboard.KEY_V));
        assertEquals(Keyboard.KEY_V, GameSettings.KEY_FLY.value);
        assertEquals("V", fly.getButtonText());
        // Taking a key ends the wait, so the next key is refused.
        assertFalse(fly.keyPressed('b', Keyboard.KEY_B));
    }

    @Test
    void optionsFileHasOneLinePerOptionAndSkipsWhatItCannotRead() throws IOException {
        // The file holds one "name:value" line per option. Loading applies the readable lines and
        // skips an unknown name, a line without a separator and values that do not parse or are
        // not allowed, keeping what was set before: gamma stays 0.75, bloom stays Low.
        GameSettings.KEY_FORWARD.set(Keyboard.KEY_UP);
        GameSettings.saveOptions();
        File file = new File(this.mc.getMinecraftDir(), "options.txt");
        List<String> lines = Files.readAllLines(file.toPath());
        assertTrue(lines.containsAll(List.of("key_forward:UP", "font:Default", "chatvisibility:Shown")), lines.toString());
        assertTrue(lines.stream().allMatch(line -> line.matches("[a-z0-9_]+:.+")));
        Files.write(file.toPath(), List.of("fov:0.25", "gamma:bright", "bloom:Blinding", "nonsense:1", "no separator", "key_forward:W"));
        GameSettings.GAMMA.set(0.75F);
        GameSettings.BLOOM.set("Low");
        GameSettings.loadOptions();
        assertEquals(0.25F, GameSettings.FOV.value);
        assertEquals(0.75F, GameSettings.GAMMA.value);
        assertEquals("Low", GameSettings.BLOOM.value);
        assertEquals(Keyboard.KEY_W, GameSettings.KEY_FORWARD.value);
    }
}
