package net.minecraft.client.gui.options.components;

import net.minecraft.client.option.GameSettings.ToggleableOption;

/** The difficulty button, stepping through the difficulties. */
public class DifficultyOptionComponent extends ToggleableOptionComponent<String> {
    public DifficultyOptionComponent(ToggleableOption<String> option) {
        super(option);
    }
}
