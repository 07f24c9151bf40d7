/*
 * An options page subclass that only forwards its title key and icon to OptionsPage.
 */
package net.minecraft.client.gui.options.data;

import net.minecraft.core.item.ItemStack;

/** The developer page. */
public class OptionsPageDebug extends OptionsPage {
    public OptionsPageDebug(String titleKey, ItemStack icon) {
        super(titleKey, icon);
    }
}
