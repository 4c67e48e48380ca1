// Stand-in for Minecraft 1.16.5's ClientPlayerEntity: keeps the chat it sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public final List<String> sent = new ArrayList<>();

    public void method_3142(String message) { sent.add(message); }
}
