// Stand-in for Minecraft 1.16.5's ClientConnection: keeps what it sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2535 {
    public final List<class_2596<?>> sent = new ArrayList<>();

    public void method_10743(class_2596<?> packet) { sent.add(packet); }
}
