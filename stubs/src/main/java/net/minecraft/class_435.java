// Stand-in for Minecraft 1.16.5's ProgressScreen.
package net.minecraft;

public class class_435 extends class_437 {
    private int field_2542;
    private class_2561 field_2544;

    public class_435() { super(new class_2585("")); }
    public void setTask(class_2561 task) { field_2544 = task; }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        // The title and percentage are not drawn, unlike Minecraft.
        if (field_2544 != null && field_2542 != 0) method_27534(matrices, field_22793, field_2544, field_22789 / 2, 90, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
