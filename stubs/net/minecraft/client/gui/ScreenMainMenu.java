// Stand-in for the main menu: an empty screen with no parent.
package net.minecraft.client.gui;

public class ScreenMainMenu extends Screen {
    public ScreenMainMenu() {
        super(null);
    }
}
