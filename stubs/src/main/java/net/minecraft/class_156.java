// Stand-in for Minecraft 1.16.5's Util: opening a link keeps and logs it.
package net.minecraft;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;

public class class_156 {
    public static final List<URI> opened = new ArrayList<>();

    public static class_158 method_668() { return class_158.LINUX; }

    public enum class_158 {
        LINUX;

        public void method_673(URI uri) {
            opened.add(uri);
            LogManager.getLogger().info("Opening {}", uri);
        }
    }
}
