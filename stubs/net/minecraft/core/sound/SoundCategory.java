// Stand-in for the game's sound categories: the channel a sound effect is played on.
package net.minecraft.core.sound;

public enum SoundCategory {
    GUI_SOUNDS
}
