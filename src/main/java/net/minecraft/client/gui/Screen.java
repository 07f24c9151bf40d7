package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.modelviewer.elements.ListenerButtonElement;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;
import net.minecraft.client.render.tessellator.TessellatorGeneral;
import net.minecraft.core.sound.SoundCategory;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;

/** A screen: its buttons, Escape back to the parent, and the draw helpers the screens share. */
public class Screen {
    public Minecraft mc;
    public int width;
    public int height;
    public FontRenderer fontRenderer;
    public float zLevel;
    @Nullable
    public final Screen parentScreen;
    public final List<ListenerButtonElement> buttons = new ArrayList<>();

    public Screen(@Nullable Screen parentScreen) {
        this.parentScreen = parentScreen;
        // Screens measure their text while they are built, before displayScreen sets them up.
        this.mc = Minecraft.getMinecraft();
        this.fontRenderer = this.mc == null ? null : this.mc.fontRenderer;
    }

    public void init() {
        // A plain screen has no buttons to lay out.
    }

    public void tick() {
        // A plain screen has nothing that changes over time.
    }

    public void removed() {
        // A plain screen holds nothing to release.
    }

    public void render(int mx, int my, float partialTick) {
        for (ListenerButtonElement button : this.buttons) {
            button.render(this.fontRenderer, mx, my);
        }
    }

    public void add(ListenerButtonElement button) {
        this.buttons.add(button);
    }

    public void mouseClicked(int mx, int my, int buttonNum) {
        if (buttonNum != 0) {
            return;
        }
        for (ListenerButtonElement button : this.buttons) {
            if (button.enabled && button.isHovered(mx, my)) {
                this.mc.sndManager.playSound("random.click", SoundCategory.GUI_SOUNDS, 1F, 1F);
                // The action may show another screen or rebuild this one's buttons: stop here.
                button.onClick();
                return;
            }
        }
    }

    public void mouseReleased(int mx, int my, int buttonNum) {
        // Buttons act on the press; a plain screen ignores the release.
    }

    public void keyPressed(char eventCharacter, int eventKey, int mx, int my) {
        if (eventKey == Keyboard.KEY_ESCAPE) {
            this.mc.displayScreen(this.parentScreen);
        }
    }

    public void renderBackground() {
        this.drawRect(0, 0, this.width, this.height, 0xFF101010);
    }

    public void drawStringCenteredNoShadow(FontRenderer fontRenderer, String text, int x, int y, int rgb) {
        fontRenderer.renderCentered(text, x, y).setZ(this.zLevel).setColor(rgb).call();
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height, double uScale, double vScale) {
        TessellatorGeneral t = GLRenderer.getTessellator();
        t.startDrawingQuads();
        t.addVertexWithUV(x, y + height, this.zLevel, u * uScale, (v + height) * vScale);
        t.addVertexWithUV(x + width, y + height, this.zLevel, (u + width) * uScale, (v + height) * vScale);
        t.addVertexWithUV(x + width, y, this.zLevel, (u + width) * uScale, v * vScale);
        t.addVertexWithUV(x, y, this.zLevel, u * uScale, v * vScale);
        t.draw();
    }

    public void drawGradientRect(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) {
        GLRenderer.pushFrame();
        GLRenderer.setShader(Shaders.COLOR);
        TessellatorGeneral t = GLRenderer.getTessellator();
        t.startDrawingQuads();
        // The colour shader ignores the UVs; the vertex colours make the gradient.
        t.setColorRGBA_I(argbTop);
        t.addVertexWithUV(x2, y1, this.zLevel, 0, 0);
        t.addVertexWithUV(x1, y1, this.zLevel, 0, 0);
        t.setColorRGBA_I(argbBottom);
        t.addVertexWithUV(x1, y2, this.zLevel, 0, 0);
        t.addVertexWithUV(x2, y2, this.zLevel, 0, 0);
        t.draw();
        GLRenderer.popFrame();
    }

    public void drawRect(int x1, int y1, int x2, int y2, int argb) {
        fill(x1, y1, x2, y2, argb);
    }

    /** Fills a box with one colour, untextured. */
    public static void fill(int x1, int y1, int x2, int y2, int argb) {
        GLRenderer.pushFrame();
        GLRenderer.setShader(Shaders.COLOR);
        TessellatorGeneral t = GLRenderer.getTessellator();
        t.startDrawingQuads();
        t.setColorRGBA_I(argb);
        t.drawRectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
        t.draw();
        GLRenderer.popFrame();
    }
}
