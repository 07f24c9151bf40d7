// Stand-in for the inventory sprite dumper: writes sprites.txt into <game dir>/dump/invsprite and returns that folder.
package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;

public final class InvSpriteDumper {
    private InvSpriteDumper() {
    }

    public static File dump(File gameDir) throws IOException {
        return DumpFile.write(new File(gameDir, "dump/invsprite"), "sprites.txt");
    }
}
