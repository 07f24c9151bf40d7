// Stand-in for a statistic: just its name.
package net.minecraft.core.achievement.stat;

public class Stat {
    public final String name;

    public Stat(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
