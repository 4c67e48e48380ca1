// Stand-in for Minecraft 1.16.5's TextColor.
package net.minecraft;

public class class_5251 {
    private final int rgb;
    private final String name;

    class_5251(int rgb, String name) { this.rgb = rgb; this.name = name; }
    public static class_5251 method_27717(int rgb) { return new class_5251(rgb, null); }
    /**
     * Bad hex throws and unknown names pass, whereas Minecraft returns null.
     */
    static class_5251 parse(String color) { return color.startsWith("#") ? method_27717(Integer.parseInt(color.substring(1), 16)) : new class_5251(-1, color); }
    public String toString() { return name != null ? name : String.format("#%06X", rgb); }
}
