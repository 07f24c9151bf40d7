// Stand-in for a block: its name and its item stack.
package net.minecraft.core.block;

import net.minecraft.core.item.ItemStack;

public class Block {
    public final String name;

    public Block(String name) {
        this.name = name;
    }

    public ItemStack getDefaultStack() {
        return new ItemStack(this);
    }
}
