// Stand-in for the controller setup screen: an empty screen over the one it was opened from.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenControllerSetup extends Screen {
    public ScreenControllerSetup(@Nullable Screen parent) {
        super(parent);
    }
}
