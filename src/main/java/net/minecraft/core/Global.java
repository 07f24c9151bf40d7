package net.minecraft.core;

/**
 * State shared with code that has no reference to the client.
 */
public final class Global {
    /**
     * The running client, set by the debug buttons that start tools outside the options screen.
     */
    public static Object accessor;

    private Global() {
    }
}
