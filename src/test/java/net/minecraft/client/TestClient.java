package net.minecraft.client;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Starts the client once per test run in a temporary game directory, as the start does, and reads what commands print. */
public final class TestClient {
    private static Minecraft client;

    public static synchronized Minecraft get() {
        if (client == null) {
            try {
                client = Minecraft.start(Files.createTempDirectory("game").toFile());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return client;
    }

    /** Runs the typed commands on the started client and returns what they printed. */
    public static String run(String... commands) {
        return capture(() -> {
            for (String command : commands) {
                get().runCommand(command);
            }
            return null;
        });
    }

    /** Returns what the call printed on System.out. */
    public static String capture(Callable<?> call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }
}
