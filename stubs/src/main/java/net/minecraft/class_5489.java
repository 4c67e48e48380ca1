// Stand-in for Minecraft 1.16.5's MultilineText.
package net.minecraft;

public interface class_5489 {
    int method_30889(class_4587 matrices, int x, int y, int lineHeight, int color);
}
