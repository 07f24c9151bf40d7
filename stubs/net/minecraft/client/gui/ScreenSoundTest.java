// Stand-in for the sound test screen: an empty screen over the one it was opened from.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenSoundTest extends Screen {
    public ScreenSoundTest(@Nullable Screen parent) {
        super(parent);
    }
}
