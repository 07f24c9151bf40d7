// Stand-in for the game's NBT reader: hands gzip-compressed NBT on to adventure-nbt.
package com.mojang.nbt;

import java.io.IOException;
import java.io.InputStream;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;

public final class NbtIo {
    private NbtIo() {
    }

    public static CompoundBinaryTag readCompressed(InputStream stream) throws IOException {
        return BinaryTagIO.reader().read(stream, BinaryTagIO.Compression.GZIP);
    }
}
