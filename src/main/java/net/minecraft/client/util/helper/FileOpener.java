package net.minecraft.client.util.helper;

import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * Shows a folder in the desktop's file manager.
 */
public final class FileOpener {
    private static final Logger LOGGER = LogUtils.getLogger();

    private FileOpener() {
    }

    /**
     * Hands the folder to the platform's opener command and returns without waiting for it. The
     * "Opening" line is logged first, so the folder asked for shows even where no desktop is. A
     * missing or failing opener is logged, never thrown to the caller.
     */
    public static void open(@NotNull File folder) {
        String os = System.getProperty("os.name").toLowerCase(Locale.ROOT);
        String opener = os.startsWith("windows") ? "explorer" : os.startsWith("mac") ? "open" : "xdg-open";
        LOGGER.info("Opening {}", folder.getAbsolutePath());
        try {
            new ProcessBuilder(opener, folder.getAbsolutePath()).start();
        } catch (IOException e) {
            LOGGER.error("Could not open {} with {}: {}", folder.getAbsolutePath(), opener, e.getMessage());
        }
    }
}
