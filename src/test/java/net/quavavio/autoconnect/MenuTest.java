/*
 * Tests the reduced title menu, the locked pause menu, and how screens that are not allowed get
 * redirected. All tests share one client. The ordering annotation exists only so the quitting test
 * runs after the others, because its effect on that client lasts.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.net.URI;
import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_310;
import net.minecraft.class_412;
import net.minecraft.class_419;
import net.minecraft.class_420;
import net.minecraft.class_4264;
import net.minecraft.class_433;
import net.minecraft.class_436;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_526;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuTest {
    private static final class_310 client = Host.client();

    @Test
    void titleMenuKeepsOnlyOptionsAndQuit() {
        class_442 title = new class_442();
        client.method_1507(title);
        // The title keeps only the options and quit buttons. Drawing adds the "QUAVAVIO" logo text
        // before their labels.
        assertEquals(List.of("menu.options", "menu.quit"), Host.labels(title));
        assertEquals(List.of("QUAVAVIO", "menu.options", "menu.quit"), Host.drawn(title));
    }

    @Test
    void blockedScreensLeadToTheHubOrThePauseMenu() throws InterruptedException {
        // A `class_526` or `class_420` opened with a null parent is replaced by a connect screen
        // whose cancel leads to a `class_442`. The sleep keeps the next connect outside the
        // spacing between connects. A `class_436` is replaced by the `class_433` menu instead.
        for (class_437 blocked : List.of(new class_526(null), new class_420(null))) {
            client.method_1507(blocked);
            Host.button(client.field_1755, "gui.cancel").method_25306();
            assertEquals(class_442.class, client.field_1755.getClass(), "the connect screen's parent");
            Thread.sleep(800);
        }
        client.method_1507(new class_436(null));
        assertEquals(class_433.class, client.field_1755.getClass());
    }

    @Test
    @Order(Integer.MAX_VALUE) // quitting ends every later connect
    void pauseMenuIsLockedAndItsLastButtonQuits() {
        class_433 pause = new class_433(true);
        client.method_1507(pause);
        assertEquals(List.of("menu.returnToGame", "menu.options", "Мы в TELEGRAM", "Доп.услуги", "Нашли ошибку?", "menu.disconnect"), Host.labels(pause));
        class_4264 resume = Host.button(pause, "menu.returnToGame");
        class_4264 options = Host.button(pause, "menu.options");
        class_4264 bugs = Host.button(pause, "Нашли ошибку?");
        // The resume button is 204 wide, centred at x = width/2 − 102, with y = height/4 + 8. The
        // options button sits on the same row as the bug-report button, 106 pixels to its right.
        assertEquals(List.of(pause.field_22789 / 2 - 102, pause.field_22790 / 4 + 8, 204), List.of(resume.field_22760, resume.field_22761, resume.method_25368()));
        assertEquals(List.of(bugs.field_22760 + 106, bugs.field_22761), List.of(options.field_22760, options.field_22761));
        // Each link button opens its address through `class_156`, which records the addresses in
        // the order the buttons are pressed.
        for (String link : List.of("Мы в TELEGRAM", "Доп.услуги", "Нашли ошибку?")) Host.button(pause, link).method_25306();
        assertEquals(List.of(URI.create("https://t.me/example_community"), URI.create("https://services.example"), URI.create("https://t.me/example_support")), class_156.opened);

        // The last button quits by setting `running` to false. After that, the title screen starts
        // no connect, and the reconnect button of a `class_419` leaves that screen in place.
        Host.button(pause, "menu.disconnect").method_25306();
        assertFalse(client.running);
        client.method_1574();
        client.method_1507(new class_442());
        client.method_1574();
        assertEquals(class_442.class, client.field_1755.getClass(), "no connect after quitting");
        class_419 disconnected = new class_419(new class_442(), new class_2588("disconnect.lost"), new class_2585("Kicked"));
        client.method_1507(disconnected);
        Host.button(disconnected, "Переподключиться").method_25306();
        assertSame(disconnected, client.field_1755, "no reconnect after quitting");
    }
}
