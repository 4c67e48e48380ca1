// Stand-in for Minecraft 1.16.5's AbstractButtonWidget.
package net.minecraft;

public abstract class class_339 extends class_332 implements class_364 {
    public int field_22760;
    public int field_22761;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    private final class_2561 message;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        field_22760 = x; field_22761 = y; field_22758 = width; field_22759 = height; this.message = message;
    }
    public class_2561 method_25369() { return message; }
    public boolean method_25367() { return hovered; }
    public void method_25358(int width) { field_22758 = width; }
    public int method_25368() { return field_22758; }
    public void method_25352(class_4587 matrices, int mouseX, int mouseY) {}
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= field_22760 && mouseY >= field_22761 && mouseX < field_22760 + field_22758 && mouseY < field_22761 + field_22759;
        method_25359(matrices, mouseX, mouseY, delta);
    }
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        class_310 client = class_310.method_1551();
        method_25353(matrices, client, mouseX, mouseY);
        // Text is drawn white even when the button is inactive, whereas Minecraft greys it out and
        // draws the button texture first.
        method_27534(matrices, client.field_1772, message, field_22760 + field_22758 / 2, field_22761 + (field_22759 - 8) / 2, 0xFFFFFF);
    }
    protected void method_25353(class_4587 matrices, class_310 client, int mouseX, int mouseY) {}
}
