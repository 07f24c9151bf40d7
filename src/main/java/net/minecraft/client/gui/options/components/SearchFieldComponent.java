/*
 * Collects typed characters into a text row; ScreenOptions reads the text each frame to extend the
 * search page with matching controls.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import org.lwjgl.input.Keyboard;

/** The search text field; ScreenOptions lists the controls whose label contains its text. */
public class SearchFieldComponent extends OptionsComponent {
    private final StringBuilder text = new StringBuilder();

    public String getText() {
        return this.text.toString();
    }

    @Override
    public boolean keyPressed(char character, int key) {
        if (key == Keyboard.KEY_BACK) {
            if (!this.text.isEmpty())
                this.text.setLength(this.text.length() - 1);
            // Backspace is always taken, even on empty text, so it never reaches another row.
            return true;
        }
        // Characters below space, such as the one Escape gives, are declined so Escape can still
        // close the screen.
        if (character < ' ')
            return false;
        this.text.append(character);
        return true;
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        screen.drawRect(x, y, x + width, y + 20, 0xFFA0A0A0);
        screen.drawRect(x + 1, y + 1, x + width - 1, y + 19, 0xFF000000);
        screen.fontRenderer.renderWidthConstrained(this.text + "_", x + 5, y + 6, width - 10).setColor(0xE0E0E0).call();
    }
}
