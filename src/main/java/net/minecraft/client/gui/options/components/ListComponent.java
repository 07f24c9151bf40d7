/*
 * Draws each name from entries on its own 12 px line and maps a left click to the line under the
 * pointer, passing that name to clicked. The list is read again on every call, so height and lines
 * follow whatever a click changed.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.core.sound.SoundCategory;

import java.util.List;

/** A list of names, one a row; a click on a row acts on that name. */
public abstract class ListComponent extends OptionsComponent {
    private static final int ROW_HEIGHT = 12;

    protected abstract List<String> entries();

    protected abstract void clicked(String entry);

    /** Marked entries are drawn yellow, the others white. */
    protected boolean isMarked(String entry) {
        return false;
    }

    @Override
    public int getHeight() {
        // An empty list takes no height.
        return entries().size() * ROW_HEIGHT;
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        List<String> entries = entries();
        for (int i = 0; i < entries.size(); i++) {
            int color = isMarked(entries.get(i)) ? 0xFFFF55 : 0xFFFFFF;
            screen.fontRenderer.renderWidthConstrained(entries.get(i), x + 4, y + i * ROW_HEIGHT + 2, width - 8).setColor(color).call();
        }
    }

    @Override
    public boolean mouseClicked(ScreenOptions screen, int width, int mouseX, int mouseY, int mouseButton) {
        List<String> entries = entries();
        // floorDiv keeps a pointer above the list negative: mouseY -5 gives row -1, not 0.
        // Example: mouseY 30 gives row 2.
        int row = Math.floorDiv(mouseY, ROW_HEIGHT);
        if (mouseButton != 0 || mouseX < 0 || mouseX >= width || row < 0 || row >= entries.size())
            return false;
        screen.mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1F, 1F);
        clicked(entries.get(row));
        return true;
    }
}
