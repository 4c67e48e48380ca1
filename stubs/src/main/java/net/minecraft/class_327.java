// Stand-in for Minecraft 1.16.5's TextRenderer: 6 px a character, keeps the strings it draws.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    public final List<String> drawn = new ArrayList<>();

    public int method_27525(class_5348 text) { return text.getString().length() * 6; }
    public String method_27523(String text, int width) { return text.substring(0, Math.min(text.length(), Math.max(0, width / 6))); }
    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        drawn.add(text.getString());
        return (int) x + method_27525(text);
    }
}
