/*
 * Builds the fixed set of options-screen pages once and hands each one to the shared
 * OptionsPageRegistry singleton. init() builds every page as a single chained expression: each
 * page gets its categories and components through withComponent, in the order they should appear.
 * register both stores the page in the registry and returns it, so the matching static field is
 * filled in the same step. Option controls only wrap GameSettings entries, so two controls on
 * different pages that are built on the same entry edit one shared setting. Shortcut buttons carry
 * lambdas that read the shared mc instance when clicked, and some anonymous subclasses recompute
 * their enabled state on every draw from the current world or player.
 */
package net.minecraft.client.gui.options.data;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.NbtIo;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.betterthanadventure.utils.DataDumper;
import net.betterthanadventure.utils.InvSpriteAPNGDumper;
import net.betterthanadventure.utils.InvSpriteDumper;
import net.betterthanadventure.utils.WikiDumper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenControllerSetup;
import net.minecraft.client.gui.ScreenFontTest;
import net.minecraft.client.gui.ScreenHudEditor;
import net.minecraft.client.gui.ScreenSoundTest;
import net.minecraft.client.gui.ScreenTextureViewer;
import net.minecraft.client.gui.achievements.ScreenAchievements;
import net.minecraft.client.gui.modelviewer.ScreenModelViewer;
import net.minecraft.client.gui.nbteditor.ScreenNBTEditor;
import net.minecraft.client.gui.options.ScreenOptions;
import net.minecraft.client.gui.options.components.AvailableTexturePackListComponent;
import net.minecraft.client.gui.options.components.BooleanOptionComponent;
import net.minecraft.client.gui.options.components.DifficultyOptionComponent;
import net.minecraft.client.gui.options.components.FloatOptionComponent;
import net.minecraft.client.gui.options.components.FramerateOptionComponent;
import net.minecraft.client.gui.options.components.KeyBindingComponent;
import net.minecraft.client.gui.options.components.LanguagePackListComponent;
import net.minecraft.client.gui.options.components.OptionsCategory;
import net.minecraft.client.gui.options.components.SearchFieldComponent;
import net.minecraft.client.gui.options.components.SelectedTexturePackListComponent;
import net.minecraft.client.gui.options.components.ShortcutComponent;
import net.minecraft.client.gui.options.components.ToggleableOptionComponent;
import net.minecraft.client.gui.options.components.TooltipPickerComponent;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.player.controller.PlayerControllerSP;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.util.helper.FileOpener;
import net.minecraft.client.util.helper.JavaProcess;
import net.minecraft.client.world.WorldEmpty;
import net.minecraft.core.Global;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.useless.seedviewer.SeedViewerMain;

import paulscode.sound.SoundSystem;

/**
 * Contains all registered option pages/categories
 */
public abstract class OptionsPages {
    /**
     * Resolved once, when the class is first initialized (normally by the first call to init()),
     * so Minecraft.getMinecraft() must already return the running client by then. The lambdas
     * below read fields such as currentScreen, currentWorld and thePlayer through this reference
     * at click or draw time, so they see the state at that moment, not the state at init.
     */
    private static final Minecraft mc = Minecraft.getMinecraft();
    /**
     * Makes init() build and register the pages at most once per class load. Without it, a second
     * call would create fresh page objects, overwrite the public fields and hand duplicates to the
     * registry.
     */
    private static boolean hasInit = false;

    /**
     * General settings related to gameplay and appearance such as fov and gui scale
     */
    public static OptionsPage GENERAL;

    /**
     * Settings related to the player beyond controls
     */
    public static OptionsPage PLAYER;

    /**
     * Sound settings
     */
    public static OptionsPage AUDIO;

    /**
     * Display, visual, post-processing and performance settings
     */
    public static OptionsPage VIDEO;

    /**
     * Keyboard, mouse and controller settings
     */
    public static OptionsPage CONTROLS;

    /**
     * Settings that are focused on accessibility
     */
    public static OptionsPage ACCESSIBILITY;

    /**
     * Resource packs and texture settings
     */
    public static OptionsPage ASSET_PACKS;

    /**
     * Language packs
     */
    public static OptionsPage LANGUAGE;

    /**
     * A page containing only the search field component
     */
    public static OptionsPage SEARCH;

    /**
     * Debug settings and data related to the game's internals
     */
    public static OptionsPage DEBUG;

    /**
     * Adds the page to the OptionsPageRegistry singleton and returns the same object, which lets
     * init() register a page and assign its static field in one expression. Pages reach the
     * registry in the order register is called, so reordering the assignments in init() changes
     * registration order. Nothing here checks whether a page is already registered; every call is
     * passed straight to the registry.
     */
    public static OptionsPage register(OptionsPage page) {
        OptionsPageRegistry.getInstance().register(page);
        return page;
    }

    /**
     * Initializes all pages, adding them into the page registry
     */
    public static void init() {
        if (hasInit)
            return;
        // The flag is set before any page is built, so if construction throws partway through,
        // later calls still return early and the fields not yet assigned stay null.
        hasInit = true;
        // The general page holds three categories followed by two loose shortcut buttons; because
        // components are appended in call order, the folder buttons sit after the miscellaneous
        // category. The screen padding slider passes an explicit range of 0 to 100, while the
        // other float sliders here use the default range their component picks. GUI scale is built
        // with applyOnRelease, as it is again on the accessibility page.
        GENERAL = register(new OptionsPage("gui.options.page.general.title", new ItemStack(Blocks.GRASS_RETRO))
                .withComponent(new OptionsCategory("gui.options.page.general.category.gameplay")
                        .withComponent(new FloatOptionComponent(GameSettings.FOV))
                        .withComponent(new DifficultyOptionComponent(GameSettings.DIFFICULTY))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.PLACEMENT_MODE))
                        .withComponent(new BooleanOptionComponent(GameSettings.AUTO_HIT))
                        .withComponent(new BooleanOptionComponent(GameSettings.EASY_BRIDGE))
                        .withComponent(new BooleanOptionComponent(GameSettings.EASY_BRIDGE_OUTLINE))
                        .withComponent(new BooleanOptionComponent(GameSettings.VIEW_BOBBING))
                )
                .withComponent(new OptionsCategory("gui.options.page.general.category.user_interface")
                        .withComponent(new ShortcutComponent("gui.options.page.general.button.edit_hud", () -> mc.displayScreen(new ScreenHudEditor(mc.currentScreen))))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.GUI_SCALE).applyOnRelease())
                        .withComponent(new FloatOptionComponent(GameSettings.SCREEN_PADDING, 0f, 100f))
                        .withComponent(new TooltipPickerComponent(GameSettings.TOOLTIP_STYLE))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.FONT))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.chatVisibility))
                        .withComponent(new BooleanOptionComponent(GameSettings.FPS_IN_OVERLAY))
                        .withComponent(new BooleanOptionComponent(GameSettings.VERSION_IN_OVERLAY))
                        .withComponent(new BooleanOptionComponent(GameSettings.FOOD_HEALTH_REGEN_OVERLAY))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.ITEM_DESCRIPTIONS))
                        .withComponent(new BooleanOptionComponent(GameSettings.HIDE_UNDISCOVERED_ITEMS))
                        .withComponent(new BooleanOptionComponent(GameSettings.DYNAMIC_CURSOR))
                        .withComponent(new BooleanOptionComponent(GameSettings.MUSIC_TOASTS))
                )
                .withComponent(new OptionsCategory("gui.options.page.general.category.miscellaneous")
                        .withComponent(new BooleanOptionComponent(GameSettings.DISCORD_RICH_PRESENCE))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENABLE_ITEM_CLUMPING))
                        .withComponent(new FloatOptionComponent(GameSettings.AUTOSAVE_TIMER))
                )
                .withComponent(new ShortcutComponent("gui.options.page.general.button.open_worlds_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "saves"))))
                .withComponent(new ShortcutComponent("gui.options.page.general.button.open_screenshots_folder", () -> {
                    // The screenshots folder is resolved against the game directory at click time
                    // and created first, so the opener has a folder to show even on a fresh
                    // directory. mkdirs also creates missing parents and leaves an existing folder
                    // alone. The saves shortcut above opens its folder without creating it.
                    File f = new File(mc.getMinecraftDir(), "screenshots");
                    f.mkdirs();
                    FileOpener.open(f);
                }))
        );
        // Player page: a single category of toggles for handedness and the model's cape and layer
        // parts, followed by a toggleable hurt sound option.
        PLAYER = register(new OptionsPage("gui.options.page.player.title", new ItemStack(Items.STATUE_STONE))
                .withComponent(new OptionsCategory("gui.options.page.player.category.player")
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_LEFT_HANDED))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_CAPE))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_HAT))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_JACKET))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_SLEEVE_LEFT))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_SLEEVE_RIGHT))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_PANT_LEFT))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_PANT_RIGHT))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.PLAYER_HURT_SOUND))
                )
        );
        // Audio page: one category of toggles and per-channel volume sliders, all on default
        // slider ranges, followed by a reload shortcut placed outside the category.
        AUDIO = register(new OptionsPage("gui.options.page.audio.title", new ItemStack(Items.RECORD_CAT))
                .withComponent(new OptionsCategory("gui.options.page.audio.category.audio")
                        .withComponent(new BooleanOptionComponent(GameSettings.SUBTITLES))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.SELECTED_SOUNDTRACK))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.MUSIC_FREQUENCY))
                        .withComponent(new BooleanOptionComponent(GameSettings.MUTE_ON_LOST_FOCUS))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAY_TITLE_SCREEN_MUSIC))
                        .withComponent(new FloatOptionComponent(GameSettings.MASTER_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.MUSIC_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.WORLD_SOUNDS_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.WEATHER_SOUNDS_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.ENTITY_SOUNDS_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.CAVE_SOUNDS_VOLUME))
                        .withComponent(new FloatOptionComponent(GameSettings.GUI_SOUNDS_VOLUME))
                )
                .withComponent(new ShortcutComponent("gui.options.page.audio.reload", () -> {
                    // destroy() runs before init(), so the old sound state is torn down before a
                    // new one is built in its place. Swapping the two calls would initialize and
                    // then immediately destroy.
                    Minecraft.getMinecraft().sndManager.destroy();
                    Minecraft.getMinecraft().sndManager.init();
                }))
        );
        // Video page with display, visuals, post-processing and performance categories. Sliders
        // that pass two numbers override the default range: cloud height runs from -0.5 to 1,
        // cloud render distance from 0.25 to 3 and entity render distance from 0.1 to 3. Mipmap
        // levels, mipmap type and leaves quality are built with applyOnRelease, and the other
        // controls on this page are not. COLORBLINDNESS_FIX also appears on the accessibility
        // page, bound to the same setting.
        VIDEO = register(new OptionsPage("gui.options.page.video.title", new ItemStack(Items.FLAG))
                .withComponent(new OptionsCategory("gui.options.page.video.category.display")
                        .withComponent(new BooleanOptionComponent(GameSettings.FULLSCREEN))
                        .withComponent(new BooleanOptionComponent(GameSettings.BORDERLESS_FULLSCREEN))
                        .withComponent(new FloatOptionComponent(GameSettings.GAMMA))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENABLE_VSYNC))
                        .withComponent(new FramerateOptionComponent(GameSettings.CUSTOM_FPS_LIMIT))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.RENDER_SCALE))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.COLORBLINDNESS_FIX))
                )
                .withComponent(new OptionsCategory("gui.options.page.video.category.visuals")
                        .withComponent(new BooleanOptionComponent(GameSettings.AMBIENT_OCCLUSION))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.LIGHTMAP_STYLE))
                        .withComponent(new FloatOptionComponent(GameSettings.BRIGHTNESS))
                        .withComponent(new BooleanOptionComponent(GameSettings.CONNECTED_GLASS))
                        .withComponent(new BooleanOptionComponent(GameSettings.FOG))
                        .withComponent(new BooleanOptionComponent(GameSettings.BIOME_WATER))
                        .withComponent(new BooleanOptionComponent(GameSettings.CLOUDS))
                        .withComponent(new FloatOptionComponent(GameSettings.CLOUD_HEIGHT, -0.5f, 1f))
                        .withComponent(new FloatOptionComponent(GameSettings.CLOUD_RENDER_DISTANCE, 0.25f, 3f))
                        .withComponent(new BooleanOptionComponent(GameSettings.TREE_SHADOWS))
                        .withComponent(new BooleanOptionComponent(GameSettings.VIGNETTE))
                        .withComponent(new BooleanOptionComponent(GameSettings.ITEMS_3D))
                        .withComponent(new BooleanOptionComponent(GameSettings.AURORA))
                        .withComponent(new BooleanOptionComponent(GameSettings.SLIME_PARTICLES))
                        .withComponent(new FloatOptionComponent(GameSettings.BLOCK_OUTLINE_WIDTH))
                )
                .withComponent(new OptionsCategory("gui.options.page.video.category.post_processing")
                        .withComponent(new FloatOptionComponent(GameSettings.COLOR_CORRECTION_OVERWORLD))
                        .withComponent(new FloatOptionComponent(GameSettings.COLOR_CORRECTION_NETHER))
                        .withComponent(new BooleanOptionComponent(GameSettings.FXAA))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.BLOOM))
                        .withComponent(new FloatOptionComponent(GameSettings.HEAT_HAZE))
                )
                .withComponent(new OptionsCategory("gui.options.page.video.category.performance")
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.RENDER_DISTANCE))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.MIPMAP_LEVELS).applyOnRelease())
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.MIPMAP_TYPE).applyOnRelease())
                        .withComponent(new BooleanOptionComponent(GameSettings.TRANSPARENCY_DEPTH_CHECK))
                        .withComponent(new BooleanOptionComponent(GameSettings.FRUSTUM_CULLING))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.CHUNK_REBUILDS_PER_FRAME))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.LEAVES_QUALITY).applyOnRelease())
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.PARTICLES_QUALITY))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.PARTICLES_CAP))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.PARTICLE_RENDER_DISTANCE))
                        .withComponent(new FloatOptionComponent(GameSettings.ENTITY_RENDER_DISTANCE, 0.1f, 3f))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENTITY_SHADOWS))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.CLOUD_QUALITY))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.TEXT_OUTLINE_QUALITY))
                )
        );
        // Controls page: mouse and controller sliders and toggles come first, then key binding
        // rows grouped by purpose. The controller setup shortcut opens its screen with the current
        // screen as parent, the same pattern the HUD editor and debug tool shortcuts use.
        // KEY_TOGGLE_DEBUG is listed both here and on the debug page, so both rows edit one
        // binding.
        CONTROLS = register(new OptionsPage("gui.options.page.controls.title", new ItemStack(Items.BOAT))
                .withComponent(new OptionsCategory("gui.options.page.controls.category.mouse")
                        .withComponent(new FloatOptionComponent(GameSettings.MOUSE_SENSITIVITY))
                        .withComponent(new BooleanOptionComponent(GameSettings.INVERT_MOUSE))
                        .withComponent(new BooleanOptionComponent(GameSettings.RAW_MOUSE_INPUT))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENABLE_ITEM_DRAGGING))
                        .withComponent(new BooleanOptionComponent(GameSettings.SMOOTH_CAMERA))
                        .withComponent(new FloatOptionComponent(GameSettings.FLIGHT_SMOOTHNESS))
                        .withComponent(new BooleanOptionComponent(GameSettings.TURN_WITH_VEHICLE))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.keyboard")
                        .withComponent(new BooleanOptionComponent(GameSettings.SNEAK_TOGGLE))
                        .withComponent(new BooleanOptionComponent(GameSettings.SWAP_CRAFTING_BUTTONS))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.controller")
                        .withComponent(new ShortcutComponent("gui.options.page.controls.button.controller_setup", () -> mc.displayScreen(new ScreenControllerSetup(mc.currentScreen))))
                        .withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_SENSITIVITY))
                        .withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_MENU_SENSITIVITY))
                        .withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_DEADZONE_LEFT))
                        .withComponent(new FloatOptionComponent(GameSettings.CONTROLLER_DEADZONE_RIGHT))
                        .withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_SHOULDER_BUTTONS))
                        .withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_AB))
                        .withComponent(new BooleanOptionComponent(GameSettings.CONTROLLER_SWAP_XY))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.interactions")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_ATTACK))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_INTERACT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_PICK_BLOCK))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.movement")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_FORWARD))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_BACK))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LEFT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_RIGHT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_JUMP))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SNEAK))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_FLY))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_AUTO_WALK))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_EASY_BRIDGE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SPRINT))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.user_interface")
                        .withComponent(new BooleanOptionComponent(GameSettings.FORCE_ONSCREEN_KEYBOARD))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_INVENTORY))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_CHAT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_COMMAND))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_GUIDEBOOK))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_RECIPE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_USAGE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_DESCRIPTION))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_OPEN_ACHIEVEMENTS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_OPEN_STATISTICS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_PLAYER_LIST))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HIDE_GUI))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_DEBUG))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_INFO_OVERLAY))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SORT_INVENTORY))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.hud_editor")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_SELECT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_OPEN_CONTEXT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_UP))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_DOWN))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_LEFT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_RIGHT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_NUDGE_FAST))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_RESET))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_EXIT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HUD_EDITOR_ONBOARDING))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.hotbar")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_LEFT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_RIGHT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SWITCH))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_DROP))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_1))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_2))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_3))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_4))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_5))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_6))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_7))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_8))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_HOT_BAR_SLOT_9))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.view")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_LEFT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_RIGHT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_UP))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOOK_DOWN))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_CENTER_VIEW))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_ZOOM))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_CINEMATIC_CAMERA))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SWITCH_PERSPECTIVE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_PHOTO_MODE))
                )
                .withComponent(new OptionsCategory("gui.options.page.controls.category.miscellaneous")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_FOG))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_GAMMA))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOCK_ROTATION))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SCREENSHOT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_CONSOLE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_FULL_SCREEN))
                )
        );
        // Accessibility page gathers settings that also live on other pages (subtitles, GUI scale,
        // view bobbing, colorblindness fix, turn with vehicle) next to two that appear only here.
        // Each is a new component instance, but it wraps the same GameSettings entry as its twin
        // elsewhere, so a change on either page is the same change. GUI scale keeps applyOnRelease
        // here to match the general page.
        ACCESSIBILITY = register(new OptionsPage("gui.options.page.accessibility.title", new ItemStack(Items.WAND_MONSTER_SPAWNER))
                .withComponent(new OptionsCategory("gui.options.page.accessibility.category.accessibility")
                        .withComponent(new BooleanOptionComponent(GameSettings.SUBTITLES))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.GUI_SCALE).applyOnRelease())
                        .withComponent(new BooleanOptionComponent(GameSettings.VIEW_BOBBING))
                        .withComponent(new BooleanOptionComponent(GameSettings.FOV_MODIFICATION))
                        .withComponent(new BooleanOptionComponent(GameSettings.SCREEN_MOTION_EFFECTS))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.COLORBLINDNESS_FIX))
                        .withComponent(new BooleanOptionComponent(GameSettings.TURN_WITH_VEHICLE))
                )
        );
        // Asset pack page: a folder shortcut, texture toggles, an apply button, then the selected
        // and available pack lists, each in its own category. The apply button uses a bound method
        // reference, so mc.texturePackList is evaluated once while init() runs, not at click time.
        // init() throws if that field is null then, and a later replacement of the field is not
        // seen by this button.
        ASSET_PACKS = register(new OptionsPage("gui.options.page.asset_packs.title", new ItemStack(Items.PAINTING))
                .withComponent(new ShortcutComponent("gui.options.page.asset_packs.button.open_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "texturepacks"))))
                .withComponent(new OptionsCategory("gui.options.page.asset_packs.category.textures")
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.TEXTURE_ANIMATIONS).applyOnRelease())
                        .withComponent(new BooleanOptionComponent(GameSettings.CUSTOM_TEXTURE_ANIMATIONS))
                        .withComponent(new BooleanOptionComponent(GameSettings.MOB_VARIANTS))
                        .withComponent(new BooleanOptionComponent(GameSettings.CUSTOM_LIGHTMAP))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENABLE_HOLIDAY_TEXTURES))
                )
                .withComponent(new ShortcutComponent("gui.options.page.asset_packs.button.apply", mc.texturePackList::refreshIfReady))
                .withComponent(new OptionsCategory("gui.options.page.asset_packs.category.asset_packs.selected")
                        .withComponent(new SelectedTexturePackListComponent())
                )
                .withComponent(new OptionsCategory("gui.options.page.asset_packs.category.asset_packs.available")
                        .withComponent(new AvailableTexturePackListComponent())
                )
        );
        // Language page: a shortcut for the languages folder, opened without being created first,
        // above a single category holding the pack list.
        LANGUAGE = register(new OptionsPage("gui.options.page.language_packs.title", new ItemStack(Items.BOOK))
                .withComponent(new ShortcutComponent("gui.options.page.language_packs.button.open_folder", () -> FileOpener.open(new File(mc.getMinecraftDir(), "languages"))))
                .withComponent(new OptionsCategory("gui.options.page.language_packs.category.language_packs")
                        .withComponent(new LanguagePackListComponent())
                )
        );
        // The search page carries only the search field component, with no category around it.
        SEARCH = register(new OptionsPage("gui.options.page.search.title", new ItemStack(Blocks.GLASS))
                .withComponent(new SearchFieldComponent())
        );
        // The debug page is the only one built as OptionsPageDebug, and its icon comes from
        // getDefaultStack() rather than a new ItemStack. It holds developer settings, debug key
        // bindings, a utility category of tool screens and dumpers, and a test category of actions
        // that change live game, sound or stat state. Several buttons here are anonymous
        // ShortcutComponent subclasses whose render override sets button.enabled on each draw
        // before delegating.
        DEBUG = register(new OptionsPageDebug("gui.options.page.debug.title", Blocks.BEDROCK.getDefaultStack())
                .withComponent(new OptionsCategory("gui.options.page.debug.category.settings")
                        .withComponent(new BooleanOptionComponent(GameSettings.DEVELOPER_MODE))
                        .withComponent(new BooleanOptionComponent(GameSettings.PLAYER_DEV_MODEL))
                        .withComponent(new BooleanOptionComponent(GameSettings.VIEW_SUPPORT_MODE))
                        .withComponent(new BooleanOptionComponent(GameSettings.ALPHA_MENU))
                        .withComponent(new BooleanOptionComponent(GameSettings.LOCK_CAMERA))
                        .withComponent(new BooleanOptionComponent(GameSettings.SHOW_DEBUG_SCREEN))
                        .withComponent(new BooleanOptionComponent(GameSettings.SHOW_FRAME_TIMES))
                        .withComponent(new BooleanOptionComponent(GameSettings.SHOW_CHUNK_BORDERS))
                        .withComponent(new BooleanOptionComponent(GameSettings.SHOW_COLLISION_BOXES))
                        .withComponent(new BooleanOptionComponent(GameSettings.SHOW_ITEM_DEBUG_INFO))
                        .withComponent(new BooleanOptionComponent(GameSettings.DISABLE_CRASH_HANDLER))
                        .withComponent(new BooleanOptionComponent(GameSettings.START_IN_FULLSCREEN))
                        .withComponent(new BooleanOptionComponent(GameSettings.LOAD_ALL_SOUNDS))
                        .withComponent(new BooleanOptionComponent(GameSettings.ALLOW_SOUND_OVERRIDES))
                        .withComponent(new BooleanOptionComponent(GameSettings.DOWNLOAD_SOUNDFILES))
                        .withComponent(new BooleanOptionComponent(GameSettings.ENABLE_DEV_RESOURCE_LOADING))
                        .withComponent(new BooleanOptionComponent(GameSettings.DEV_MODELS))
                        .withComponent(new ToggleableOptionComponent<>(GameSettings.CHUNK_PROVIDER))
                        .withComponent(new BooleanOptionComponent(GameSettings.DO_JCE_CHECK))
                )
                .withComponent(new OptionsCategory("gui.options.page.debug.category.controls")
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_TEXTURE_ATLAS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SHIFT_TEXTURE_ATLAS_LAYER))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_DEBUG))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SHOW_SHORTCUTS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_RELOAD))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SWITCH_GAMEMODE))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_DUMP_TEXTURES))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_FULLBRIGHT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LIGHTMAPS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_COLLISION_BOXES))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_CHUNK_BORDERS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_CLEAR_CHAT))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_PAUSE_LOST_FOCUS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_ITEM_INFO))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_RELOAD_CHUNKS))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_SMOOTH_LIGHTING))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_RELEASE_CURSOR))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_LOAD_CHUNKS_QUICKLY))
                        .withComponent(new KeyBindingComponent(GameSettings.KEY_TOGGLE_FRAME_LIMIT))
                )
                .withComponent(new OptionsCategory("gui.options.page.debug.category.utility")
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.model_viewer", () -> {
                            // Steps run in order: a single-player controller is installed, the
                            // client is switched to the empty world with a loading message, and
                            // only then is the model viewer shown. That way the viewer screen is
                            // displayed after both the controller and the world change are in
                            // place.
                            mc.playerController = new PlayerControllerSP(mc);
                            mc.changeWorld(WorldEmpty.INSTANCE, "Loading Model Viewer");
                            mc.displayScreen(new ScreenModelViewer());
                        }) {
                            // Enables the button only while no world is loaded. The check is
                            // repeated on every draw, so the button follows world changes without
                            // the page being rebuilt. Because the click swaps in WorldEmpty, this
                            // keeps it from being pressed during a loaded game.
                            @Override
                            public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
                                // Set before super.render so the button is drawn with this frame's
                                // value rather than the previous one.
                                button.enabled = mc.currentWorld == null;
                                super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
                            }
                        })
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.sound_test", () -> mc.displayScreen(new ScreenSoundTest(mc.currentScreen))))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.texture_viewer", () -> mc.displayScreen(new ScreenTextureViewer(mc.currentScreen))))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.biome_finder", () -> {
                            // The external process is launched from a new thread, so the click
                            // handler returns at once however long exec takes. An IOException or
                            // InterruptedException ends only that thread and is logged with an
                            // empty message.
                            new Thread(() -> {
                                try {
                                    // Starts SeedViewerMain as a separate Java process through
                                    // JavaProcess.exec, passing the two arguments shown as they
                                    // are.
                                    JavaProcess.exec(SeedViewerMain.class, List.of("-main", "false"));
                                } catch (IOException | InterruptedException e) {
                                    LogUtils.getLogger().error("", e);
                                }
                            }).start();
                            // Assigned on the clicking thread right after the launcher thread
                            // starts, whether or not the launch later succeeds.
                            Global.accessor = mc;
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.font_tester", () -> mc.displayScreen(new ScreenFontTest(mc.currentScreen))))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.nbt_tester", () -> {
                            // The bundled NBT sample is read from the classpath and decompressed
                            // at click time, then shown in the editor with the current screen as
                            // parent and null as the last argument. An IOException is rethrown
                            // unchecked, so, unlike the dump buttons below, a read failure
                            // propagates out of the click handler instead of being logged.
                            try {
                                mc.displayScreen(new ScreenNBTEditor(mc.currentScreen, "NBT Test", NbtIo.readCompressed(OptionsPages.class.getResourceAsStream("/debug/nbt/allTags_1_0_0.dat")), null));
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.datadumper", () -> {
                            // Runs the data dumper in-process with an empty argument array, then
                            // opens the dump folder under the game directory, then sets
                            // Global.accessor. An exception from the dumper stops the sequence
                            // before the folder is opened or the accessor is set.
                            DataDumper.main(new String[0]);
                            FileOpener.open(new File(mc.getMinecraftDir(), "dump"));
                            Global.accessor = mc;
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.dump.wiki", () -> {
                            try {
                                // The folder is opened inside the try, so it opens only when the
                                // wiki dump finishes without an IOException. On failure the error
                                // is logged and no folder opens.
                                WikiDumper.dump(mc.getMinecraftDir());
                                FileOpener.open(new File(mc.getMinecraftDir(), "dump"));
                            } catch (IOException e) {
                                LogUtils.getLogger().error("Failed to write wiki dump", e);
                            }
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.dump.invsprite", () -> {
                            // The early return makes the click do nothing without a loaded world,
                            // matching the render check below, which disables the button in that
                            // same case.
                            if (mc.currentWorld == null)
                                return;
                            try {
                                // Opens whatever path the dumper returns, rather than a fixed dump
                                // folder.
                                FileOpener.open(InvSpriteDumper.dump(mc.getMinecraftDir()));
                            } catch (IOException e) {
                                LogUtils.getLogger().error("Failed to write inventory sprite dump", e);
                            }
                        }) {
                            // Per-button hover flag written during render and read by
                            // getTooltipTranslationKey, so the tooltip follows the pointer
                            // position from the last drawn frame.
                            private boolean hovered = false;

                            // Recomputes the enabled state and the hover flag on every draw, then
                            // delegates to the base drawing.
                            @Override
                            public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
                                button.enabled = mc.currentWorld != null;
                                // The hover test is inclusive at both ends. With a width of 200,
                                // relativeMouseX values 0 and 200 both count as inside, while -1
                                // and 201 do not; the vertical check uses getHeight() the same
                                // way.
                                hovered = relativeMouseX >= 0 && relativeMouseX <= width && relativeMouseY >= 0 && relativeMouseY <= getHeight();
                                super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
                            }

                            @Override
                            public @Nullable String getTooltipTranslationKey() {
                                // Returns a tooltip key only when the pointer is over the button
                                // and no world is loaded, which is the case in which render
                                // disables it. Every other case gives null.
                                return hovered && mc.currentWorld == null ? "gui.options.page.debug.button.dump.invsprite.tooltip" : null;
                            }
                        })
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.dump.invsprite_apng", () -> {
                            // Same guard as the static sprite dump: without a loaded world the
                            // click does nothing.
                            if (mc.currentWorld == null)
                                return;
                            try {
                                // The animated dumper's returned path is opened directly; a
                                // failure is logged with its own message and nothing opens.
                                FileOpener.open(InvSpriteAPNGDumper.dump(mc.getMinecraftDir()));
                            } catch (IOException e) {
                                LogUtils.getLogger().error("Failed to write animated inventory sprite dump", e);
                            }
                        }) {
                            // A separate hover flag, held by this anonymous instance, so each
                            // sprite button's tooltip tracks only its own pointer state.
                            private boolean hovered = false;

                            // Same gating and inclusive hit test as the static sprite dump button.
                            @Override
                            public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
                                button.enabled = mc.currentWorld != null;
                                hovered = relativeMouseX >= 0 && relativeMouseX <= width && relativeMouseY >= 0 && relativeMouseY <= getHeight();
                                super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
                            }

                            // Returns the same tooltip key as the static sprite dump, under the
                            // same hover-and-no-world condition.
                            @Override
                            public @Nullable String getTooltipTranslationKey() {
                                return hovered && mc.currentWorld == null ? "gui.options.page.debug.button.dump.invsprite.tooltip" : null;
                            }
                        })
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.open.achievements", () -> mc.displayScreen(new ScreenAchievements(mc.currentScreen, mc.statsCounter))))
                )
                .withComponent(new OptionsCategory("gui.options.page.debug.category.test")
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.music.skip", () -> {
                            // The sound system may be null, so the stop call is guarded; the music
                            // source is addressed by its string name.
                            SoundSystem soundSystem = SoundEngine.getSoundSystem();
                            if (soundSystem != null) {
                                soundSystem.stop("BgMusic");
                            }
                            // The music countdown is set to -1 and the sound manager is ticked at
                            // once, so it acts on the new counter during this click rather than at
                            // the next game tick.
                            mc.sndManager.ticksBeforeMusic = -1;
                            mc.sndManager.tick();
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.cheat", () -> mc.currentWorld.getLevelData().setCheatsEnabled(true)) {
                            // The click handler dereferences mc.currentWorld with no null check,
                            // so this override is what gates it. The button is enabled only while
                            // a world is loaded and that world is not client side, and a click
                            // then sets the cheats flag on that world's level data.
                            @Override
                            public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
                                button.enabled = mc.currentWorld != null && !mc.currentWorld.isClientSide;
                                super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
                            }
                        })
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.wipestats", () -> mc.statsCounter.wipe("I want to delete all the saved stats")))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.unlockedall", () -> {
                            // Walks every stat from StatList. Stats whose current value is 0 are
                            // passed 1 and all others are passed 0; for example, a stat at 0 is
                            // passed 1 and a stat at 7 is passed 0.
                            for (Stat stat : StatList.getAllStats()) {
                                // mc.thePlayer is used without a null check here; the render
                                // override below disables the button whenever there is no player.
                                mc.thePlayer.addStat(stat, mc.thePlayer.getStat(stat) == 0 ? 1 : 0);
                            }
                        }) {
                            // Enabled only while a player exists, checked on each draw before
                            // delegating.
                            @Override
                            public void render(@NotNull ScreenOptions screenOptions, int x, int y, int width, int relativeMouseX, int relativeMouseY) {
                                button.enabled = mc.thePlayer != null;
                                super.render(screenOptions, x, y, width, relativeMouseX, relativeMouseY);
                            }
                        })
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.crash.soft", () -> {
                            // Throws on purpose from inside the click handler, so the exception
                            // takes whatever path errors from shortcut actions normally take.
                            throw new RuntimeException("Test Soft Exception");
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.garbage_collect", System::gc))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.reload_commands", () -> {
                            // Does nothing without a loaded world; otherwise it asks that world's
                            // command manager to reload. The world is read through
                            // Minecraft.getMinecraft() for both the check and the call.
                            if (Minecraft.getMinecraft().currentWorld != null) {
                                Minecraft.getMinecraft().currentWorld.getCommandManager().reload();
                            }
                        }))
                        .withComponent(new ShortcutComponent("gui.options.page.debug.button.reset_hud_onboarding", () -> {
                            // The onboarding flag is cleared and the options are saved straight
                            // away, so this click writes the reset out together with the other
                            // options instead of leaving it only in memory.
                            GameSettings.SEEN_HUD_EDITOR_ONBOARDING.set(false);
                            GameSettings.saveOptions();
                        }))
                )
        );
    }
}
