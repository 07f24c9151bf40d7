// Stand-in for the wiki dumper: writes wiki.txt under <game dir>/dump.
package net.betterthanadventure.utils;

import java.io.File;
import java.io.IOException;

public final class WikiDumper {
    private WikiDumper() {
    }

    public static void dump(File gameDir) throws IOException {
        DumpFile.write(new File(gameDir, "dump"), "wiki.txt");
    }
}
