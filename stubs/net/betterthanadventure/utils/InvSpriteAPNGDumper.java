// Stand-in for the animated inventory sprite dumper: writes sprites.txt into <game dir>/dump/invsprite_apng and returns that folder.
package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;

public final class InvSpriteAPNGDumper {
    private InvSpriteAPNGDumper() {
    }

    public static File dump(File gameDir) throws IOException {
        return DumpFile.write(new File(gameDir, "dump/invsprite_apng"), "sprites.txt");
    }
}
