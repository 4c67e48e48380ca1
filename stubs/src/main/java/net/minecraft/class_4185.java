// Stand-in for Minecraft 1.16.5's ButtonWidget.
package net.minecraft;

public class class_4185 extends class_4264 {
    private final class_4241 onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }
    public void method_25306() { onPress.onPress(this); }
    public void method_25359(class_4587 matrices, int mouseX, int mouseY, float delta) {
        super.method_25359(matrices, mouseX, mouseY, delta);
        if (method_25367()) method_25352(matrices, mouseX, mouseY);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }
}
