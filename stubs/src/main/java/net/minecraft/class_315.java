// Stand-in for Minecraft 1.16.5's GameOptions: only the fullscreen option.
package net.minecraft;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class class_315 {
    public boolean field_1857;
    private final File directory;

    public class_315(File directory) { this.directory = directory; }
    public void method_1640() {
        try {
            Files.createDirectories(directory.toPath());
            Files.writeString(directory.toPath().resolve("options.txt"), "fullscreen:" + field_1857 + "\n");
        } catch (IOException error) {
            // Throws, whereas Minecraft logs the failure and goes on.
            throw new UncheckedIOException(error);
        }
    }
}
