/*
 * An options row whose button flips a boolean option on each press and shows the translated on or
 * off text for its value.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.BooleanOption;
import net.minecraft.core.lang.I18n;

/** An on/off button. */
public class BooleanOptionComponent extends ButtonComponent {
    private final BooleanOption option;

    public BooleanOptionComponent(BooleanOption option) {
        super(option.getLabelKey());
        this.option = option;
    }

    @Override
    protected void pressed(ScreenOptions screen, int buttonX) {
        // Goes through the option's set method rather than writing the field.
        this.option.set(!this.option.value);
    }

    @Override
    protected String getButtonText() {
        return I18n.getInstance().translateKey(this.option.value ? "options.on" : "options.off");
    }
}
