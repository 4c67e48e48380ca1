// Stand-in for Minecraft 1.16.5's SelectWorldScreen.
package net.minecraft;

public class class_526 extends class_437 {
    private final class_437 parent;

    public class_526(class_437 parent) {
        super(new class_2588("selectWorld.title"));
        this.parent = parent;
    }
    /**
     * Just cancel, unlike Minecraft's fuller screen.
     */
    protected void method_25426() { button(field_22789 / 2 - 100, field_22790 / 4 + 120, 200, "gui.cancel", b -> field_22787.method_1507(parent)); }
}
