/*
 * One eagerly created shared instance keeps options pages in an ArrayList: register appends to it,
 * and getPages returns a read-only view that also shows pages registered later.
 */
package net.minecraft.client.gui.options.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The options pages in the order they were registered. */
public final class OptionsPageRegistry {
    private static final OptionsPageRegistry INSTANCE = new OptionsPageRegistry();
    private final List<OptionsPage> pages = new ArrayList<>();

    public static OptionsPageRegistry getInstance() {
        return INSTANCE;
    }

    public void register(OptionsPage page) {
        // There is no duplicate check, so a page added twice appears twice.
        this.pages.add(page);
    }

    public List<OptionsPage> getPages() {
        return Collections.unmodifiableList(this.pages);
    }
}
