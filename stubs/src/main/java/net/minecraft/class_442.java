// Stand-in for Minecraft 1.16.5's TitleScreen.
package net.minecraft;

public class class_442 extends class_437 {
    public class_442() { super(new class_2588("narrator.screen.title")); }
    protected void method_25426() {
        int x = field_22789 / 2 - 100, y = field_22790 / 4 + 48;
        button(x, y, 200, "menu.singleplayer", b -> field_22787.method_1507(new class_526(this)));
        // Multiplayer, online and options do nothing here, whereas Minecraft opens a screen for
        // each.
        button(x, y + 24, 200, "menu.multiplayer", b -> {});
        button(x, y + 48, 200, "menu.online", b -> {});
        button(x, y + 84, 98, "menu.options", b -> {});
        button(x + 102, y + 84, 98, "menu.quit", b -> field_22787.method_1592());
    }
    public void method_25393() {}
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
