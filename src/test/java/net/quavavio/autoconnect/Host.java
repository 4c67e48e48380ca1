/*
 * Holds helpers shared by the tests. `client()` builds a `class_310` over a fresh temporary
 * directory and rethrows any `IOException` as `UncheckedIOException`. `drawn`, `labels` and
 * `button` render a screen or read its children, so assertions can compare plain strings.
 */
package net.quavavio.autoconnect;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_364;
import net.minecraft.class_4264;
import net.minecraft.class_437;
import net.minecraft.class_4587;

/** Starts the stand-in client as the game's start does, and reads what its screens show. */
final class Host {
    private Host() {
    }

    static class_310 client() {
        try {
            return new class_310(Files.createTempDirectory("run").toFile());
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }

    /**
     * The `drawn` list of `field_1772` is shared, so it is cleared before rendering to keep only
     * this screen's text. A copy is returned because the next call clears the list again.
     */
    static List<String> drawn(class_437 screen) {
        List<String> drawn = class_310.method_1551().field_1772.drawn;
        drawn.clear();
        screen.method_25394(new class_4587(), 0, 0, 0F);
        return new ArrayList<>(drawn);
    }

    static List<String> labels(class_437 screen) {
        List<String> labels = new ArrayList<>();
        // Every child is cast to `class_4264`, so a screen with any other kind of child throws
        // `ClassCastException`.
        for (class_364 child : screen.method_25396()) labels.add(((class_4264) child).method_25369().getString());
        return labels;
    }

    static class_4264 button(class_437 screen, String label) {
        // `indexOf` picks the first matching label. If the label is missing it gives −1, and `get`
        // then throws `IndexOutOfBoundsException`.
        return (class_4264) screen.method_25396().get(labels(screen).indexOf(label));
    }
}
