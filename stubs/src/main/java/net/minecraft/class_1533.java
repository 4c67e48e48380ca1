// Stand-in for Minecraft 1.16.5's ItemFrameEntity.
package net.minecraft;

public class class_1533 {
}
