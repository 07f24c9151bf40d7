// Stand-in for the dumpers' output: writes one file listing the stand-in blocks and items.
package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.Items;

final class DumpFile {
    private DumpFile() {
    }

    /** Writes folder/fileName (creating the folder) and returns the folder. */
    static File write(File folder, String fileName) throws IOException {
        StringBuilder text = new StringBuilder();
        Blocks.ALL.forEach(block -> text.append("block ").append(block.name).append('\n'));
        Items.ALL.forEach(item -> text.append("item ").append(item.name).append('\n'));
        File file = new File(folder, fileName);
        Files.createDirectories(folder.toPath());
        Files.writeString(file.toPath(), text);
        System.out.println("dump: wrote " + file);
        return folder;
    }
}
