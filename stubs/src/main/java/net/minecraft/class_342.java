// Stand-in for Minecraft 1.16.5's TextFieldWidget.
package net.minecraft;

public class class_342 extends class_339 {
    private boolean focused;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 message) { super(x, y, width, height, message); }
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        int border = focused ? -1 : -6250336;
        method_25294(matrices, field_22760 - 1, field_22761 - 1, field_22760 + field_22758 + 1, field_22761 + field_22759 + 1, border);
        // Draws only the frame, whereas Minecraft also draws the text, cursor and selection.
        method_25294(matrices, field_22760, field_22761, field_22760 + field_22758, field_22761 + field_22759, -16777216);
    }
}
