// Stand-in for the stats counter: values per stat; wipe clears them only on the exact phrase.
package net.minecraft.client.util.stats;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.achievement.stat.Stat;

public class StatsCounter {
    private final Map<Stat, Integer> values = new HashMap<>();

    public int get(Stat stat) {
        return this.values.getOrDefault(stat, 0);
    }

    public void add(Stat stat, int amount) {
        System.out.println("stat: " + stat + " +" + amount + " = " + this.values.merge(stat, amount, Integer::sum));
    }

    public void wipe(String phrase) {
        if (!"I want to delete all the saved stats".equals(phrase)) {
            System.out.println("stats: wipe refused");
            return;
        }
        this.values.clear();
        System.out.println("stats: wiped");
    }
}
