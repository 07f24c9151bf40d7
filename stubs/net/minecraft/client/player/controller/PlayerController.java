// Stand-in for the player controller: holds the client it acts for.
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;

public abstract class PlayerController {
    protected final Minecraft mc;

    protected PlayerController(Minecraft mc) {
        this.mc = mc;
    }
}
