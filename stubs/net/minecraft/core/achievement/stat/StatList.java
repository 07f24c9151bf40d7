// Stand-in for the list of statistics: a handful of them.
package net.minecraft.core.achievement.stat;

import java.util.List;

public final class StatList {
    private static final List<Stat> ALL = List.of(new Stat("startGame"), new Stat("jump"),
            new Stat("walkOneCm"), new Stat("mobKills"), new Stat("openInventory"));

    private StatList() {
    }

    public static List<Stat> getAllStats() {
        return ALL;
    }
}
