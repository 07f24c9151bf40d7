// Stand-in for the model viewer: an empty screen with no parent.
package net.minecraft.client.gui.modelviewer;

import net.minecraft.client.gui.Screen;

public class ScreenModelViewer extends Screen {
    public ScreenModelViewer() {
        super(null);
    }
}
