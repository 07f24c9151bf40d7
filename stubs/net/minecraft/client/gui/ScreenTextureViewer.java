// Stand-in for the texture viewer: an empty screen over the one it was opened from.
package net.minecraft.client.gui;

import org.jetbrains.annotations.Nullable;

public class ScreenTextureViewer extends Screen {
    public ScreenTextureViewer(@Nullable Screen parent) {
        super(parent);
    }
}
