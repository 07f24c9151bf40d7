// Stand-in for the block registry: the blocks the options pages show.
package net.minecraft.core.block;

import java.util.List;

public final class Blocks {
    public static final Block GRASS_RETRO = new Block("grass_retro");
    public static final Block GLASS = new Block("glass");
    public static final Block BEDROCK = new Block("bedrock");
    public static final List<Block> ALL = List.of(GRASS_RETRO, GLASS, BEDROCK);

    private Blocks() {
    }
}
