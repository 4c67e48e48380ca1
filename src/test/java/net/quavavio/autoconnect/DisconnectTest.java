/*
 * Tests the `class_419` screen: raw disconnect reasons are replaced by Russian text, its one
 * button is rewritten, and the theme preview shows it in place of connecting. `open` builds the
 * screen with a `class_442` parent and makes it current through `method_1507`. `Host.drawn` then
 * renders it and collects the text drawn.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_4264;
import net.minecraft.class_419;
import net.minecraft.class_442;

import org.junit.jupiter.api.Test;

class DisconnectTest {
    /**
     * Shared by the connection-refused row and by the theme-preview test, which expects this same
     * text.
     */
    private static final String REFUSED = "Сервер сейчас недоступен. Возможно, идёт перезапуск.";
    private static final class_310 client = Host.client();

    private class_419 open(class_2561 reason) {
        class_419 screen = new class_419(new class_442(), new class_2588("disconnect.lost"), reason);
        client.method_1507(screen);
        return screen;
    }

    @Test
    void reasonsAreReplacedByTheirFriendlyText() {
        // Each row holds the raw reason and the text expected on screen. A reason with no mapping,
        // such as "Kicked by an operator", is drawn unchanged.
        String[][] table = {
            {"java.net.ConnectException: Connection refused", REFUSED},
            {"java.net.UnknownHostException: hub.invalid", "Не удалось найти адрес сервера."},
            {"disconnect.timeout", "Сервер не ответил вовремя."},
            {"The server is full!", "Все места на сервере заняты."},
            {"Outdated client! Please use 1.16.5", "Версия игры не подходит для подключения."},
            {"Kicked by an operator", "Kicked by an operator"},
        };
        for (String[] row : table) {
            // Keys starting with "disconnect." are built as `class_2588`, like the screen's title.
            // Plain messages are built as `class_2585`.
            class_419 screen = open(row[0].startsWith("disconnect.") ? new class_2588(row[0]) : new class_2585(row[0]));
            assertTrue(Host.drawn(screen).contains(row[1]), row[0]);
        }
    }

    @Test
    void backButtonBecomesReconnectToTheHub() {
        class_419 screen = open(new class_2585("Kicked"));
        assertEquals(List.of("Переподключиться"), Host.labels(screen));
        class_4264 reconnect = Host.button(screen, "Переподключиться");
        // The button is 200 wide and centred, at x = width/2 − 100. Its y is height/2 + 9/2 + 9,
        // and since 9/2 is 4 in integer division, that is 13 below the centre.
        assertEquals(List.of(screen.field_22789 / 2 - 100, screen.field_22790 / 2 + 9 / 2 + 9, 200), List.of(reconnect.field_22760, reconnect.field_22761, reconnect.method_25368()));
        assertEquals(List.of("QUAVAVIO", "Соединение завершено", "Kicked", "Переподключиться"), Host.drawn(screen));

        // Reconnecting opens a screen with a "gui.cancel" button. Pressing it must return to this
        // disconnect screen as the parent.
        reconnect.method_25306();
        Host.button(client.field_1755, "gui.cancel").method_25306();
        assertSame(screen, client.field_1755, "the connect screen's parent");
    }

    @Test
    void themePreviewShowsTheDisconnectedScreenOnceInsteadOfConnecting() {
        // With preview on and the scene set to "disconnect", the first `method_1574` call while
        // the title is current shows the disconnect text. Setting the title again and calling once
        // more leaves the title in place, so the scene is shown once. Only the preview property is
        // cleared afterwards.
        System.setProperty("quavavio.theme.preview", "true");
        System.setProperty("quavavio.theme.scene", "disconnect");
        client.method_1574();
        class_442 title = new class_442();
        client.method_1507(title);
        client.method_1574();
        assertTrue(Host.drawn(client.field_1755).contains(REFUSED));
        client.method_1507(title);
        client.method_1574();
        assertSame(title, client.field_1755);
        System.clearProperty("quavavio.theme.preview");
    }
}
