package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.FloatOption;
import net.minecraft.core.util.helper.MathHelper;

import java.util.Locale;

/** A slider over [min, max] (0..1 unless given); a press sets the value and dragging follows the pointer. */
public class FloatOptionComponent extends ButtonComponent {
    protected final FloatOption option;
    protected final float min;
    protected final float max;
    private boolean dragging;

    public FloatOptionComponent(FloatOption option) {
        this(option, 0F, 1F);
    }

    public FloatOptionComponent(FloatOption option, float min, float max) {
        super(option.getLabelKey());
        this.option = option;
        this.min = min;
        this.max = max;
    }

    /** The value shown: the option's value clamped into the range, whatever a file or another control set. */
    protected float getValue() {
        return MathHelper.clamp(this.option.value, this.min, this.max);
    }

    /** The value under a point of the button; the 8 px knob's centre runs from 4 to width - 4. */
    protected float valueAt(int buttonX) {
        float t = MathHelper.clamp((buttonX - 4) / (float) (BUTTON_WIDTH - 8), 0F, 1F);
        return this.min + t * (this.max - this.min);
    }

    @Override
    protected void pressed(ScreenOptions screen, int buttonX) {
        this.dragging = true;
        this.option.set(valueAt(buttonX));
    }

    @Override
    public boolean mouseReleased(int width, int mouseX, int mouseY) {
        if (!this.dragging)
            return false;
        this.option.set(valueAt(mouseX - (width - BUTTON_WIDTH)));
        this.dragging = false;
        return true;
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        if (this.dragging)
            this.option.set(valueAt(mouseX - (width - BUTTON_WIDTH)));
        super.render(screen, x, y, width, mouseX, mouseY);
        int knobX = this.button.x + Math.round((getValue() - this.min) / (this.max - this.min) * (BUTTON_WIDTH - 8));
        screen.drawRect(knobX, y, knobX + 8, y + 20, 0xFFC0C0C0);
    }

    @Override
    protected String getButtonText() {
        return String.format(Locale.ROOT, this.max - this.min > 10F ? "%.0f" : "%.2f", getValue());
    }
}
