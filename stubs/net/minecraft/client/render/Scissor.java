// Stand-in for the renderer's scissor test: keeps the active clip box so the printed frame leaves out what lies outside it.
package net.minecraft.client.render;

import org.jetbrains.annotations.Nullable;

public class Scissor {
    private static int @Nullable [] box = null;

    public static void enable(int x, int y, int width, int height) {
        box = new int[] {x, y, x + width, y + height};
    }

    public static void disable() {
        box = null;
    }

    public static boolean visible(double x, double y) {
        return box == null || (x >= box[0] && x < box[2] && y >= box[1] && y < box[3]);
    }

    /** The part of the box inside the clip, or null when nothing of it is visible. */
    public static int @Nullable [] clip(int x1, int y1, int x2, int y2) {
        int[] clipped = box == null ? new int[] {x1, y1, x2, y2}
                : new int[] {Math.max(x1, box[0]), Math.max(y1, box[1]), Math.min(x2, box[2]), Math.min(y2, box[3])};
        return clipped[0] < clipped[2] && clipped[1] < clipped[3] ? clipped : null;
    }
}
