// Stand-in for the NBT editor: a screen over its parent that prints the tag it was given as SNBT.
package net.minecraft.client.gui.nbteditor;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.TagStringIO;
import net.minecraft.client.gui.Screen;

import org.jetbrains.annotations.Nullable;

public class ScreenNBTEditor extends Screen {
    public ScreenNBTEditor(@Nullable Screen parent, String title, CompoundBinaryTag tag, @Nullable Object owner) {
        super(parent);
        try {
            System.out.println("nbt editor: " + title + " " + TagStringIO.get().asString(tag));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
