// Stand-in for LWJGL 2's mouse device: the wheel delta that the start sets for the next frame.
package org.lwjgl.input;

public class Mouse {
    private static int dWheel = 0;

    /** Returns the wheel movement since the last call and clears it. */
    public static int getDWheel() {
        int delta = dWheel;
        dWheel = 0;
        return delta;
    }

    public static void setDWheel(int delta) {
        dWheel = delta;
    }
}
