// Stand-in for the separate seed viewer program: prints the arguments it got.
package org.useless.seedviewer;

public final class SeedViewerMain {
    private SeedViewerMain() {
    }

    public static void main(String[] args) {
        System.out.println("seed viewer: " + String.join(" ", args));
    }
}
