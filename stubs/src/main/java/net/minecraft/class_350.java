// Stand-in for Minecraft 1.16.5's EntryListWidget: an empty list whose background and shadow draw nothing.
package net.minecraft;

public abstract class class_350<E> {
    private boolean field_26846 = true;
    private boolean field_26847 = true;
    protected int field_19085;
    protected int field_19086;

    protected int method_25329() { return 0; }
    protected int method_25317() { return 0; }
    /**
     * Scroll amount is always 0 here, unlike Minecraft, which tracks scrolling.
     */
    public double method_25341() { return 0; }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        if (field_26846) class_332.method_25294(matrices, 0, field_19085, method_25329(), field_19086, 0xFF202020);
        if (field_26847) class_332.method_25294(matrices, 0, field_19085, method_25329(), field_19085 + 4, 0xFF000000);
    }
}
