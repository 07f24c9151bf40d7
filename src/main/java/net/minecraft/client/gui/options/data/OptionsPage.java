package net.minecraft.client.gui.options.data;

import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.OptionsComponent;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;

import java.util.ArrayList;
import java.util.List;

/** A page of the options screen: a title and its components in display order. */
public class OptionsPage {
    private final String titleKey;
    public final ItemStack icon;
    private final List<OptionsComponent> components = new ArrayList<>();

    public OptionsPage(String titleKey, ItemStack icon) {
        this.titleKey = titleKey;
        this.icon = icon;
    }

    public OptionsPage withComponent(OptionsComponent component) {
        this.components.add(component);
        return this;
    }

    public String getTitle() {
        return I18n.getInstance().translateKey(this.titleKey);
    }

    /** The components as shown, each category followed by its own components. */
    public List<OptionsComponent> getShownComponents() {
        List<OptionsComponent> shown = new ArrayList<>();
        for (OptionsComponent component : this.components) {
            shown.add(component);
            if (component instanceof OptionsCategory category)
                shown.addAll(category.components);
        }
        return shown;
    }
}
