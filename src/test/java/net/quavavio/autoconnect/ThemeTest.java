/*
 * Tests the theme's drawing on a shared client: logos in place of titles, the background texture
 * loaded once, the connect screen's layout, loading labels, widgets, and render calls that must
 * not fail before models load. `noOverlay` clears `client.overlay` before each test, since some
 * tests set it. The local `drawn` renders one widget and returns the live list of `field_1772`,
 * not a copy.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import net.minecraft.class_1043;
import net.minecraft.class_1091;
import net.minecraft.class_1092;
import net.minecraft.class_1533;
import net.minecraft.class_2585;
import net.minecraft.class_2588;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_350;
import net.minecraft.class_357;
import net.minecraft.class_412;
import net.minecraft.class_425;
import net.minecraft.class_4264;
import net.minecraft.class_433;
import net.minecraft.class_434;
import net.minecraft.class_435;
import net.minecraft.class_442;
import net.minecraft.class_4185;
import net.minecraft.class_4587;
import net.minecraft.class_4603;
import net.minecraft.class_915;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThemeTest {
    private static final String RESOURCES = "Подготавливаем ресурсы…";
    private static final class_310 client = Host.client();

    private List<String> drawn(class_339 widget) {
        client.field_1772.drawn.clear();
        widget.method_25394(new class_4587(), 0, 0, 0F);
        return client.field_1772.drawn;
    }

    @BeforeEach
    void noOverlay() {
        client.overlay = null;
    }

    @Test
    void pauseMenuDrawsTheLogoInsteadOfItsTitle() {
        class_433 pause = new class_433(true);
        client.method_1507(pause);
        List<String> drawn = Host.drawn(pause);
        // The first string drawn is empty and the last is the "QUAVAVIO" logo text. The
        // "menu.game" title is never drawn.
        assertEquals("", drawn.get(0));
        assertFalse(drawn.contains("menu.game"));
        assertEquals("QUAVAVIO", drawn.get(drawn.size() - 1));
    }

    @Test
    void backgroundIsLoadedOnceFromTheJarAndRegistered() {
        class_2960 id = new class_2960("quavavio_autoconnect", "textures/gui/background.png");
        class_442 title = new class_442();
        client.method_1507(title);
        Host.drawn(title);
        // The first draw registers a `class_1043` with a 1280×720 image under `id` and binds it.
        // The second draw reuses the same instance.
        class_1043 texture = (class_1043) client.method_1531().textures.get(id);
        assertEquals(List.of(1280, 720), List.of(texture.image.width, texture.image.height));
        assertEquals(id, client.method_1531().bound);
        Host.drawn(title);
        assertSame(texture, client.method_1531().textures.get(id));
    }

    @Test
    void connectScreenCentresItsButtonAboveTheBottomAndDrawsItsStatus() {
        class_412 connect = new class_412(null, client, "localhost", 1);
        client.method_1507(connect);
        class_4264 cancel = Host.button(connect, "gui.cancel");
        // At the default 427×240 size, the button is 180 wide, at x = (427 − 180)/2 = 123 and y =
        // 240 − 63 = 177. Resized to 200×100, it becomes 152 wide at x = 24 and y = 100 − 63 = 37.
        assertEquals(List.of((427 - 180) / 2, 240 - 63, 180), List.of(cancel.field_22760, cancel.field_22761, cancel.method_25368()));
        assertEquals(List.of("connect.connecting", "gui.cancel"), Host.drawn(connect));
        connect.method_25423(client, 200, 100);
        cancel = Host.button(connect, "gui.cancel");
        assertEquals(List.of(24, 37, 152), List.of(cancel.field_22760, cancel.field_22761, cancel.method_25368()));
    }

    @Test
    void loadingScreensDrawTheirStatusOrTheLabel() {
        class_435 progress = new class_435();
        client.method_1507(progress);
        assertEquals(List.of(RESOURCES), Host.drawn(progress));
        // A `class_2588` task keeps the label text `RESOURCES`. Only a `class_2585` task replaces
        // it.
        progress.setTask(new class_2588("progress.working"));
        assertEquals(List.of(RESOURCES), Host.drawn(progress));
        progress.setTask(new class_2585("Building terrain"));
        assertEquals(List.of("Building terrain"), Host.drawn(progress));

        class_434 terrain = new class_434();
        client.method_1507(terrain);
        assertEquals(List.of("Подготавливаем мир QUAVAVIO…"), Host.drawn(terrain));

        class_425 splash = new class_425(client);
        client.overlay = splash;
        // Rendering the splash binds the loading-label texture, whose image is 448 wide.
        splash.method_25394(new class_4587(), 0, 0, 0F);
        class_2960 label = new class_2960("quavavio_autoconnect", "textures/gui/loading-label.png");
        assertEquals(label, client.method_1531().bound);
        assertEquals(448, ((class_1043) client.method_1531().textures.get(label)).image.width);
    }

    @Test
    void widgetsDrawThroughTheTheme() {
        class_4185 button = new class_4185(0, 0, 98, 20, new class_2585("OK"), pressed -> {});
        assertEquals(List.of("OK"), drawn(button));
        // The text field draws no strings, and the `class_350` list must only render without
        // throwing.
        assertEquals(List.of("Volume", "Volume"), drawn(new class_357(0, 0, 98, 20, new class_2585("Volume"), 0.5) {}), "the theme's button, then vanilla's label");
        assertEquals(List.of(), drawn(new class_342(client.field_1772, 0, 0, 98, 20, new class_2585(""))));
        new class_350<Object>() {}.method_25394(new class_4587(), 0, 0, 0F);
        client.overlay = new class_425(client);
        // The same button draws nothing while an overlay is set.
        assertEquals(List.of(), drawn(button), "no buttons under the splash");
    }

    @Test
    void renderGuards() {
        class_1091 frame = new class_1091("item_frame#map=false");
        assertNull(new class_1092().method_4742(frame), "models not loaded yet answer the missing model");
        class_915 renderer = new class_915();
        // The item frame must render without throwing both when `bakedModelManager` is null and
        // when it holds no models.
        for (class_1092 models : new class_1092[] {null, new class_1092()}) {
            client.bakedModelManager = models;
            assertDoesNotThrow(() -> renderer.method_3936(new class_1533(), 0F, 0F, new class_4587(), null, 0));
        }
        // `bound` is cleared first, so any texture bound by the fire overlay would show up.
        client.method_1531().bound = null;
        class_4603.method_23070(client, new class_4587());
        assertNull(client.method_1531().bound, "the fire overlay is never drawn");
    }
}
