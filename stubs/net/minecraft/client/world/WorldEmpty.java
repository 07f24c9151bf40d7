// Stand-in for the empty client world the model viewer runs in.
package net.minecraft.client.world;

import net.minecraft.core.world.World;

public class WorldEmpty extends World {
    public static final WorldEmpty INSTANCE = new WorldEmpty();

    private WorldEmpty() {
        super(true);
    }
}
