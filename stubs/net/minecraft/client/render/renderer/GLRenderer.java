// Stand-in for the OpenGL renderer: keeps the shader, tint, bound texture and GL state that the printed frame uses.
package net.minecraft.client.render.renderer;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.EnumSet;
import java.util.Set;

import net.minecraft.client.render.tessellator.TessellatorGeneral;

import org.jetbrains.annotations.Nullable;

public class GLRenderer {
    private static final TessellatorGeneral TESSELLATOR = new TessellatorGeneral();
    private static final Deque<Object[]> FRAMES = new ArrayDeque<>();
    private static final EnumSet<State> STATES = EnumSet.noneOf(State.class);

    @Nullable
    public static Shaders shader = null;
    @Nullable
    public static String texture = null;
    public static float[] color = {1F, 1F, 1F, 1F};

    public static TessellatorGeneral getTessellator() {
        return TESSELLATOR;
    }

    /** Saves the shader, tint and enabled states; popFrame puts them back. */
    public static void pushFrame() {
        FRAMES.push(new Object[] {shader, color.clone(), EnumSet.copyOf(STATES)});
    }

    @SuppressWarnings("unchecked")
    public static void popFrame() {
        Object[] frame = FRAMES.pop();
        shader = (Shaders) frame[0];
        color = (float[]) frame[1];
        STATES.clear();
        STATES.addAll((Set<State>) frame[2]);
    }

    public static void setShader(Shaders program) {
        shader = program;
    }

    public static void globalSetUniforms(Shaders program) {
        shader = program;
    }

    public static void setColor4f(float r, float g, float b, float a) {
        color = new float[] {r, g, b, a};
    }

    public static void enableState(State state) {
        STATES.add(state);
    }

    /**
     * Both factors are ignored in this stub, which only marks blending enabled, while the
     * renderer's own method passes them to the GL blend function.
     */
    public static void setBlendFunc(BlendFactor source, BlendFactor destination) {
        STATES.add(State.BLEND);
    }

    public static void bindTexture(String path) {
        texture = path;
    }
}
