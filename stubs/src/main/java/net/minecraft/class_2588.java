// Stand-in for Minecraft 1.16.5's TranslatableText: with no language loaded it reads as its key.
package net.minecraft;

public class class_2588 extends class_2554 {
    private final String key;

    public class_2588(String key) { this.key = key; }
    public String method_11022() { return key; }
    String asString() { return key; }
    class_2554 copy() { return new class_2588(key); }
}
