package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.GameSettings.ToggleableOption;

/** Picks the tooltip style that ScreenOptions draws tooltips in. */
public class TooltipPickerComponent extends ToggleableOptionComponent<String> {
    // Background ARGB and text RGB of each style, in the order of the option's values.
    private static final int[][] STYLES = {{0xF0100010, 0xFFFFFF}, {0xF0000000, 0xE0E0E0}, {0xF0E8E8E8, 0x202020}};

    public TooltipPickerComponent(ToggleableOption<String> option) {
        super(option);
    }

    /** Draws a tooltip box in the style GameSettings.TOOLTIP_STYLE holds. */
    public static void drawTooltip(ScreenOptions screen, String text, int x, int y) {
        int[] style = STYLES[GameSettings.TOOLTIP_STYLE.getIndex()];
        int width = screen.fontRenderer.stringWidth(text) + 6;
        screen.drawRect(x, y, x + width, y + 12, style[0]);
        screen.fontRenderer.renderWidthConstrained(text, x + 3, y + 2, width).setColor(style[1]).call();
    }
}
