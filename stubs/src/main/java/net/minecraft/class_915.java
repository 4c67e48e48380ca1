// Stand-in for Minecraft 1.16.5's ItemFrameEntityRenderer: rendering needs the frame's model.
package net.minecraft;

import java.util.Objects;

public class class_915 {
    private static final class_1091 FRAME = new class_1091("item_frame#map=false");

    public void method_3936(class_1533 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertices, int light) {
        Objects.requireNonNull(class_310.method_1551().method_1554().method_4742(FRAME), "item frame model");
    }
}
