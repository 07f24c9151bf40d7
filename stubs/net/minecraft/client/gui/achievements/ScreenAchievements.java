// Stand-in for the achievements screen: an empty screen over its parent, given the stats counter.
package net.minecraft.client.gui.achievements;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.util.stats.StatsCounter;

import org.jetbrains.annotations.Nullable;

public class ScreenAchievements extends Screen {
    public ScreenAchievements(@Nullable Screen parent, StatsCounter stats) {
        super(parent);
    }
}
