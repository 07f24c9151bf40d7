// Stand-in for the local player: reads and adds stats on the client's stats counter.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.core.achievement.stat.Stat;

public class PlayerLocal {
    private final Minecraft mc;

    public PlayerLocal(Minecraft mc) {
        this.mc = mc;
    }

    public int getStat(Stat stat) {
        return this.mc.statsCounter.get(stat);
    }

    public void addStat(Stat stat, int amount) {
        this.mc.statsCounter.add(stat, amount);
    }
}
