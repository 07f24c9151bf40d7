package net.minecraft.client.gui.options.data;

import net.minecraft.core.item.ItemStack;

/** The developer page; its title is shown in red to set it apart from the player-facing pages. */
public class OptionsPageDebug extends OptionsPage {
    public OptionsPageDebug(String titleKey, ItemStack icon) {
        super(titleKey, icon);
    }

    @Override
    public String getTitle() {
        return "§c" + super.getTitle();
    }
}
