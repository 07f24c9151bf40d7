package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import org.jetbrains.annotations.Nullable;

/**
 * One row of an options page. ScreenOptions stacks the rows; mouseX/mouseY are relative to
 * the row's top left corner.
 */
public abstract class OptionsComponent {
    public int getHeight() {
        return 20;
    }

    public abstract void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY);

    /** Returns whether the press was taken. */
    public boolean mouseClicked(ScreenOptions screen, int width, int mouseX, int mouseY, int mouseButton) {
        return false;
    }

    public boolean mouseReleased(int width, int mouseX, int mouseY) {
        return false;
    }

    /** Returns whether the key was taken; a key nobody takes goes to the screen (Escape leaves). */
    public boolean keyPressed(char character, int key) {
        return false;
    }

    public @Nullable String getTooltipTranslationKey() {
        return null;
    }

    /** The label the search page matches, or null for rows that are not searched. */
    public @Nullable String getLabelKey() {
        return null;
    }
}
