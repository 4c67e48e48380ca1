// Stand-in for Minecraft 1.16.5's Formatting.
package net.minecraft;

public enum class_124 {
    field_1063(new class_5251(0x555555, "dark_gray"));

    final class_5251 color;

    class_124(class_5251 color) { this.color = color; }
}
