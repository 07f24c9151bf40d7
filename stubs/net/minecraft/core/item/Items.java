// Stand-in for the item registry: the items the options pages show.
package net.minecraft.core.item;

import java.util.List;

public final class Items {
    public static final Item STATUE_STONE = new Item("statue_stone");
    public static final Item RECORD_CAT = new Item("record_cat");
    public static final Item FLAG = new Item("flag");
    public static final Item BOAT = new Item("boat");
    public static final Item WAND_MONSTER_SPAWNER = new Item("wand_monster_spawner");
    public static final Item PAINTING = new Item("painting");
    public static final Item BOOK = new Item("book");
    /**
     * This stub has only these seven items, while the game's item registry holds many more.
     */
    public static final List<Item> ALL = List.of(STATUE_STONE, RECORD_CAT, FLAG, BOAT, WAND_MONSTER_SPAWNER, PAINTING, BOOK);

    private Items() {
    }
}
