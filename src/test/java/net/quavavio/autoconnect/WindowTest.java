/*
 * Tests the window title and two client flags. While `field_1687` is set, each `method_1574` call
 * adds the time since joining to the title. The test sets the private static `Branding.joinedAt`
 * through reflection to fake the elapsed time, without waiting.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class WindowTest {
    private static final String TITLE = "QuavaVio | Власть во тьме [1.16.5]";
    private static final class_310 client = Host.client();
    private final class_1041 window = client.method_22683();

    @Test
    void windowTitleCountsThePlayTimeFromJoining() throws Exception {
        assertEquals(TITLE, window.title);
        client.field_1687 = new class_638();
        client.method_1574();
        assertEquals(TITLE + " - вы в игре уже: 0:00", window.title);
        Field joinedAt = Branding.class.getDeclaredField("joinedAt");
        joinedAt.setAccessible(true);
        // 3,723,000 ms is 3723 s, which is 1 h 2 min 3 s, shown as "1:02:03". Under an hour the
        // format has no hours part, as in "0:00".
        joinedAt.setLong(null, System.currentTimeMillis() - 3_723_000L);
        client.method_1574();
        assertEquals(TITLE + " - вы в игре уже: 1:02:03", window.title);
        // Clearing the world restores the plain title, both on the window and from `method_24287`.
        client.field_1687 = null;
        client.method_1574();
        assertEquals(TITLE, client.method_24287());
        assertEquals(TITLE, window.title);
    }

    @Test
    void offlineChatAndMultiplayerAreOn() {
        // Both `method_29044` and `method_29043` must return true.
        assertTrue(client.method_29044());
        assertTrue(client.method_29043());
    }
}
