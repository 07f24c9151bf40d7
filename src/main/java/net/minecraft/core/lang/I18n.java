/*
 * Holds one shared translation table. The constructor loads the built-in file from the classpath,
 * setLanguage swaps in a pack file from the game's languages folder whose Properties default to
 * the built-in table, and translateKey reads whichever table is current. The languages folder is
 * resolved through the running Minecraft instance on every call, so listing or loading packs needs
 * the client started. A failed read throws UncheckedIOException and leaves both the table and the
 * language name as they were.
 */
package net.minecraft.core.lang;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Properties;

import net.minecraft.client.Minecraft;

import org.jetbrains.annotations.NotNull;

/**
 * Translations from {@code key=value} files: the built-in {@code /lang/en_US.lang}, and the packs in
 * {@code <game dir>/languages}, whose missing keys fall back to the built-in file.
 */
public class I18n {
    private static final String BUILT_IN = "en_US";
    /**
     * Built eagerly, so a missing built-in resource fails class initialization with the
     * requireNonNull message on the first use of I18n.
     */
    private static final I18n INSTANCE = new I18n();

    private final Properties builtIn;
    @NotNull
    private Properties current;
    @NotNull
    private String currentLanguage = BUILT_IN;

    private I18n() {
        this.builtIn = load(Objects.requireNonNull(I18n.class.getResourceAsStream("/lang/" + BUILT_IN + ".lang"), "built-in language file"), null);
        this.current = this.builtIn;
    }

    public static I18n getInstance() {
        return INSTANCE;
    }

    @NotNull
    public String translateKey(@NotNull String key) {
        // A key found neither in the pack nor, through the Properties default, in the built-in
        // table comes back as itself, so a missing string shows its key instead of null.
        return this.current.getProperty(key, key);
    }

    @NotNull
    public List<String> getAvailableLanguages() {
        List<String> names = new ArrayList<>();
        File[] files = languagesDir().listFiles((dir, name) -> name.endsWith(".lang"));
        // listFiles returns null when the folder is missing or unreadable; the list then holds
        // only the built-in name.
        if (files != null) {
            for (File file : files) {
                // Strips the suffix: "xx_XX.lang" gives "xx_XX".
                String name = file.getName().substring(0, file.getName().length() - ".lang".length());
                // A pack named en_US.lang is skipped because the built-in name is inserted at
                // index 0 below, and choosing that name selects the built-in table, not the file.
                if (!name.equals(BUILT_IN)) {
                    names.add(name);
                }
            }
        }
        Collections.sort(names);
        names.add(0, BUILT_IN);
        return names;
    }

    @NotNull
    public String getCurrentLanguage() {
        return this.currentLanguage;
    }

    public void setLanguage(@NotNull String language) {
        if (language.equals(BUILT_IN)) {
            this.current = this.builtIn;
        } else {
            try {
                // The pack's defaults are the built-in table, so any key the pack lacks falls back
                // one level; load closes the stream.
                this.current = load(Files.newInputStream(new File(languagesDir(), language + ".lang").toPath()), this.builtIn);
            } catch (IOException e) {
                throw new UncheckedIOException("Cannot read language " + language, e);
            }
        }
        this.currentLanguage = language;
    }

    private static File languagesDir() {
        return new File(Minecraft.getMinecraft().getMinecraftDir(), "languages");
    }

    private static Properties load(InputStream stream, Properties fallback) {
        // The built-in table itself is loaded with a null fallback, so it has no default level.
        Properties properties = new Properties(fallback);
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return properties;
    }
}
