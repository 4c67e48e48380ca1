// Stand-in for Minecraft 1.16.5's ChatScreen.
package net.minecraft;

public class class_408 extends class_437 {
    public final String field_18973;

    public class_408(String originalChatText) {
        super(new class_2585(""));
        field_18973 = originalChatText;
    }
}
