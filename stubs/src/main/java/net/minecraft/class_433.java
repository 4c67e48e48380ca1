// Stand-in for Minecraft 1.16.5's GameMenuScreen.
package net.minecraft;

public class class_433 extends class_437 {
    private final boolean showMenu;

    public class_433(boolean showMenu) {
        super(new class_2588(showMenu ? "menu.game" : "menu.paused"));
        this.showMenu = showMenu;
    }
    protected void method_25426() {
        if (!showMenu) return;
        int x = field_22789 / 2 - 102, y = field_22790 / 4 + 8;
        button(x, y, 204, "menu.returnToGame", b -> field_22787.method_1507(null));
        // Advancements, stats, feedback, bug report and options do nothing here, whereas Minecraft
        // opens a screen or link for each.
        button(x, y + 24, 98, "gui.advancements", b -> {});
        button(x + 106, y + 24, 98, "gui.stats", b -> {});
        button(x, y + 48, 98, "menu.sendFeedback", b -> {});
        button(x + 106, y + 48, 98, "menu.reportBugs", b -> {});
        button(x, y + 72, 98, "menu.options", b -> {});
        button(x + 106, y + 72, 98, "menu.shareToLan", b -> field_22787.method_1507(new class_436(this)));
        button(x, y + 96, 204, "menu.disconnect", b -> {
            field_22787.field_1687 = null;
            field_22787.method_1507(new class_442());
        });
    }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        class_332.method_27534(matrices, field_22793, field_22785, field_22789 / 2, 40, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
