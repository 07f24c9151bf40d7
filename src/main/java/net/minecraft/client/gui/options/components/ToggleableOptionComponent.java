package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.ToggleableOption;

/** A button stepping through the option's values. */
public class ToggleableOptionComponent<T> extends ButtonComponent {
    protected final ToggleableOption<T> option;
    private boolean applyOnRelease;
    // Set by a press when the step waits for a release over the button.
    private boolean pending;

    public ToggleableOptionComponent(ToggleableOption<T> option) {
        super(option.getLabelKey());
        this.option = option;
    }

    /** Makes the value change when the button is released over it instead of when it is pressed. */
    public ToggleableOptionComponent<T> applyOnRelease() {
        this.applyOnRelease = true;
        return this;
    }

    @Override
    protected void pressed(ScreenOptions screen, int buttonX) {
        if (this.applyOnRelease)
            this.pending = true;
        else
            this.option.cycle(1);
    }

    @Override
    public boolean mouseReleased(int width, int mouseX, int mouseY) {
        if (!this.pending)
            return false;
        if (isOverButton(width, mouseX, mouseY))
            this.option.cycle(1);
        this.pending = false;
        return true;
    }

    @Override
    protected String getButtonText() {
        return this.option.getLabel();
    }
}
