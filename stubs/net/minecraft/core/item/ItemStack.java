// Stand-in for an item stack: names the block or item it holds.
package net.minecraft.core.item;

import net.minecraft.core.block.Block;

public class ItemStack {
    public final String name;

    public ItemStack(Block block) {
        this.name = block.name;
    }

    public ItemStack(Item item) {
        this.name = item.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
