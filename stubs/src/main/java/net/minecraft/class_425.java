// Stand-in for Minecraft 1.16.5's SplashScreen.
package net.minecraft;

public class class_425 extends class_4071 {
    private final class_310 field_18217;
    private float field_17770;

    public class_425(class_310 client) { field_18217 = client; }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // The fill draws nothing here, and no logo or progress bar is drawn.
        method_25294(matrices, 0, 0, field_18217.method_22683().method_4486(), field_18217.method_22683().method_4502(), -1);
    }
}
