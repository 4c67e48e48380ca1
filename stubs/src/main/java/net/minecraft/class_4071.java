// Stand-in for Minecraft 1.16.5's Overlay.
package net.minecraft;

public abstract class class_4071 extends class_332 {
}
