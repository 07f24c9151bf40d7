package net.minecraft.client.util.helper;

import com.mojang.logging.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.StringJoiner;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;

/**
 * Runs a class of this program in a second Java process.
 */
public final class JavaProcess {
    private static final Logger LOGGER = LogUtils.getLogger();

    private JavaProcess() {
    }

    /**
     * Starts the JVM this process runs on with the same classpath, running mainClass with args,
     * copies the child's output (errors merged in) to System.out until it ends and returns its
     * exit code. Copying instead of inheriting the descriptors sends the child's output wherever
     * this process's System.out goes.
     */
    public static int exec(@NotNull Class<?> mainClass, @NotNull List<String> args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", classPath(mainClass), mainClass.getName()));
        command.addAll(args);
        LOGGER.info("Starting {} {}", mainClass.getName(), args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getInputStream().transferTo(System.out);
        int exitCode = process.waitFor();
        LOGGER.info("{} exited with {}", mainClass.getName(), exitCode);
        return exitCode;
    }

    /**
     * java.class.path, unless the class came from a URL class loader: a launcher that loads the
     * program in a loader of its own (as Maven's exec:java does) leaves only itself on
     * java.class.path.
     */
    private static String classPath(Class<?> mainClass) {
        if (!(mainClass.getClassLoader() instanceof URLClassLoader loader))
            return System.getProperty("java.class.path");
        StringJoiner classPath = new StringJoiner(File.pathSeparator);
        for (URL url : loader.getURLs())
            classPath.add(Path.of(URI.create(url.toString())).toString());
        return classPath.toString();
    }
}
