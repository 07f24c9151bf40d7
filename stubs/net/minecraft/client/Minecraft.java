// Stand-in for the game client: holds the state the screens read, shows screens, and is the start, which takes one typed command a line.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.entity.player.PlayerLocal;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.ScreenCredits;
import net.minecraft.client.gui.ScreenMainMenu;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.data.OptionsPages;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.render.font.FontRenderer;
import net.minecraft.client.render.font.FontRendererDefault;
import net.minecraft.client.render.texture.TextureManager;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.util.stats.StatsCounter;
import net.minecraft.core.world.World;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Minecraft {
    private static Minecraft instance;

    private final File minecraftDir;

    @Nullable
    public Screen currentScreen;
    @Nullable
    public World currentWorld;
    @Nullable
    public PlayerLocal thePlayer;
    @Nullable
    public PlayerController playerController;
    public final SoundEngine sndManager = new SoundEngine();
    public final TextureManager textureManager = new TextureManager();
    public final TexturePackList texturePackList;
    public final StatsCounter statsCounter = new StatsCounter();
    public final FontRenderer fontRenderer = new FontRendererDefault();
    public int mouseX = 0;
    public int mouseY = 0;

    private Minecraft(File minecraftDir) {
        this.minecraftDir = minecraftDir;
        this.texturePackList = new TexturePackList(minecraftDir);
    }

    public static Minecraft getMinecraft() {
        return instance;
    }

    /** Creates the client in the game directory, loads the options, registers the options pages and shows the main menu. */
    public static Minecraft start(File minecraftDir) {
        minecraftDir.mkdirs();
        instance = new Minecraft(minecraftDir);
        instance.fontRenderer.init();
        GameSettings.loadOptions();
        OptionsPages.init();
        instance.displayScreen(new ScreenMainMenu());
        return instance;
    }

    /**
     * Unlike the game's main, no window or game loop is opened here; the loop ends at end of input
     * or at quit.
     */
    public static void main(String[] args) throws IOException {
        Minecraft mc = start(new File(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && mc.runCommand(line)) {
            System.out.flush();
        }
    }

    /** Runs one typed command; false once it is quit. An exception from the screen is printed and the start goes on. */
    public boolean runCommand(String line) {
        String command = line.trim();
        String[] words = command.split("\\s+");
        String argument = command.contains(" ") ? command.substring(command.indexOf(' ') + 1) : "";
        try {
            switch (words[0]) {
                case "quit":
                    return false;
                case "open":
                    this.displayScreen(switch (argument) {
                        case "credits" -> new ScreenCredits(this.currentScreen);
                        case "options" -> new ScreenOptions(this.currentScreen);
                        case "menu" -> new ScreenMainMenu();
                        default -> throw new IllegalArgumentException("Unknown screen: " + argument);
                    });
                    break;
                case "render":
                    System.out.println("frame: " + this.currentScreen.getClass().getSimpleName());
                    this.currentScreen.render(this.mouseX, this.mouseY, 0F);
                    break;
                case "move":
                    this.mouseX = Integer.parseInt(words[1]);
                    this.mouseY = Integer.parseInt(words[2]);
                    break;
                case "press", "release", "click": {
                    this.mouseX = Integer.parseInt(words[1]);
                    this.mouseY = Integer.parseInt(words[2]);
                    int button = words.length > 3 ? Integer.parseInt(words[3]) : 0;
                    Screen screen = this.currentScreen;
                    if (!words[0].equals("release")) {
                        screen.mouseClicked(this.mouseX, this.mouseY, button);
                    }
                    if (!words[0].equals("press")) {
                        screen.mouseReleased(this.mouseX, this.mouseY, button);
                    }
                    break;
                }
                case "key":
                    this.keyPressed(argument.length() == 1 ? argument.charAt(0) : 0, argument);
                    break;
                case "type":
                    for (char c : argument.toCharArray()) {
                        this.keyPressed(c, c == ' ' ? "SPACE" : String.valueOf(Character.toUpperCase(c)));
                    }
                    break;
                case "hold", "free":
                    Keyboard.setKeyDown(Keyboard.getKeyIndex(argument), words[0].equals("hold"));
                    break;
                case "wheel":
                    Mouse.setDWheel(Integer.parseInt(words[1]));
                    break;
                case "tick":
                    for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                        this.currentScreen.tick();
                        this.sndManager.tick();
                    }
                    break;
                case "world":
                    this.changeWorld(new World(false), "Loading world");
                    this.thePlayer = new PlayerLocal(this);
                    break;
                case "leave":
                    this.changeWorld(null, "Leaving world");
                    this.thePlayer = null;
                    break;
                case "":
                    break;
                default:
                    System.out.println("Unknown command: " + command);
            }
        } catch (Exception e) {
            System.out.println("error: " + e);
        }
        return true;
    }

    private void keyPressed(char c, String name) {
        if (this.currentScreen != null) {
            this.currentScreen.keyPressed(c, Keyboard.getKeyIndex(name), this.mouseX, this.mouseY);
        }
    }

    /** The old screen is told it is removed; the new one gets the client, size and font renderer, then builds itself. */
    public void displayScreen(@Nullable Screen screen) {
        if (this.currentScreen != null) {
            this.currentScreen.removed();
        }
        this.currentScreen = screen;
        if (screen != null) {
            screen.buttons.clear();
            screen.mc = this;
            // Fixed at 427 by 240 in this stub, while the game's client works the size out from
            // its window and GUI scale.
            screen.width = 427;
            screen.height = 240;
            screen.fontRenderer = this.fontRenderer;
            screen.init();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
    }

    public void changeWorld(@Nullable World world, String message) {
        // This stub only stores the world and prints the message; the game's client also passes
        // the world on to its renderers.
        this.currentWorld = world;
        System.out.println("world: " + message);
    }

    public File getMinecraftDir() {
        return this.minecraftDir;
    }
}
