// Stand-in for Minecraft 1.16.5's Packet.
package net.minecraft;

public interface class_2596<T> {
}
