// Stand-in for the renderer's shader programs: named programs whose uniforms get a location on first use.
package net.minecraft.client.render.renderer;

import java.util.ArrayList;
import java.util.List;

public class Shaders {
    public static final Shaders COLOR = new Shaders("color");
    public static final Shaders FONT = new Shaders("font");

    public final String name;
    private final List<String> uniforms = new ArrayList<>();

    private Shaders(String name) {
        this.name = name;
    }

    public int getUniform(String uniform) {
        if (!this.uniforms.contains(uniform)) {
            this.uniforms.add(uniform);
        }
        return this.uniforms.indexOf(uniform);
    }
}
