/*
 * Copies a chat text via method_27661 and, for repeats above 1, appends " (xN)" styled with
 * class_124.field_1063.
 */
package net.quavavio.autoconnect;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_5250;

public final class ChatTextCopy {
    public static class_5250 display(class_2561 original, int repeats) {
        class_5250 copy = original.method_27661();
        if (repeats > 1) copy.method_10852(new class_2585(" (x" + repeats + ")").method_27692(class_124.field_1063));
        return copy;
    }
}
