// Stand-in for Minecraft 1.16.5's ModelIdentifier.
package net.minecraft;

public class class_1091 extends class_2960 {
    public class_1091(String id) { super(id); }
}
