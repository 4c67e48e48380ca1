// Stand-in for Minecraft 1.16.5's InGameOverlayRenderer: the fire overlay binds the block atlas.
package net.minecraft;

public class class_4603 {
    public static void method_23070(class_310 client, class_4587 matrices) {
        client.method_1531().method_22813(new class_2960("textures/atlas/blocks.png"));
    }
}
