// Stand-in for Minecraft 1.16.5's LiteralText.
package net.minecraft;

public class class_2585 extends class_2554 {
    private final String string;

    public class_2585(String string) { this.string = string; }
    String asString() { return string; }
    class_2554 copy() { return new class_2585(string); }
}
