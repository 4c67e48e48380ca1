// Stand-in for Minecraft 1.16.5's BaseText: the siblings and style that literal and translatable text share.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_2554 implements class_5250 {
    private final List<class_2561> siblings = new ArrayList<>();
    private class_2583 style = class_2583.field_24360;

    abstract String asString();
    abstract class_2554 copy();

    public String getString() {
        StringBuilder out = new StringBuilder(asString());
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }
    public class_2583 method_10866() { return style; }
    public List<class_2561> method_10855() { return siblings; }
    public class_5250 method_27661() {
        class_2554 copy = copy();
        copy.siblings.addAll(siblings);
        copy.style = style;
        return copy;
    }
    public class_5250 method_10852(class_2561 sibling) { siblings.add(sibling); return this; }
    public class_5250 method_10862(class_2583 style) { this.style = style; return this; }
    public class_5250 method_27692(class_124 formatting) { return method_10862(style.method_27703(formatting.color)); }
    /**
     * Gives the plain string, whereas Minecraft's text prints its style and siblings in a debug
     * form.
     */
    public String toString() { return getString(); }
}
