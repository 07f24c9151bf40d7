/*
 * A row whose button takes its whole width, shows the translated label key as its text, and runs
 * the given action on a press.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.core.lang.I18n;

/** A full-width button that runs an action. */
public class ShortcutComponent extends ButtonComponent {
    public ShortcutComponent(String translationKey, Runnable action) {
        super(translationKey);
        this.button.setActionListener(action);
    }

    @Override
    protected int buttonWidth(int width) {
        return width;
    }

    @Override
    protected void pressed(ScreenOptions screen, int buttonX) {
        // onClick runs the listener set in the constructor.
        this.button.onClick();
    }

    @Override
    protected String getButtonText() {
        return I18n.getInstance().translateKey(getLabelKey());
    }
}
