/*
 * Manages the game window's icon, maximized state and saved geometry. On the first tick it sets
 * the icon and, if a system property asks, maximizes the window. On every 20th tick it calls
 * quavavio$saveWindow. save merges the fullscreen flag, maximized flag and windowed size into
 * .quavavio/window.json under client.field_1697. It rewrites the file only when the JSON changed
 * and keeps client.field_1690.field_1857 matching the real fullscreen state.
 */
package net.quavavio.autoconnect;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.apache.logging.log4j.LogManager;
import org.lwjgl.glfw.GLFW;

public final class WindowPreferences {
    private static boolean restored;
    private static int ticks;
    private static String saved = "";

    public static void tick(class_310 client) {
        if (!restored) {
            restored = true;
            applyIcon(client.method_22683());
            // On the first tick, maximize only when the system property asks for it.
            if (Boolean.getBoolean("quavavio.window.maximized") && !client.method_22683().method_4498()) {
                GLFW.glfwMaximizeWindow(client.method_22683().method_4490());
            }
        }
        if (++ticks % 20 == 0) {
            ((ImpactWindowAccess) (Object) client.method_22683()).quavavio$saveWindow();
        }
    }

    private static void applyIcon(class_1041 window) {
        final String resource = "/assets/quavavio_autoconnect/textures/gui/window-icon.png";
        // The same resource is opened twice because method_4491 takes two streams. The icon is set
        // only when both open, and any failure is just logged.
        try (InputStream small = WindowPreferences.class.getResourceAsStream(resource);
             InputStream big = WindowPreferences.class.getResourceAsStream(resource)) {
            if (small != null && big != null) {
                window.method_4491(small, big);
            }
        } catch (Exception e) {
            LogManager.getLogger("QuavaVio").warn("Could not set game window icon", e);
        }
    }

    public static void save(class_1041 window, int windowedWidth, int windowedHeight) {
        class_310 client = class_310.method_1551();
        // Only the client's current window is saved, and only once field_1690 exists.
        if (client == null || client.field_1690 == null || client.method_22683() != window) {
            return;
        }
        try {
            Path file = client.field_1697.toPath().resolve(".quavavio/window.json");
            JsonObject state = new JsonObject();
            if (Files.exists(file)) {
                try {
                    // If the existing file is unreadable or is not a JSON object, state stays
                    // empty and is rebuilt from the current window.
                    state = new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
                } catch (Exception ignored) {
                }
            }
            boolean fullscreen = window.method_4498();
            boolean maximized = GLFW.glfwGetWindowAttrib(window.method_4490(), GLFW.GLFW_MAXIMIZED) == GLFW.GLFW_TRUE;
            state.addProperty("fullscreen", fullscreen);
            // The size is written only in plain windowed mode. For example, going from 1280x720
            // windowed to maximized keeps width 1280 and height 720 with maximized true.
            if (!fullscreen) {
                state.addProperty("maximized", maximized);
            }
            if (!fullscreen && !maximized) {
                state.addProperty("width", windowedWidth);
                state.addProperty("height", windowedHeight);
            }
            String json = state.toString();
            // saved holds the last JSON written, so unchanged state is not rewritten every 20
            // ticks.
            if (!json.equals(saved)) {
                Files.createDirectories(file.getParent());
                Files.write(file, json.getBytes(StandardCharsets.UTF_8));
                saved = json;
            }
            // Keep Minecraft's own fullscreen option in step with the actual window mode.
            if (client.field_1690.field_1857 != fullscreen) {
                client.field_1690.field_1857 = fullscreen;
                client.field_1690.method_1640();
            }
        } catch (Exception ignored) {
        }
    }
}
