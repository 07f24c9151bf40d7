// Stand-in for the paulscode sound library: named sources that play for a fixed number of ticks, printing what starts, stops and ends.
package paulscode.sound;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class SoundSystem {
    /** How many ticks a played source lasts before it ends by itself. */
    public static final int SOURCE_TICKS = 100;

    private final Map<String, Integer> ticksLeft = new TreeMap<>();

    public SoundSystem() {
        System.out.println("sound: system started");
    }

    /** Plays a sound on a source, replacing what the source played. */
    public void play(String source, String sound) {
        this.ticksLeft.put(source, SOURCE_TICKS);
        System.out.println("sound: play " + source + " " + sound);
    }

    public boolean playing(String source) {
        return this.ticksLeft.containsKey(source);
    }

    public void stop(String source) {
        if (this.ticksLeft.remove(source) != null) {
            System.out.println("sound: stop " + source);
        }
    }

    /** Advances every source by one tick; a source whose time is up ends. */
    public void tick() {
        Iterator<Map.Entry<String, Integer>> it = this.ticksLeft.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Integer> entry = it.next();
            int left = entry.getValue() - 1;
            if (left > 0) {
                entry.setValue(left);
            } else {
                it.remove();
                System.out.println("sound: end " + entry.getKey());
            }
        }
    }

    public void cleanup() {
        this.ticksLeft.clear();
        System.out.println("sound: system shut down");
    }
}
