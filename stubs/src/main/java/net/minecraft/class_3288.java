// Stand-in for Minecraft 1.16.5's ResourcePackProfile.
package net.minecraft;

public class class_3288 {
    private final String name;
    private final boolean alwaysEnabled;

    public class_3288(String name, boolean alwaysEnabled) {
        this.name = name;
        this.alwaysEnabled = alwaysEnabled;
    }
    public String method_14463() { return name; }
    public boolean method_14464() { return alwaysEnabled; }
}
