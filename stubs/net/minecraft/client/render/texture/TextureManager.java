// Stand-in for the texture manager: a loaded texture is only its path, which binding hands to the renderer stand-in.
package net.minecraft.client.render.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.render.renderer.GLRenderer;

public class TextureManager {
    private final Map<String, Texture> textures = new HashMap<>();

    public Texture loadTexture(String path) {
        return this.textures.computeIfAbsent(path, Texture::new);
    }

    public record Texture(String path) {
        public void bind() {
            GLRenderer.bindTexture(this.path);
        }
    }
}
