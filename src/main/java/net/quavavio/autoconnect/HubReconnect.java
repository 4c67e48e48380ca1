/*
 * Drives automatic connection to one server through static state. connect opens a class_412 screen
 * for the host and port read from the "quavavio.server" system property. reconnect schedules
 * connect after a delay that grows with each attempt. quitToLauncher sets a flag that makes both
 * return at once. noteWorld records that client.field_1687 was seen non-null, after which
 * allowAutoConnect returns false.
 */
package net.quavavio.autoconnect;

import java.util.Timer;
import java.util.TimerTask;

import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_437;

import org.apache.logging.log4j.LogManager;

public final class HubReconnect {
    private static int reconnectAttempt;
    private static long lastConnectAt;
    private static boolean quitting;
    private static boolean seenWorld;

    private HubReconnect() {
    }

    // Remembers that a world has been loaded; auto-connect is allowed only before that.
    public static void noteWorld(class_310 client) {
        if (client != null && client.field_1687 != null) {
            seenWorld = true;
        }
    }

    public static boolean allowAutoConnect() {
        return !seenWorld;
    }

    public static void quitToLauncher(class_310 client) {
        quitting = true;
        if (client != null) {
            client.method_1592();
        } else {
            System.exit(0);
        }
    }

    public static void connect(class_310 client, class_437 parent) {
        if (quitting || client == null || client.field_1687 != null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A call within 750 ms of the last accepted call is dropped. lastConnectAt only moves when
        // a call gets through.
        if (now - lastConnectAt < 750L) {
            return;
        }
        lastConnectAt = now;
        String target = System.getProperty("quavavio.server", "hub.example:25565").trim();
        // Splits on the last colon, so "host:25566" gives host and 25566. A missing or leading
        // colon, a non-numeric port, or one outside 1..65535 keeps 25565; for example,
        // "host:70000" becomes host with 25565.
        int separator = target.lastIndexOf(':');
        String address = separator > 0 ? target.substring(0, separator) : target;
        int port = 25565;
        if (separator > 0) {
            try {
                int candidate = Integer.parseInt(target.substring(separator + 1));
                if (candidate >= 1 && candidate <= 65535) {
                    port = candidate;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        LogManager.getLogger("QuavaVio").info("IMPACT_STAGE_CONNECTING");
        client.method_1507(new class_412(parent, client, address, port));
    }

    public static void reconnect(class_310 client, class_437 parent) {
        if (quitting) {
            return;
        }
        // Attempts 1, 2, 3, 4 wait 5, 10, 15 and 15 seconds. The counter is only ever incremented,
        // here.
        final int delaySeconds = Math.min(15, 5 * ++reconnectAttempt);
        // Each call starts a new daemon timer thread, so pending reconnects do not keep the JVM
        // alive.
        Timer timer = new Timer("QuavaVio-Reconnect", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                client.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the client thread. It connects only if the player is still on
                        // the same screen and no world has loaded during the wait.
                        if (client.field_1755 == parent && client.field_1687 == null) {
                            connect(client, parent);
                        }
                    }
                });
            }
        }, delaySeconds * 1000L);
    }
}
