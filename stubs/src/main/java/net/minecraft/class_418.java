// Stand-in for Minecraft 1.16.5's DeathScreen.
package net.minecraft;

public class class_418 extends class_437 {
    private final class_2561 field_2450;

    public class_418(class_2561 message, boolean hardcore) {
        super(new class_2588(hardcore ? "deathScreen.title.hardcore" : "deathScreen.title"));
        field_2450 = message;
    }
    /**
     * No respawn or title screen buttons are added, unlike Minecraft.
     */
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_27534(matrices, field_22793, field_22785, field_22789 / 2, 30, 0xFFFFFF);
        if (field_2450 != null) method_27534(matrices, field_22793, field_2450, field_22789 / 2, 85, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
