/*
 * Tests `window.json` under the game directory's ".quavavio" folder. Every 20th `method_1574` call
 * merges the window state into the keys already in the file. Toggling fullscreen writes at once
 * and also saves the options. On close, only the fullscreen flag is merged into whatever the file
 * holds at that moment.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_1041;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class WindowPreferencesTest {
    @Test
    void windowIsRememberedEveryTwentyTicksOnF11AndOnClose() throws Exception {
        class_310 client = Host.client();
        class_1041 window = client.method_22683();
        Path file = client.field_1697.toPath().resolve(".quavavio/window.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{\"scale\":2}");
        // This call is the first of twenty. It also sets the bundled 32-pixel icon.
        client.method_1574();
        assertEquals(32, window.icon.width, "the bundled icon");
        // This loop runs calls 2 through 19 and must leave the file untouched. The next call is
        // the 20th and writes it.
        for (int tick = 2; tick < 20; tick++) client.method_1574();
        assertEquals("{\"scale\":2}", Files.readString(file));
        client.method_1574();
        assertEquals("{\"scale\":2,\"fullscreen\":false,\"maximized\":false,\"width\":854,\"height\":480}", Files.readString(file));

        // `method_4500` switches to fullscreen. That writes the file immediately, sets
        // `field_1857`, and writes "fullscreen:true" to options.txt.
        window.method_4500();
        assertEquals("{\"scale\":2,\"fullscreen\":true,\"maximized\":false,\"width\":854,\"height\":480}", Files.readString(file));
        assertTrue(client.field_1690.field_1857);
        assertEquals("fullscreen:true\n", Files.readString(client.field_1697.toPath().resolve("options.txt")));
        // The file is reset to "{}" before closing. Close adds only "fullscreen", with no size or
        // maximized keys.
        Files.writeString(file, "{}");
        window.close();
        assertEquals("{\"fullscreen\":true}", Files.readString(file));
    }
}
