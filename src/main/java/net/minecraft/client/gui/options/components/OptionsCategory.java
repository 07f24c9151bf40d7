/*
 * A 14 px row drawing a translated title in bold yellow; OptionsPage puts the components added
 * with withComponent right after it. Its label key is null, so search never matches it.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.core.lang.I18n;

import java.util.ArrayList;
import java.util.List;

/** A titled group; the page shows its title row, then its components. */
public class OptionsCategory extends OptionsComponent {
    private final String titleKey;
    public final List<OptionsComponent> components = new ArrayList<>();

    public OptionsCategory(String titleKey) {
        this.titleKey = titleKey;
    }

    /**
     * Returns this so a category can be built in one chained expression.
     */
    public OptionsCategory withComponent(OptionsComponent component) {
        this.components.add(component);
        return this;
    }

    @Override
    public int getHeight() {
        return 14;
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        screen.fontRenderer.renderWidthConstrained(I18n.getInstance().translateKey(this.titleKey), x, y + 4, width).setColor(0xFFFF55).setBold().call();
    }
}
