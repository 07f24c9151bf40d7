package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;

import java.util.List;

/** The selected asset packs; a click puts one back among the available ones. */
public class SelectedTexturePackListComponent extends ListComponent {
    @Override
    protected List<String> entries() {
        return List.copyOf(Minecraft.getMinecraft().texturePackList.selectedPacks);
    }

    @Override
    protected void clicked(String entry) {
        Minecraft.getMinecraft().texturePackList.deselect(entry);
    }
}
