/*
 * Tests the timed reconnect of a `class_419` screen: it fires only if that screen is still current
 * when its delay ends, and never for a screen opened in theme preview. Clearing the preview
 * property right after `method_1507` still leaves the preview screen without a reconnect, so
 * preview is decided when the screen opens.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;

class ReconnectTest {
    @Test
    void disconnectedScreenReconnectsAfterItsDelayOnlyWhileShown() throws InterruptedException {
        class_310 client = Host.client();
        System.setProperty("quavavio.theme.preview", "true");
        class_419 preview = new class_419(new class_442(), new class_2588("disconnect.lost"), new class_2585("Kicked"));
        client.method_1507(preview);
        System.clearProperty("quavavio.theme.preview");
        // 5300 ms passes the 5 s delay and leaves margin for the `method_1574` check.
        Thread.sleep(5300);
        client.method_1574();
        assertSame(preview, client.field_1755, "the theme preview does not reconnect");
        // The next disconnect screen is due at 5 s but is replaced at once by `second`, whose
        // delay is 10 s. At 5.3 s the first delay ends but finds its screen gone and does nothing.
        // At 10.3 s the second delay opens `class_412`.
        client.method_1507(new class_419(new class_442(), new class_2588("disconnect.lost"), new class_2585("Kicked")));
        class_419 second = new class_419(new class_442(), new class_2588("disconnect.lost"), new class_2585("Kicked"));
        client.method_1507(second);
        Thread.sleep(5300);
        client.method_1574();
        assertSame(second, client.field_1755, "the first screen's reconnect (5 s) found it gone");
        Thread.sleep(5000);
        client.method_1574();
        assertEquals(class_412.class, client.field_1755.getClass(), "the second screen's reconnect (10 s)");
    }
}
