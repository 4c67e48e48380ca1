// Stand-in for Minecraft 1.16.5's NativeImage: decodes the PNG, keeps its size.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

/**
 * Keeps only the size, unlike Minecraft, which also keeps pixels.
 */
public class class_1011 {
    public final int width;
    public final int height;

    private class_1011(BufferedImage image) { width = image.getWidth(); height = image.getHeight(); }
    public static class_1011 method_4309(InputStream in) throws IOException {
        BufferedImage image = ImageIO.read(in);
        if (image == null) throw new IOException("Not a PNG image");
        return new class_1011(image);
    }
}
