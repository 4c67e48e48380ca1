// Stand-in for Minecraft 1.16.5's BakedModel.
package net.minecraft;

/**
 * No methods, unlike BakedModel, so an empty anonymous class implements it.
 */
public interface class_1087 {
}
