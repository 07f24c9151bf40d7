// Stand-in for the data dumper program: writes data.txt under <game dir>/dump.
package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.client.Minecraft;

public final class DataDumper {
    private DataDumper() {
    }

    public static void main(String[] args) {
        try {
            DumpFile.write(new File(Minecraft.getMinecraft().getMinecraftDir(), "dump"), "data.txt");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
