package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.ToggleableOption;

/** A button stepping through the option's values: forward with the left button, back with the right. */
public class ToggleableOptionComponent<T> extends ButtonComponent {
    protected final ToggleableOption<T> option;
    private boolean applyOnRelease;
    // The step a press armed, applied on a release over the button (0: nothing armed).
    private int pendingStep;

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
    protected void pressed(ScreenOptions screen, int buttonX, int mouseButton) {
        int step = mouseButton == 1 ? -1 : 1;
        if (this.applyOnRelease)
            this.pendingStep = step;
        else
            this.option.cycle(step);
    }

    @Override
    public boolean mouseReleased(int width, int mouseX, int mouseY) {
        if (this.pendingStep == 0)
            return false;
        if (isOverButton(width, mouseX, mouseY))
            this.option.cycle(this.pendingStep);
        this.pendingStep = 0;
        return true;
    }

    @Override
    protected String getButtonText() {
        return this.option.getLabel();
    }
}
