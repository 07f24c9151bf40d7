package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.KeyBinding;
import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;

/** A key binding row: a click makes it wait, the next key pressed becomes the binding (Escape unbinds). */
public class KeyBindingComponent extends ButtonComponent {
    // The one row waiting for a key; a click on another row moves the wait there.
    @Nullable
    private static KeyBindingComponent waiting;
    private final KeyBinding option;

    public KeyBindingComponent(KeyBinding option) {
        super(option.getLabelKey());
        this.option = option;
    }

    @Override
    protected void pressed(ScreenOptions screen, int buttonX) {
        waiting = this;
    }

    @Override
    public boolean keyPressed(char character, int key) {
        if (waiting != this)
            return false;
        this.option.set(key == Keyboard.KEY_ESCAPE ? Keyboard.KEY_NONE : key);
        waiting = null;
        return true;
    }

    @Override
    protected String getButtonText() {
        String name = Keyboard.getKeyName(this.option.value);
        return waiting == this ? "> " + name + " <" : name;
    }
}
