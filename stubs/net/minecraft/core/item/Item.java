// Stand-in for an item: just its name.
package net.minecraft.core.item;

public class Item {
    public final String name;

    public Item(String name) {
        this.name = name;
    }
}
