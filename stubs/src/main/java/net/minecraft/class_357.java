// Stand-in for Minecraft 1.16.5's SliderWidget.
package net.minecraft;

public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }
    /**
     * Fills a box where Minecraft draws the slider texture.
     */
    protected void method_25353(class_4587 matrices, class_310 client, int mouseX, int mouseY) {
        method_25294(matrices, field_22760 + (int) (field_22753 * (field_22758 - 8)), field_22761, field_22760 + (int) (field_22753 * (field_22758 - 8)) + 8, field_22761 + 20, -1);
    }
}
