/*
 * Keeps every client setting as a public static option object with a built-in default, made
 * through small factory helpers. A static initializer walks the public fields by reflection, names
 * each option after its lower-cased field name and adds it to OPTIONS. loadOptions and saveOptions
 * then walk that list to match options.txt lines to options. Each Option subclass decides how its
 * value turns into text and back: booleans and floats use the JDK parsers, key bindings go through
 * LWJGL key names, and toggleable options store the label of the chosen entry. A value that fails
 * to parse is logged and leaves the option as it was.
 */
package net.minecraft.client.option;

import com.mojang.logging.LogUtils;
import net.minecraft.client.Minecraft;
import net.minecraft.client.render.font.Font;
import net.minecraft.client.render.font.Fonts;
import org.lwjgl.input.Keyboard;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * The client settings. Each option's name is its field name in lower case; it is the key in
 * options.txt ("name:value", one a line) and gives the label key "options.<name>".
 */
public final class GameSettings {
    /**
     * Only the static initializer fills this list. Its declaration must stay above that block,
     * because Java runs static initializers in text order and the block would otherwise add to a
     * null list. Being private, it is not picked up by getFields.
     */
    private static final List<Option<?>> OPTIONS = new ArrayList<>();

    /**
     * The values are Font objects, but the stored text is the label: "font:Unicode" is read back
     * as the entry at that label's index, Fonts.UNICODE, so fonts never need a text form of their
     * own.
     */
    public static final ToggleableOption<Font> FONT = new ToggleableOption<>(0, new Font[]{Fonts.DEFAULT, Fonts.UNICODE}, "Default", "Unicode");
    /**
     * Default index 0 is the "Dark" colour. Matching a stored label back to a Color and finding
     * the current index both rely on Color being a record compared by its argb value.
     */
    public static final ToggleableOption<Color> GUI_BACKGROUND_COLOR = new ToggleableOption<>(0, new Color[]{new Color(0xC0101010), new Color(0x80000000)}, "Dark", "Dim");
    public static final BooleanOption SEEN_HUD_EDITOR_ONBOARDING = off();

    public static final FloatOption FOV = slider(0.5F);
    /**
     * The first argument of cycle is an index into the labels, so 2 makes "Normal" the default
     * here. An index outside the list would throw while the class initializes.
     */
    public static final ToggleableOption<String> DIFFICULTY = cycle(2, "Peaceful", "Easy", "Normal", "Hard");
    public static final ToggleableOption<String> PLACEMENT_MODE = cycle(0, "Default", "Facing", "Advanced");
    public static final BooleanOption AUTO_HIT = off();
    public static final BooleanOption EASY_BRIDGE = off();
    public static final BooleanOption EASY_BRIDGE_OUTLINE = on();
    public static final BooleanOption VIEW_BOBBING = on();
    public static final ToggleableOption<String> GUI_SCALE = cycle(0, "Auto", "Small", "Normal", "Large");
    public static final FloatOption SCREEN_PADDING = slider(0F);
    public static final ToggleableOption<String> TOOLTIP_STYLE = cycle(0, "Classic", "Dark", "Light");
    /**
     * Lower-casing a camel-case name keeps no separator: this option is stored as "chatvisibility"
     * with label key "options.chatvisibility", unlike underscored keys such as "gui_scale".
     */
    public static final ToggleableOption<String> chatVisibility = cycle(0, "Shown", "Commands", "Hidden");
    public static final BooleanOption FPS_IN_OVERLAY = off();
    public static final BooleanOption VERSION_IN_OVERLAY = on();
    public static final BooleanOption FOOD_HEALTH_REGEN_OVERLAY = off();
    public static final ToggleableOption<String> ITEM_DESCRIPTIONS = cycle(0, "Always", "Sneaking", "Never");
    public static final BooleanOption HIDE_UNDISCOVERED_ITEMS = off();
    public static final BooleanOption DYNAMIC_CURSOR = on();
    public static final BooleanOption MUSIC_TOASTS = on();
    public static final BooleanOption DISCORD_RICH_PRESENCE = off();
    public static final BooleanOption ENABLE_ITEM_CLUMPING = on();
    public static final FloatOption AUTOSAVE_TIMER = slider(0.5F);

    public static final BooleanOption PLAYER_LEFT_HANDED = off();
    public static final BooleanOption PLAYER_CAPE = on();
    public static final BooleanOption PLAYER_HAT = on();
    public static final BooleanOption PLAYER_JACKET = on();
    public static final BooleanOption PLAYER_SLEEVE_LEFT = on();
    public static final BooleanOption PLAYER_SLEEVE_RIGHT = on();
    public static final BooleanOption PLAYER_PANT_LEFT = on();
    public static final BooleanOption PLAYER_PANT_RIGHT = on();
    public static final ToggleableOption<String> PLAYER_HURT_SOUND = cycle(0, "Classic", "Modern");

    public static final BooleanOption SUBTITLES = off();
    public static final ToggleableOption<String> SELECTED_SOUNDTRACK = cycle(0, "Default", "Classic", "All");
    public static final ToggleableOption<String> MUSIC_FREQUENCY = cycle(1, "Rare", "Default", "Frequent", "Constant");
    public static final BooleanOption MUTE_ON_LOST_FOCUS = off();
    public static final BooleanOption PLAY_TITLE_SCREEN_MUSIC = on();
    public static final FloatOption MASTER_VOLUME = slider(1F);
    public static final FloatOption MUSIC_VOLUME = slider(1F);
    public static final FloatOption WORLD_SOUNDS_VOLUME = slider(1F);
    public static final FloatOption WEATHER_SOUNDS_VOLUME = slider(1F);
    public static final FloatOption ENTITY_SOUNDS_VOLUME = slider(1F);
    public static final FloatOption CAVE_SOUNDS_VOLUME = slider(1F);
    public static final FloatOption GUI_SOUNDS_VOLUME = slider(1F);

    public static final BooleanOption FULLSCREEN = off();
    public static final BooleanOption BORDERLESS_FULLSCREEN = off();
    public static final FloatOption GAMMA = slider(0.5F);
    public static final BooleanOption ENABLE_VSYNC = on();
    // Frames per second; the framerate slider's top value means no limit.
    public static final FloatOption CUSTOM_FPS_LIMIT = slider(260F);
    /**
     * Index 2 selects "100%". The entries are plain strings, so any code that needs the number
     * must parse the label itself.
     */
    public static final ToggleableOption<String> RENDER_SCALE = cycle(2, "50%", "75%", "100%", "150%", "200%");
    public static final ToggleableOption<String> COLORBLINDNESS_FIX = cycle(0, "Off", "Protanopia", "Deuteranopia", "Tritanopia");
    public static final BooleanOption AMBIENT_OCCLUSION = on();
    public static final ToggleableOption<String> LIGHTMAP_STYLE = cycle(0, "Classic", "Smooth");
    public static final FloatOption BRIGHTNESS = slider(0.5F);
    public static final BooleanOption CONNECTED_GLASS = on();
    public static final BooleanOption FOG = on();
    public static final BooleanOption BIOME_WATER = on();
    public static final BooleanOption CLOUDS = on();
    public static final FloatOption CLOUD_HEIGHT = slider(0F);
    public static final FloatOption CLOUD_RENDER_DISTANCE = slider(1F);
    public static final BooleanOption TREE_SHADOWS = on();
    public static final BooleanOption VIGNETTE = on();
    public static final BooleanOption ITEMS_3D = off();
    public static final BooleanOption AURORA = on();
    public static final BooleanOption SLIME_PARTICLES = on();
    public static final FloatOption BLOCK_OUTLINE_WIDTH = slider(0.5F);
    public static final FloatOption COLOR_CORRECTION_OVERWORLD = slider(1F);
    public static final FloatOption COLOR_CORRECTION_NETHER = slider(1F);
    public static final BooleanOption FXAA = off();
    public static final ToggleableOption<String> BLOOM = cycle(0, "Off", "Low", "High");
    public static final FloatOption HEAT_HAZE = slider(1F);
    public static final ToggleableOption<String> RENDER_DISTANCE = cycle(2, "Tiny", "Short", "Normal", "Far", "Extreme");
    public static final ToggleableOption<String> MIPMAP_LEVELS = cycle(0, "0", "1", "2", "3", "4");
    public static final ToggleableOption<String> MIPMAP_TYPE = cycle(0, "Nearest", "Linear");
    public static final BooleanOption TRANSPARENCY_DEPTH_CHECK = on();
    public static final BooleanOption FRUSTUM_CULLING = on();
    /**
     * Default index 1 is "2". As with MIPMAP_LEVELS and PARTICLES_CAP, the counts are kept as
     * strings.
     */
    public static final ToggleableOption<String> CHUNK_REBUILDS_PER_FRAME = cycle(1, "1", "2", "4", "8");
    public static final ToggleableOption<String> LEAVES_QUALITY = cycle(1, "Fast", "Fancy");
    public static final ToggleableOption<String> PARTICLES_QUALITY = cycle(0, "All", "Decreased", "Minimal");
    public static final ToggleableOption<String> PARTICLES_CAP = cycle(1, "1000", "2000", "4000", "8000");
    public static final ToggleableOption<String> PARTICLE_RENDER_DISTANCE = cycle(1, "Near", "Normal", "Far");
    public static final FloatOption ENTITY_RENDER_DISTANCE = slider(1F);
    public static final BooleanOption ENTITY_SHADOWS = on();
    public static final ToggleableOption<String> CLOUD_QUALITY = cycle(1, "Fast", "Fancy");
    public static final ToggleableOption<String> TEXT_OUTLINE_QUALITY = cycle(1, "Fast", "Fancy");

    public static final FloatOption MOUSE_SENSITIVITY = slider(0.5F);
    public static final BooleanOption INVERT_MOUSE = off();
    public static final BooleanOption RAW_MOUSE_INPUT = on();
    public static final BooleanOption ENABLE_ITEM_DRAGGING = on();
    public static final BooleanOption SMOOTH_CAMERA = off();
    public static final FloatOption FLIGHT_SMOOTHNESS = slider(0.5F);
    public static final BooleanOption TURN_WITH_VEHICLE = on();
    public static final BooleanOption SNEAK_TOGGLE = off();
    public static final BooleanOption SWAP_CRAFTING_BUTTONS = off();
    public static final FloatOption CONTROLLER_SENSITIVITY = slider(0.5F);
    public static final FloatOption CONTROLLER_MENU_SENSITIVITY = slider(0.5F);
    public static final FloatOption CONTROLLER_DEADZONE_LEFT = slider(0.2F);
    public static final FloatOption CONTROLLER_DEADZONE_RIGHT = slider(0.2F);
    public static final BooleanOption CONTROLLER_SWAP_SHOULDER_BUTTONS = off();
    public static final BooleanOption CONTROLLER_SWAP_AB = off();
    public static final BooleanOption CONTROLLER_SWAP_XY = off();
    public static final BooleanOption FORCE_ONSCREEN_KEYBOARD = off();
    /**
     * The no-argument key() leaves the action unbound with Keyboard.KEY_NONE until the player or
     * options.txt sets a key.
     */
    public static final KeyBinding KEY_ATTACK = key();
    public static final KeyBinding KEY_INTERACT = key();
    public static final KeyBinding KEY_PICK_BLOCK = key();
    public static final KeyBinding KEY_FORWARD = key(Keyboard.KEY_W);
    public static final KeyBinding KEY_BACK = key(Keyboard.KEY_S);
    public static final KeyBinding KEY_LEFT = key(Keyboard.KEY_A);
    public static final KeyBinding KEY_RIGHT = key(Keyboard.KEY_D);
    public static final KeyBinding KEY_JUMP = key(Keyboard.KEY_SPACE);
    /**
     * KEY_HUD_EDITOR_NUDGE_FAST defaults to the same left shift; nothing in this class keeps two
     * bindings from sharing a code.
     */
    public static final KeyBinding KEY_SNEAK = key(Keyboard.KEY_LSHIFT);
    public static final KeyBinding KEY_FLY = key();
    public static final KeyBinding KEY_AUTO_WALK = key();
    public static final KeyBinding KEY_EASY_BRIDGE = key();
    public static final KeyBinding KEY_SPRINT = key(Keyboard.KEY_LCONTROL);
    public static final KeyBinding KEY_INVENTORY = key(Keyboard.KEY_E);
    public static final KeyBinding KEY_CHAT = key(Keyboard.KEY_T);
    public static final KeyBinding KEY_COMMAND = key(Keyboard.KEY_SLASH);
    public static final KeyBinding KEY_GUIDEBOOK = key();
    public static final KeyBinding KEY_SHOW_RECIPE = key();
    public static final KeyBinding KEY_SHOW_USAGE = key();
    public static final KeyBinding KEY_DESCRIPTION = key();
    public static final KeyBinding KEY_OPEN_ACHIEVEMENTS = key();
    public static final KeyBinding KEY_OPEN_STATISTICS = key();
    public static final KeyBinding KEY_PLAYER_LIST = key(Keyboard.KEY_TAB);
    public static final KeyBinding KEY_HIDE_GUI = key(Keyboard.KEY_F1);
    public static final KeyBinding KEY_TOGGLE_DEBUG = key(Keyboard.KEY_F3);
    public static final KeyBinding KEY_TOGGLE_INFO_OVERLAY = key();
    public static final KeyBinding KEY_SORT_INVENTORY = key();
    public static final KeyBinding KEY_HUD_EDITOR_SELECT = key();
    public static final KeyBinding KEY_HUD_EDITOR_OPEN_CONTEXT = key();
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_UP = key(Keyboard.KEY_UP);
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_DOWN = key(Keyboard.KEY_DOWN);
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_LEFT = key(Keyboard.KEY_LEFT);
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_RIGHT = key(Keyboard.KEY_RIGHT);
    public static final KeyBinding KEY_HUD_EDITOR_NUDGE_FAST = key(Keyboard.KEY_LSHIFT);
    public static final KeyBinding KEY_HUD_EDITOR_RESET = key();
    public static final KeyBinding KEY_HUD_EDITOR_EXIT = key(Keyboard.KEY_ESCAPE);
    public static final KeyBinding KEY_HUD_EDITOR_ONBOARDING = key();
    public static final KeyBinding KEY_HOT_BAR_LEFT = key();
    public static final KeyBinding KEY_HOT_BAR_RIGHT = key();
    public static final KeyBinding KEY_HOT_BAR_SWITCH = key();
    public static final KeyBinding KEY_DROP = key(Keyboard.KEY_Q);
    public static final KeyBinding KEY_HOT_BAR_SLOT_1 = key(Keyboard.KEY_1);
    public static final KeyBinding KEY_HOT_BAR_SLOT_2 = key(Keyboard.KEY_2);
    public static final KeyBinding KEY_HOT_BAR_SLOT_3 = key(Keyboard.KEY_3);
    public static final KeyBinding KEY_HOT_BAR_SLOT_4 = key(Keyboard.KEY_4);
    public static final KeyBinding KEY_HOT_BAR_SLOT_5 = key(Keyboard.KEY_5);
    public static final KeyBinding KEY_HOT_BAR_SLOT_6 = key(Keyboard.KEY_6);
    public static final KeyBinding KEY_HOT_BAR_SLOT_7 = key(Keyboard.KEY_7);
    public static final KeyBinding KEY_HOT_BAR_SLOT_8 = key(Keyboard.KEY_8);
    public static final KeyBinding KEY_HOT_BAR_SLOT_9 = key(Keyboard.KEY_9);
    public static final KeyBinding KEY_LOOK_LEFT = key();
    public static final KeyBinding KEY_LOOK_RIGHT = key();
    public static final KeyBinding KEY_LOOK_UP = key();
    public static final KeyBinding KEY_LOOK_DOWN = key();
    public static final KeyBinding KEY_CENTER_VIEW = key();
    public static final KeyBinding KEY_ZOOM = key();
    public static final KeyBinding KEY_CINEMATIC_CAMERA = key();
    public static final KeyBinding KEY_SWITCH_PERSPECTIVE = key(Keyboard.KEY_F5);
    public static final KeyBinding KEY_PHOTO_MODE = key();
    public static final KeyBinding KEY_TOGGLE_FOG = key();
    public static final KeyBinding KEY_TOGGLE_GAMMA = key();
    public static final KeyBinding KEY_LOCK_ROTATION = key();
    public static final KeyBinding KEY_SCREENSHOT = key(Keyboard.KEY_F2);
    public static final KeyBinding KEY_SHOW_CONSOLE = key();
    public static final KeyBinding KEY_FULL_SCREEN = key(Keyboard.KEY_F11);

    public static final BooleanOption FOV_MODIFICATION = on();
    public static final BooleanOption SCREEN_MOTION_EFFECTS = on();

    public static final ToggleableOption<String> TEXTURE_ANIMATIONS = cycle(2, "Off", "Fast", "Fancy");
    public static final BooleanOption CUSTOM_TEXTURE_ANIMATIONS = on();
    public static final BooleanOption MOB_VARIANTS = on();
    public static final BooleanOption CUSTOM_LIGHTMAP = on();
    public static final BooleanOption ENABLE_HOLIDAY_TEXTURES = on();

    public static final BooleanOption DEVELOPER_MODE = off();
    public static final BooleanOption PLAYER_DEV_MODEL = off();
    public static final BooleanOption VIEW_SUPPORT_MODE = off();
    public static final BooleanOption ALPHA_MENU = off();
    public static final BooleanOption LOCK_CAMERA = off();
    public static final BooleanOption SHOW_DEBUG_SCREEN = off();
    public static final BooleanOption SHOW_FRAME_TIMES = off();
    public static final BooleanOption SHOW_CHUNK_BORDERS = off();
    public static final BooleanOption SHOW_COLLISION_BOXES = off();
    public static final BooleanOption SHOW_ITEM_DEBUG_INFO = off();
    public static final BooleanOption DISABLE_CRASH_HANDLER = off();
    public static final BooleanOption START_IN_FULLSCREEN = off();
    public static final BooleanOption LOAD_ALL_SOUNDS = off();
    public static final BooleanOption ALLOW_SOUND_OVERRIDES = on();
    public static final BooleanOption DOWNLOAD_SOUNDFILES = on();
    public static final BooleanOption ENABLE_DEV_RESOURCE_LOADING = off();
    public static final BooleanOption DEV_MODELS = off();
    public static final ToggleableOption<String> CHUNK_PROVIDER = cycle(0, "Default", "Legacy");
    public static final BooleanOption DO_JCE_CHECK = on();
    public static final KeyBinding KEY_TOGGLE_TEXTURE_ATLAS = key();
    public static final KeyBinding KEY_SHIFT_TEXTURE_ATLAS_LAYER = key();
    public static final KeyBinding KEY_SHOW_SHORTCUTS = key();
    public static final KeyBinding KEY_RELOAD = key();
    public static final KeyBinding KEY_SWITCH_GAMEMODE = key();
    public static final KeyBinding KEY_DUMP_TEXTURES = key();
    public static final KeyBinding KEY_FULLBRIGHT = key();
    public static final KeyBinding KEY_LIGHTMAPS = key();
    public static final KeyBinding KEY_COLLISION_BOXES = key();
    public static final KeyBinding KEY_CHUNK_BORDERS = key();
    public static final KeyBinding KEY_CLEAR_CHAT = key();
    public static final KeyBinding KEY_PAUSE_LOST_FOCUS = key();
    public static final KeyBinding KEY_TOGGLE_ITEM_INFO = key();
    public static final KeyBinding KEY_RELOAD_CHUNKS = key();
    public static final KeyBinding KEY_SMOOTH_LIGHTING = key();
    public static final KeyBinding KEY_RELEASE_CURSOR = key();
    public static final KeyBinding KEY_LOAD_CHUNKS_QUICKLY = key();
    public static final KeyBinding KEY_TOGGLE_FRAME_LIMIT = key();

    static {
        // Names come from the fields, so no option spells its own key.
        try {
            // getFields lists only public fields, and every one here is static, so get(null) below
            // needs no instance. The order of that list is not promised, so neither is the order
            // of OPTIONS or of the saved lines.
            for (Field field : GameSettings.class.getFields()) {
                // The pattern also skips a field that is still null, which is why this block must
                // sit after every option field.
                if (field.get(null) instanceof Option<?> option) {
                    option.name = field.getName().toLowerCase(Locale.ROOT);
                    OPTIONS.add(option);
                }
            }
        } catch (IllegalAccessException e) {
            // Wrapping the checked exception makes the class fail to initialize rather than run
            // with unnamed options.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The factories only fix the default value; the static block assigns each option's name
     * afterwards.
     */
    private static BooleanOption on() {
        return new BooleanOption(true);
    }

    private static BooleanOption off() {
        return new BooleanOption(false);
    }

    private static FloatOption slider(float value) {
        return new FloatOption(value);
    }

    private static KeyBinding key(int code) {
        return new KeyBinding(code);
    }

    private static KeyBinding key() {
        return new KeyBinding(Keyboard.KEY_NONE);
    }

    /**
     * The same strings serve as values and labels, so for these options the stored text equals the
     * value, and cycling steps through the strings in the given order.
     */
    private static ToggleableOption<String> cycle(int defaultIndex, String... values) {
        return new ToggleableOption<>(defaultIndex, values, values);
    }

    /**
     * Built anew on every call from the directory that Minecraft.getMinecraft() reports, so load
     * and save use whatever directory it gives at that moment.
     */
    private static File optionsFile() {
        return new File(Minecraft.getMinecraft().getMinecraftDir(), "options.txt");
    }

    /** Reads options.txt; unknown keys and unreadable values are skipped, a missing file keeps the defaults. */
    public static void loadOptions() {
        // Returns before reading when options.txt is absent or is a directory, leaving every
        // option at its current value.
        if (!optionsFile().isFile())
            return;
        try {
            // All lines are read before any is applied, so an IOException here, including one for
            // text that is not valid UTF-8, changes no option.
            for (String line : Files.readAllLines(optionsFile().toPath())) {
                // The limit of 2 splits only at the first colon: "a:b:c" gives name "a" and value
                // "b:c". A line with no colon gives one part and matches nothing.
                String[] parts = line.split(":", 2);
                // Every line is checked against every option. If a key is repeated in the file,
                // the later line wins because each match overwrites the value.
                for (Option<?> option : OPTIONS) {
                    if (parts.length == 2 && option.name.equals(parts[0]))
                        option.read(parts[1]);
                }
            }
        } catch (IOException e) {
            LogUtils.getLogger().error("Failed to load options", e);
        }
    }

    public static void saveOptions() {
        // Files.newBufferedWriter creates or truncates options.txt and writes UTF-8, and
        // try-with-resources closes it. Every option is written, defaults included, so keys not in
        // OPTIONS disappear from the file.
        try (PrintWriter out = new PrintWriter(Files.newBufferedWriter(optionsFile().toPath()))) {
            // Each line is the name, a colon, then the subclass's write(), the same form that
            // loadOptions splits at the first colon.
            for (Option<?> option : OPTIONS)
                out.println(option.name + ":" + option.write());
        } catch (IOException e) {
            LogUtils.getLogger().error("Failed to save options", e);
        }
    }

    /**
     * Pairs a current value with a parser from text. Subclasses pass a parser and may override
     * write() so that read() can parse what was written.
     */
    public static class Option<T> {
        /**
         * Null until the static block assigns it. The block can set it although it is private,
         * because a nested class's private members are open to the enclosing class.
         */
        private String name;
        /**
         * Public and mutable, so code can assign it directly as well as through set(); neither
         * path checks the value.
         */
        public T value;
        /**
         * Any RuntimeException this parser throws counts as an unreadable value in read().
         */
        private final Function<String, T> parser;

        Option(T value, Function<String, T> parser) {
            this.value = value;
            this.parser = parser;
        }

        public void set(T value) {
            this.value = value;
        }

        /**
         * Example: FOV gives "options.fov".
         */
        public String getLabelKey() {
            return "options." + this.name;
        }

        /**
         * The default text form is String.valueOf: a Boolean writes "true" or "false", and a Float
         * writes as Float.toString, which parseFloat reads back to the same float.
         */
        String write() {
            return String.valueOf(this.value);
        }

        void read(String text) {
            try {
                // Assigns only if the parser returns normally, so a failure leaves the previous
                // value in place.
                this.value = this.parser.apply(text);
            } catch (RuntimeException e) {
                // Logs the option name and the raw text; loading then carries on with the next
                // line.
                LogUtils.getLogger().warn("Skipping option {}: {}", this.name, text);
            }
        }
    }

    public static class BooleanOption extends Option<Boolean> {
        BooleanOption(boolean value) {
            // Boolean.parseBoolean never throws. Only "true", in any letter case, gives true;
            // anything else, such as "yes" or "1", loads as false.
            super(value, Boolean::parseBoolean);
        }
    }

    public static class FloatOption extends Option<Float> {
        FloatOption(float value) {
            // Float.parseFloat accepts forms such as "0.5" or "1e2". Text like "half" throws
            // NumberFormatException, which read() turns into a skipped line.
            super(value, Float::parseFloat);
        }
    }

    /** A key code (Keyboard.KEY_…), stored by its key name. */
    public static class KeyBinding extends Option<Integer> {
        /**
         * The default code comes from the factory. The parser turns a stored key name back into a
         * code through Keyboard.getKeyIndex.
         */
        KeyBinding(int code) {
            super(code, Keyboard::getKeyIndex);
        }

        @Override
        String write() {
            // Writes Keyboard.getKeyName of the code rather than the number, to match the parser
            // above.
            return Keyboard.getKeyName(this.value);
        }
    }

    /** Steps through a fixed list of values; each value has a label, which is also its stored form. */
    public static class ToggleableOption<T> extends Option<T> {
        /**
         * Kept in the given order, which fixes both the cycling order and the index that maps to a
         * label.
         */
        private final List<T> values;
        /**
         * Parallel to values: the label at an index belongs to the value at the same index.
         */
        private final List<String> labels;

        ToggleableOption(int defaultIndex, T[] values, String... labels) {
            // The parser looks the text up among the labels and returns the value at that index.
            // An unknown label gives index -1, the array access throws, and read() skips the line.
            // List.of rejects null entries, so a null value or label fails here at construction.
            super(values[defaultIndex], text -> values[List.of(labels).indexOf(text)]);
            this.values = List.of(values);
            this.labels = List.of(labels);
        }

        /**
         * Found by equals, so the result is a valid index only while value is one of the listed
         * entries; otherwise it is -1.
         */
        public int getIndex() {
            return this.values.indexOf(this.value);
        }

        /**
         * floorMod wraps in both directions. For DIFFICULTY at "Peaceful" (index 0), cycle(-1)
         * gives floorMod(-1, 4) = 3, "Hard"; from "Hard", cycle(1) gives 4 mod 4 = 0, back to
         * "Peaceful".
         */
        public void cycle(int step) {
            set(this.values.get(Math.floorMod(getIndex() + step, this.values.size())));
        }

        /**
         * Needs a listed value, since a -1 index would make the label lookup throw.
         */
        public String getLabel() {
            return this.labels.get(getIndex());
        }

        @Override
        String write() {
            // The label, not the value, is stored, which is what the parser in the constructor
            // expects.
            return getLabel();
        }
    }

    /**
     * Record equality compares argb, so a new Color(0x80000000) equals the one listed in
     * GUI_BACKGROUND_COLOR.
     */
    public record Color(int argb) {
        /**
         * Returns the same int as the record's own argb() accessor.
         */
        public int getARGB() {
            return this.argb;
        }
    }
}
