// Stand-in for the game world: its side, level data (the cheats flag) and command manager.
package net.minecraft.core.world;

/**
 * This stub world holds only a side flag, level data and a command manager, none of the game's
 * blocks or entities.
 */
public class World {
    public final boolean isClientSide;
    private final LevelData levelData = new LevelData();
    private final CommandManager commandManager = new CommandManager();

    public World(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public LevelData getLevelData() {
        return this.levelData;
    }

    public CommandManager getCommandManager() {
        return this.commandManager;
    }

    public static class LevelData {
        private boolean cheatsEnabled;

        public boolean getCheatsEnabled() {
            return this.cheatsEnabled;
        }

        public void setCheatsEnabled(boolean cheatsEnabled) {
            this.cheatsEnabled = cheatsEnabled;
            System.out.println("cheats: " + cheatsEnabled);
        }
    }

    public static class CommandManager {
        public void reload() {
            System.out.println("commands: reloaded");
        }
    }
}
