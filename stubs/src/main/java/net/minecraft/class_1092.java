// Stand-in for Minecraft 1.16.5's BakedModelManager: no models until it is made with its missing model.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1092 {
    private Map<class_1091, class_1087> field_5408;
    private class_1087 field_5407;

    public class_1092() {}
    public class_1092(class_1087 missingModel) { field_5408 = new HashMap<>(); field_5407 = missingModel; }
    public class_1087 method_4744() { return field_5407; }
    /**
     * Nothing fills the map, so this always gives the missing model.
     */
    public class_1087 method_4742(class_1091 id) { return field_5408.getOrDefault(id, field_5407); }
}
