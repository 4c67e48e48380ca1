// Stand-in for Minecraft 1.16.5's ChatHud: its lines, newest first, each with the id it was added under.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_338 {
    public final List<class_2561> messages = new ArrayList<>();
    private final List<Integer> ids = new ArrayList<>();

    public void method_1812(class_2561 message) { method_1804(message, 0); }
    private void method_1804(class_2561 message, int id) {
        if (id != 0) method_1807(id);
        messages.add(0, message);
        ids.add(0, id);
    }
    private void method_1807(int id) {
        for (int i = ids.size() - 1; i >= 0; i--) {
            if (ids.get(i) == id) {
                ids.remove(i);
                messages.remove(i);
            }
        }
    }
    public void method_1808(boolean clearHistory) {
        messages.clear();
        ids.clear();
    }
}
