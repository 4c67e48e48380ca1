// Stand-in for Minecraft 1.16.5's DrawableHelper: fills and textures draw nothing, text goes to the text renderer.
package net.minecraft;

public abstract class class_332 {
    public class_332() {}
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {}
    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {}
    public static void method_27534(class_4587 matrices, class_327 renderer, class_2561 text, int centerX, int y, int color) {
        renderer.method_30883(matrices, text, centerX - renderer.method_27525(text) / 2F, y, color);
    }
    protected void method_25296(class_4587 matrices, int x1, int y1, int x2, int y2, int colorStart, int colorEnd) {}
}
