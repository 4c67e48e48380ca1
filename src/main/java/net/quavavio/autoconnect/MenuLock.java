package net.quavavio.autoconnect;

import java.util.Iterator;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_339;
import net.minecraft.class_364;

/**
 * Removes title-screen and pause-menu buttons, identified by their translation keys
 * rather than their labels.
 */
public final class MenuLock {
    /**
     * Keys are compared with equals, so they must match exactly, including case.
     */
    private static final String[] TITLE = {
            "menu.singleplayer", "menu.multiplayer", "menu.online"
    };
    private static final String[] PAUSE = {
            "menu.shareToLan", "menu.sendFeedback"
    };

    private MenuLock() {
    }

    /**
     * Only buttons present at call time are checked. Buttons added later stay.
     */
    public static void stripTitle(List<class_339> buttons, List<class_364> children) {
        strip(buttons, children, TITLE);
    }

    public static void stripPause(List<class_339> buttons, List<class_364> children) {
        strip(buttons, children, PAUSE);
    }

    private static void strip(List<class_339> buttons, List<class_364> children, String[] keys) {
        // Removal goes through the iterator. Removing from buttons directly inside the loop would
        // throw ConcurrentModificationException.
        Iterator<class_339> it = buttons.iterator();
        while (it.hasNext()) {
            class_339 button = it.next();
            if (!matches(button.method_25369(), keys)) {
                continue;
            }
            // The widget is removed from both lists so it neither draws nor receives input.
            children.remove(button);
            it.remove();
        }
    }

    private static boolean matches(class_2561 text, String[] keys) {
        if (!(text instanceof class_2588)) {
            return false; // only translated labels carry a key
        }
        String key = ((class_2588) text).method_11022();
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                return true;
            }
        }
        return false;
    }
}
