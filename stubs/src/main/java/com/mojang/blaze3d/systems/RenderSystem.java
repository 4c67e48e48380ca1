// Stand-in for Mojang's RenderSystem (Minecraft 1.16.5): rendering is not rebuilt.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableTexture() {}
    public static void color4f(float red, float green, float blue, float alpha) {}
    public static void enableBlend() {}
    public static void defaultBlendFunc() {}
    public static void disableBlend() {}
}
