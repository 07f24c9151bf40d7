// Stand-in for the GPU quad tessellator: prints each filled rectangle of the frame (box and colour), clipped to the Scissor box.
package net.minecraft.client.render.tessellator;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.render.Scissor;
import net.minecraft.client.render.renderer.GLRenderer;
import net.minecraft.client.render.renderer.Shaders;

public class TessellatorGeneral {
    private final List<String> rects = new ArrayList<>();
    private final List<double[]> vertices = new ArrayList<>();
    private int color = 0xFFFFFFFF;
    private int quadColor;

    /** A new batch starts in the renderer's tint, as an untinted quad would be drawn. */
    public void startDrawingQuads() {
        float[] tint = GLRenderer.color;
        this.color = (int) (tint[3] * 255) << 24 | (int) (tint[0] * 255) << 16 | (int) (tint[1] * 255) << 8 | (int) (tint[2] * 255);
        this.rects.clear();
        this.vertices.clear();
    }

    public void setColorOpaque3i(int r, int g, int b) {
        this.color = 0xFF000000 | (r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF);
    }

    public void setColorOpaque1i(int rgb) {
        this.color = 0xFF000000 | rgb;
    }

    public void setColor2i(int rgb, int alpha) {
        this.color = (alpha & 0xFF) << 24 | (rgb & 0xFFFFFF);
    }

    public void setColorRGBA_I(int argb) {
        this.color = argb;
    }

    public void drawRectangle(int x, int y, int width, int height) {
        this.addRect(x, y, x + width, y + height, "");
    }

    /** Every four vertices make one quad; it prints as its bounding box with the bound texture, unless the colour shader is on. */
    public void addVertexWithUV(double x, double y, double z, double u, double v) {
        if (this.vertices.isEmpty()) {
            this.quadColor = this.color;
        }
        this.vertices.add(new double[] {x, y});
        if (this.vertices.size() == 4) {
            double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
            for (double[] vertex : this.vertices) {
                minX = Math.min(minX, vertex[0]);
                minY = Math.min(minY, vertex[1]);
                maxX = Math.max(maxX, vertex[0]);
                maxY = Math.max(maxY, vertex[1]);
            }
            this.vertices.clear();
            int saved = this.color;
            this.color = this.quadColor;
            this.addRect((int) minX, (int) minY, (int) maxX, (int) maxY, GLRenderer.texture == null || GLRenderer.shader == Shaders.COLOR ? "" : " " + GLRenderer.texture);
            this.color = saved;
        }
    }

    private void addRect(int x1, int y1, int x2, int y2, String texture) {
        int[] box = Scissor.clip(x1, y1, x2, y2);
        if (box != null) {
            this.rects.add(String.format("rect %d %d %d %d #%08X%s", box[0], box[1], box[2], box[3], this.color, texture));
        }
    }

    public void draw() {
        this.rects.forEach(System.out::println);
        this.rects.clear();
        this.vertices.clear();
    }
}
