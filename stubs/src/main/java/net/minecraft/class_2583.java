// Stand-in for Minecraft 1.16.5's Style: colour, bold and click event.
package net.minecraft;

/**
 * Compares by identity, unlike Minecraft's Style, which compares its fields.
 */
public class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null);
    final class_5251 color;
    final Boolean bold;
    final class_2558 click;

    class_2583(class_5251 color, Boolean bold, class_2558 click) { this.color = color; this.bold = bold; this.click = click; }
    public class_2583 method_27703(class_5251 color) { return new class_2583(color, bold, click); }
    public class_2583 method_10982(Boolean bold) { return new class_2583(color, bold, click); }
    public class_2558 method_10970() { return click; }
}
