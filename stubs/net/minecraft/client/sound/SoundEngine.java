// Stand-in for the game's sound engine: music and effects on the stand-in sound system, background music when its countdown runs out.
package net.minecraft.client.sound;

import java.util.Random;

import net.minecraft.core.sound.SoundCategory;

import org.jetbrains.annotations.Nullable;
import paulscode.sound.SoundSystem;

public class SoundEngine {
    private static final String[] BACKGROUND_TRACKS = {"music.dawn", "music.drift", "music.hearth"};
    private static final int MUSIC_DELAY = 6000;

    @Nullable
    private static SoundSystem soundSystem = new SoundSystem();

    public int ticksBeforeMusic = MUSIC_DELAY;
    private final Random random = new Random();

    @Nullable
    public static SoundSystem getSoundSystem() {
        return soundSystem;
    }

    public void playMusic(String name, float x, float y, float z, float volume, float pitch) {
        if (soundSystem != null) {
            soundSystem.play("Streaming", name);
        }
    }

    public void stopMusic() {
        if (soundSystem != null) {
            soundSystem.stop("Streaming");
        }
    }

    /** An effect is short: it is printed on its category and takes no source. */
    public void playSound(String name, SoundCategory category, float volume, float pitch) {
        // In this stub, an effect only prints and opens no source on the sound system, so
        // playing() never sees it; the game plays effects through the sound system.
        if (soundSystem != null) {
            System.out.println("sound: play " + category + " " + name);
        }
    }

    public void destroy() {
        if (soundSystem != null) {
            soundSystem.cleanup();
            soundSystem = null;
        }
    }

    public void init() {
        soundSystem = new SoundSystem();
    }

    public void tick() {
        if (soundSystem == null) {
            return;
        }
        soundSystem.tick();
        if (--this.ticksBeforeMusic < 0 && !soundSystem.playing("BgMusic") && !soundSystem.playing("Streaming")) {
            soundSystem.play("BgMusic", BACKGROUND_TRACKS[this.random.nextInt(BACKGROUND_TRACKS.length)]);
            this.ticksBeforeMusic = MUSIC_DELAY;
        }
    }
}
