// Stand-in for Minecraft 1.16.5's NativeImageBackedTexture.
package net.minecraft;

public class class_1043 extends class_1044 {
    public final class_1011 image;

    public class_1043(class_1011 image) { this.image = image; }
}
