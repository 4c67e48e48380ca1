// Stand-in for Minecraft 1.16.5's ClientWorld.
package net.minecraft;

public class class_638 {
}
