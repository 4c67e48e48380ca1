// Stand-in for Minecraft 1.16.5's DisconnectedScreen.
package net.minecraft;

public class class_419 extends class_437 {
    private final class_2561 field_2457;
    private class_5489 field_2458;
    private int field_2454;
    private final class_437 parent;

    public class_419(class_437 parent, class_2561 title, class_2561 reason) {
        super(title);
        this.parent = parent;
        field_2457 = reason;
    }
    protected void method_25426() {
        // Lines break only at newlines and lose their style, whereas Minecraft wraps the reason to
        // the screen width less 50.
        String[] lines = field_2457.getString().split("\n");
        field_2458 = (matrices, x, y, lineHeight, color) -> {
            for (String line : lines) method_27534(matrices, field_22793, new class_2585(line), x, y += lineHeight, color);
            return y;
        };
        field_2454 = lines.length * 9;
        button(field_22789 / 2 - 100, Math.min(field_22790 / 2 + field_2454 / 2 + 9, field_22790 - 30), 200, "gui.toMenu", b -> field_22787.method_1507(parent));
    }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, field_22790 / 2 - field_2454 / 2 - 18, 0xAAAAAA);
        field_2458.method_30889(matrices, field_22789 / 2, field_22790 / 2 - field_2454 / 2, 9, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
