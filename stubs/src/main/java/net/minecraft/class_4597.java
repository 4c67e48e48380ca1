// Stand-in for Minecraft 1.16.5's VertexConsumerProvider.
package net.minecraft;

public interface class_4597 {
}
