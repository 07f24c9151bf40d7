/*
 * Holds a button's box, label and enabled flag. Screens position it, draw it each frame with
 * render and test the pointer with isHovered; onClick runs the listener set through
 * setActionListener, or does nothing if none was set.
 */
package net.minecraft.client.gui.modelviewer.elements;

import net.minecraft.client.gui.Screen;
import net.minecraft.client.render.font.FontRenderer;

import org.jetbrains.annotations.Nullable;

/** A labelled button that runs its action listener when clicked. */
public class ListenerButtonElement {
    public int id;
    public int x;
    public int y;
    public int width;
    public int height;
    public String text;
    /**
     * A disabled button draws dark, ignores hover, and is passed over by Screen.mouseClicked and
     * ButtonComponent.mouseClicked.
     */
    public boolean enabled = true;
    @Nullable
    private Runnable actionListener;

    public ListenerButtonElement(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
    }

    public ListenerButtonElement setActionListener(@Nullable Runnable actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    /**
     * The box is half-open: with x 6 and width 100, mx 6 to 105 is inside and 106 is not.
     */
    public boolean isHovered(int mx, int my) {
        return mx >= this.x && my >= this.y && mx < this.x + this.width && my < this.y + this.height;
    }

    public void render(FontRenderer fontRenderer, int mx, int my) {
        boolean hovered = this.enabled && this.isHovered(mx, my);
        int fill = !this.enabled ? 0xFF2C2C2C : hovered ? 0xFF7E88BE : 0xFF6F6F6F;
        Screen.fill(this.x, this.y, this.x + this.width, this.y + this.height, fill);
        // Centres the text vertically by splitting the spare height evenly, rounding down.
        int textY = this.y + (this.height - fontRenderer.getFont().fontHeight()) / 2;
        int color = !this.enabled ? 0xA0A0A0 : hovered ? 0xFFFFA0 : 0xE0E0E0;
        fontRenderer.renderCentered(this.text, this.x + this.width / 2, textY).setColor(color).call();
    }

    public void onClick() {
        if (this.actionListener != null) {
            this.actionListener.run();
        }
    }
}
