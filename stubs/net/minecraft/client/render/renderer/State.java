// Stand-in for the renderer's GL capability names.
package net.minecraft.client.render.renderer;

public enum State {
    BLEND
}
