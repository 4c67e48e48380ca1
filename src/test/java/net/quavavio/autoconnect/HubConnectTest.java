/*
 * Drives the auto-connect from the title screen through `method_1574` calls, with a local
 * `ServerSocket` as the hub. `tickTitle` waits out the spacing between connects, points
 * `quavavio.server` at the given address, and returns the `class_412` that opens, or null if none
 * does. The test goes on to check the conditions that hold a connect back, the port fallback, and
 * that auto-connect stops for good once a world was seen.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.net.ServerSocket;

import net.minecraft.class_1087;
import net.minecraft.class_1092;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_425;
import net.minecraft.class_442;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class HubConnectTest {
    private static final class_310 client = Host.client();

    private class_412 tickTitle(String server) throws InterruptedException {
        // 800 ms is longer than the 750 ms that must pass between two connects.
        Thread.sleep(800);
        System.setProperty("quavavio.server", server);
        client.method_1574();
        client.method_1507(new class_442());
        client.method_1574();
        return client.field_1755 instanceof class_412 ? (class_412) client.field_1755 : null;
    }

    @Test
    void titleTickConnectsToTheHubUntilAWorldIsSeen() throws Exception {
        // Port 0 lets the operating system choose a free port.
        try (ServerSocket hub = new ServerSocket(0)) {
            class_412 connect = tickTitle("localhost:" + hub.getLocalPort());
            assertEquals("localhost:" + hub.getLocalPort(), connect.address + ":" + connect.port);

            class_442 title = new class_442();
            client.method_1507(title);
            client.method_1574();
            assertSame(title, client.field_1755, "a second connect within 750 ms");
            Thread.sleep(800);
            // The connect is held while an overlay is set, and while `bakedModelManager` holds no
            // model. A `class_1092` built with one model lets the next call open `class_412`.
            client.overlay = new class_425(client);
            client.method_1574();
            assertSame(title, client.field_1755, "waits while an overlay is shown");
            client.overlay = null;
            client.bakedModelManager = new class_1092();
            client.method_1574();
            assertSame(title, client.field_1755, "waits until the models are loaded");
            client.bakedModelManager = new class_1092(new class_1087() {});
            client.method_1574();
            assertEquals(class_412.class, client.field_1755.getClass());
        }
        // With no port, a port above 65535 such as 70000, or a non-numeric port, the default 25565
        // is used.
        for (String server : new String[] {"localhost", "localhost:70000", "localhost:x"}) assertEquals(25565, tickTitle(server).port);

        // A single `method_1574` call with `field_1687` set is enough: clearing it afterwards does
        // not bring auto-connect back.
        client.field_1687 = new class_638();
        client.method_1574();
        client.field_1687 = null;
        assertNull(tickTitle("localhost:1"), "no auto-connect once a world was seen");
    }
}
