// Stand-in for the font tester: an empty screen over the one it was opened from.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenFontTest extends Screen {
    public ScreenFontTest(@Nullable Screen parent) {
        super(parent);
    }
}
