// Stand-in for LWJGL 2's OpenGL 4.1 bindings: uniform values are kept by location, nothing is sent to a GPU.
package org.lwjgl.opengl;

import java.util.HashMap;
import java.util.Map;

public class GL41 {
    public static final Map<Integer, Float> UNIFORMS = new HashMap<>();

    public static void glUniform1f(int location, float value) {
        UNIFORMS.put(location, value);
    }
}
