// Stand-in for Minecraft 1.16.5's TextureManager: keeps what is registered and the last texture bound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1060 {
    public final Map<class_2960, class_1044> textures = new HashMap<>();
    public class_2960 bound;

    public void method_4616(class_2960 id, class_1044 texture) { textures.put(id, texture); }
    public void method_22813(class_2960 id) { bound = id; }
}
