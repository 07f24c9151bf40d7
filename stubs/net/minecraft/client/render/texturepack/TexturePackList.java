// Stand-in for the texture pack list: packs in <game dir>/texturepacks, a selection, applying it prints.
package net.minecraft.client.render.texturepack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TexturePackList {
    public final List<String> selectedPacks = new ArrayList<>();
    private final File folder;

    public TexturePackList(File gameDir) {
        this.folder = new File(gameDir, "texturepacks");
    }

    public List<String> availablePacks() {
        String[] names = this.folder.list();
        List<String> packs = new ArrayList<>(names == null ? List.of() : List.of(names));
        packs.removeAll(this.selectedPacks);
        packs.sort(null);
        return packs;
    }

    public void select(String pack) {
        if (!this.selectedPacks.contains(pack))
            this.selectedPacks.add(pack);
    }

    public void deselect(String pack) {
        this.selectedPacks.remove(pack);
    }

    /**
     * In this stub, applying only prints the selection, while the game reloads its textures from
     * the selected packs.
     */
    public void refreshIfReady() {
        System.out.println("texture packs: applied " + this.selectedPacks);
    }
}
