package net.minecraft.client.gui.options.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings.ToggleableOption;
import net.minecraft.core.world.World;

/** The difficulty button; locked while in a client-side world, whose server decides the difficulty. */
public class DifficultyOptionComponent extends ToggleableOptionComponent<String> {
    public DifficultyOptionComponent(ToggleableOption<String> option) {
        super(option);
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        World world = Minecraft.getMinecraft().currentWorld;
        this.button.enabled = world == null || !world.isClientSide;
        super.render(screen, x, y, width, mouseX, mouseY);
    }
}
