// Stand-in for Minecraft 1.16.5's Screen.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 extends class_332 implements class_364 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected final List<class_339> field_22791 = new ArrayList<>();
    protected final List<class_364> field_22786 = new ArrayList<>();
    protected class_327 field_22793;

    protected class_437(class_2561 title) { field_22785 = title; }
    protected <T extends class_339> T method_25411(T button) {
        field_22791.add(button);
        field_22786.add(button);
        return button;
    }
    void button(int x, int y, int width, String key, class_4185.class_4241 onPress) { method_25411(new class_4185(x, y, width, 20, new class_2588(key), onPress)); }
    public List<? extends class_364> method_25396() { return field_22786; }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        for (class_339 button : field_22791) button.method_25394(matrices, mouseX, mouseY, delta);
    }
    public void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        field_22791.clear();
        field_22786.clear();
        method_25426();
    }
    protected void method_25426() {}
    public void method_25393() {}
    public void method_25420(class_4587 matrices) { method_25433(matrices, 0); }
    public void method_25433(class_4587 matrices, int vOffset) {
        if (field_22787.field_1687 != null) method_25296(matrices, 0, 0, field_22789, field_22790, -1072689136, -804253680);
        else method_25434(vOffset);
    }
    public void method_25434(int vOffset) { field_22787.method_1531().method_22813(new class_2960("textures/gui/options_background.png")); }
    public boolean method_25430(class_2583 style) {
        class_2558 click = style == null ? null : style.method_10970();
        // Only one click action is handled here, passing its value to the player, whereas
        // Minecraft handles every action, opening links and files, suggesting commands and copying
        // to the clipboard.
        if (click == null || click.method_10845() != class_2558.class_2559.field_11750) return false;
        class_310.method_1551().field_1724.method_3142(click.method_10844());
        return true;
    }
}
