// Stand-in for Minecraft 1.16.5's Window: a real hidden GLFW window with no client API.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import org.lwjgl.glfw.GLFW;

public class class_1041 implements AutoCloseable {
    private final long handle;
    private int field_5174 = 854;
    private int field_5184 = 480;
    private boolean fullscreen;
    public String title;
    public class_1011 icon;

    public class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_X11);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW cannot start: is DISPLAY set?");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(field_5174, field_5184, "Minecraft 1.16.5", 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW cannot make the window");
    }
    public long method_4490() { return handle; }
    public boolean method_4498() { return fullscreen; }
    public void method_4491(InputStream icon16, InputStream icon32) {
        try {
            class_1011.method_4309(icon16);
            icon = class_1011.method_4309(icon32);
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
    public void method_24286(String title) {
        this.title = title;
        GLFW.glfwSetWindowTitle(handle, title);
    }
    /**
     * Both sizes are fixed at 854x480 over 2, giving 427 by 240, whereas Minecraft divides the
     * live framebuffer by the GUI scale.
     */
    public int method_4486() { return field_5174 / 2; }
    public int method_4502() { return field_5184 / 2; }
    /**
     * Only flips the flag, whereas Minecraft also changes the monitor mode.
     */
    public void method_4500() { fullscreen = !fullscreen; }
    public void close() { GLFW.glfwDestroyWindow(handle); }
}
