/*
 * Lays out a labelled row around one button element, which is moved and relabelled on every
 * render. A left press over the enabled button plays the click sound and calls the subclass's
 * pressed hook. Subclasses supply the button text and the action, and may widen the button.
 */
package net.minecraft.client.gui.options.components;

import net.minecraft.client.gui.modelviewer.elements.ListenerButtonElement;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.sound.SoundCategory;
import org.jetbrains.annotations.Nullable;

/** A row with its label on the left and a button on the right that acts on a press. */
public abstract class ButtonComponent extends OptionsComponent {
    protected static final int BUTTON_WIDTH = 140;
    public final ListenerButtonElement button = new ListenerButtonElement(0, 0, 0, BUTTON_WIDTH, 20, "");
    private final String labelKey;

    protected ButtonComponent(String labelKey) {
        this.labelKey = labelKey;
    }

    protected int buttonWidth(int width) {
        return BUTTON_WIDTH;
    }

    /** The press position is given from the button's left edge. */
    protected abstract void pressed(ScreenOptions screen, int buttonX);

    protected abstract String getButtonText();

    protected boolean isOverButton(int width, int mouseX, int mouseY) {
        // Example: in a 300 px row the 140 px button spans row x 160 to 299 and y 0 to 19.
        return mouseX >= width - buttonWidth(width) && mouseX < width && mouseY >= 0 && mouseY < 20;
    }

    @Override
    public void render(ScreenOptions screen, int x, int y, int width, int mouseX, int mouseY) {
        int buttonWidth = buttonWidth(width);
        // The label gets the room left of the button less a 4 px gap; a full-width button leaves
        // none, so no label is drawn.
        if (buttonWidth < width)
            screen.fontRenderer.renderWidthConstrained(I18n.getInstance().translateKey(this.labelKey), x, y + 6, width - buttonWidth - 4).setColor(0xFFFFFF).call();
        this.button.x = x + width - buttonWidth;
        this.button.y = y;
        this.button.width = buttonWidth;
        this.button.text = getButtonText();
        // The button holds screen coordinates, so the row-relative pointer is shifted back before
        // the hover test.
        this.button.render(screen.fontRenderer, x + mouseX, y + mouseY);
    }

    @Override
    public boolean mouseClicked(ScreenOptions screen, int width, int mouseX, int mouseY, int mouseButton) {
        if (!this.button.enabled || mouseButton != 0 || !isOverButton(width, mouseX, mouseY))
            return false;
        screen.mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1F, 1F);
        // Example: with a 300 px row and mouseX 200, pressed gets 40.
        pressed(screen, mouseX - (width - buttonWidth(width)));
        return true;
    }

    @Override
    public @Nullable String getLabelKey() {
        return this.labelKey;
    }
}
