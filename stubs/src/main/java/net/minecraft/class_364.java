// Stand-in for Minecraft 1.16.5's Element.
package net.minecraft;

public interface class_364 {
}
