// Stand-in for the HUD editor: an empty screen over the one it was opened from.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenHudEditor extends Screen {
    public ScreenHudEditor(@Nullable Screen parent) {
        super(parent);
    }
}
