package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.GameSettings.FloatOption;
import net.minecraft.core.lang.I18n;

/** The frame limit slider: whole frames per second from 10 to 260, where 260 means no limit. */
public class FramerateOptionComponent extends FloatOptionComponent {
    public FramerateOptionComponent(FloatOption option) {
        super(option, 10F, 260F);
    }

    @Override
    protected float valueAt(int buttonX) {
        return Math.round(super.valueAt(buttonX));
    }

    @Override
    protected String getButtonText() {
        return getValue() >= this.max ? I18n.getInstance().translateKey("options.framerate.unlimited") : Math.round(getValue()) + " FPS";
    }
}
