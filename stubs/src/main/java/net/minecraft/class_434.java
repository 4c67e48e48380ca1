// Stand-in for Minecraft 1.16.5's DownloadingTerrainScreen.
package net.minecraft;

public class class_434 extends class_437 {
    public class_434() { super(new class_2585("")); }
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25434(0);
        method_27534(matrices, field_22793, new class_2588("multiplayer.downloadTerrain"), field_22789 / 2, field_22790 / 2 - 50, 0xFFFFFF);
        super.method_25394(matrices, mouseX, mouseY, delta);
    }
}
