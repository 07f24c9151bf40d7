/*
 * Small numeric helpers: ceil casts Math.ceil to int, and each clamp returns min below the range,
 * max above it, otherwise the value.
 */
package net.minecraft.core.util.helper;

public final class MathHelper {
    public static int ceil(double value) {
        return (int) Math.ceil(value);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
