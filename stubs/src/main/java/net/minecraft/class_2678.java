// Stand-in for Minecraft 1.16.5's GameJoinS2CPacket.
package net.minecraft;

public class class_2678 implements class_2596<class_634> {
}
