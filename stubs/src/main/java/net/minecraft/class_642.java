// Stand-in for Minecraft 1.16.5's ServerInfo.
package net.minecraft;

public class class_642 {
    public final String name;
    public final String address;
    public class_643 resourcePackState;

    /**
     * The local flag is ignored, whereas Minecraft's ServerInfo keeps it.
     */
    public class_642(String name, String address, boolean local) {
        this.name = name;
        this.address = address;
    }
    public void method_2995(class_643 state) { resourcePackState = state; }

    public enum class_643 {
        field_3768
    }
}
