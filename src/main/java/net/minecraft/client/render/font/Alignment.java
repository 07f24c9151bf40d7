/*
 * Horizontal placement of text, passed to the width-constrained draws.
 */
package net.minecraft.client.render.font;

public enum Alignment {
    LEFT,
    CENTERED,
    RIGHT
}
