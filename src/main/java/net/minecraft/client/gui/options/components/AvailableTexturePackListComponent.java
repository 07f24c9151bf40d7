package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;

import java.util.List;

/** The asset packs in the packs folder that are not selected; a click selects one. */
public class AvailableTexturePackListComponent extends ListComponent {
    @Override
    protected List<String> entries() {
        return Minecraft.getMinecraft().texturePackList.availablePacks();
    }

    @Override
    protected void clicked(String entry) {
        Minecraft.getMinecraft().texturePackList.select(entry);
    }
}
