// Stand-in for Minecraft 1.16.5's ResourcePackManager: the names of the enabled packs.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;

public class class_3283 {
    private final Collection<String> enabled = new ArrayList<>();

    public Collection<String> method_29210() { return enabled; }
}
