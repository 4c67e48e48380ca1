// Stand-in for Minecraft 1.16.5's AbstractTexture.
package net.minecraft;

/**
 * Empty, unlike AbstractTexture, which has members including an abstract load.
 */
public abstract class class_1044 {
}
