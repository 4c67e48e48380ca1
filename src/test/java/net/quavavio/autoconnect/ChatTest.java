/*
 * Tests the chat changes through the single `chat` object taken from `client.field_1705`. They
 * cover folding repeated lines, replacing a server prefix with the brand, deleting a line on a
 * plugin-channel command, and sending or prefilling what the player types. `clearChat` empties the
 * chat before each test. `lines()` reads the messages back as plain strings, newest first, as the
 * first test's order shows. The player tests assign a fresh `class_746` to `field_1724` and check
 * its `sent` list and the text of any `class_408` screen left open.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_2658;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_338;
import net.minecraft.class_408;
import net.minecraft.class_634;
import net.minecraft.class_746;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChatTest {
    private static final class_310 client = Host.client();
    private static final class_338 chat = client.field_1705.method_1743();

    /**
     * Parses the JSON with Gson and turns it into a component through `method_10872`, so tests can
     * build click events and siblings the way a server sends them.
     */
    private static class_2561 json(String json) {
        return class_2561.class_2562.method_10872(JsonParser.parseString(json));
    }

    private List<String> lines() {
        return chat.messages.stream().map(class_2561::getString).toList();
    }

    @BeforeEach
    void clearChat() {
        chat.method_1808(false);
    }

    @Test
    void repeatedLinesFold() {
        // The three consecutive "hi" lines fold into one "hi (x3)", but the two empty lines stay
        // as separate entries, so empty text is not folded.
        for (String line : new String[] {"hi", "hi", "hi", "other", "", ""}) chat.method_1812(new class_2585(line));
        assertEquals(List.of("", "", "other", "hi (x3)"), lines());
        // Clearing drops the earlier "other", so adding it again leaves a single unfolded line.
        chat.method_1808(false);
        chat.method_1812(new class_2585("other"));
        assertEquals(List.of("other"), lines());
    }

    @Test
    void serverPrefixBecomesTheBrand() {
        // The prefix is written in fullwidth letters. The next message splits it across siblings
        // with § colour codes, and the one after uses ":" instead of "»". "IMPACT nothing" lacks
        // the full prefix and is kept unchanged.
        chat.method_1812(json("{\"text\":\"ＩＭＰＡＣＴＧＲＩＥＦ » Привет\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/menu\"}}"));
        chat.method_1812(json("[{\"text\":\"§6ＩＭＰＡＣＴ\"},{\"text\":\"ＧＲＩＥＦ §7» \"},{\"text\":\"Hi\"}]"));
        chat.method_1812(new class_2585("IMPACT nothing"));
        chat.method_1812(new class_2585("IMPACTGRIEF: Hey"));
        assertEquals(List.of("QUAVAVIO - Hey", "IMPACT nothing", "QUAVAVIO - Hi", "QUAVAVIO - Привет"), lines());
        // Index 3 is the oldest line, the first message sent. It keeps its `/menu` click event,
        // and its first sibling is a bold "Q" in the brand colour.
        class_2561 branded = chat.messages.get(3);
        assertEquals("/menu", branded.method_10866().method_10970().method_10844());
        assertEquals("{\"text\":\"Q\",\"color\":\"#7C3AED\",\"bold\":true}", class_2561.class_2562.method_10868(branded.method_10855().get(0)).toString());
    }

    @Test
    void serverDeletesTheLineOfItsChatMenu() {
        String id = "123e4567-e89b-12d3-a456-426614174000";
        chat.method_1812(json("{\"text\":\"a \",\"extra\":[{\"text\":\"[...]\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/chatmenu " + id + "\"}}]}"));
        chat.method_1812(new class_2585("keep"));
        class_634 network = new class_634(client, new class_2535());
        // Only the command that names the UUID from the `/chatmenu` click removes that line. A
        // malformed UUID and an unknown UUID leave both lines in place.
        for (String command : new String[] {"delete:not-a-uuid", "delete:00000000-0000-0000-0000-000000000000", "delete:" + id}) {
            byte[] bytes = command.getBytes(StandardCharsets.UTF_8);
            // The payload is a single length byte followed by the UTF-8 bytes. One byte is enough
            // for these short commands.
            class_2540 data = new class_2540(Unpooled.buffer().writeByte(bytes.length).writeBytes(bytes));
            network.method_11152(new class_2658(new class_2960("quavavio:chat"), data));
            assertEquals(0, data.refCnt(), "released once, by the mod, never by vanilla");
            assertEquals(command.endsWith(id) ? List.of("keep") : List.of("keep", "a [...]"), lines(), command);
        }
    }

    @Test
    void onlyTypedChatIsSent() {
        // With a `class_408` open, typed text is sent. With no screen open, only "/spawn" is sent:
        // "hello" and "/spawn now" are dropped. "/login secret" and "/l" open a chat prefilled
        // with "/login ", and "/reg x" opens one with "/register ", so arguments are discarded.
        class_746 player = client.field_1724 = new class_746();
        client.method_1507(new class_408(""));
        player.method_3142("hello there");
        List<String> prefilled = new ArrayList<>();
        for (String message : new String[] {"/spawn", "hello", "/spawn now", "/login secret", "/l", "/reg x"}) {
            // The screen is cleared before each message, so `field_1755` is non-null only when
            // that message opened a prefilled chat.
            client.method_1507(null);
            player.method_3142(message);
            if (client.field_1755 != null) prefilled.add(((class_408) client.field_1755).field_18973);
        }
        assertEquals(List.of("hello there", "/spawn"), player.sent);
        assertEquals(List.of("/login ", "/login ", "/register "), prefilled);
    }

    @Test
    void authLinksStayManual() {
        class_746 player = client.field_1724 = new class_746();
        class_408 screen = new class_408("");
        client.method_1507(screen);
        // Clicking a `run_command` for register or login returns true but sends nothing; it opens
        // a chat prefilled with the bare command and no passwords. A `/spawn` click is sent. A
        // null style returns false.
        assertTrue(screen.method_25430(json("{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/register pass pass\"}}").method_10866()));
        assertEquals("/register ", ((class_408) client.field_1755).field_18973);
        assertTrue(screen.method_25430(json("{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/login pass\"}}").method_10866()));
        assertEquals("/login ", ((class_408) client.field_1755).field_18973);
        assertTrue(player.sent.isEmpty());
        assertTrue(screen.method_25430(json("{\"text\":\"\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/spawn\"}}").method_10866()));
        assertEquals(List.of("/spawn"), player.sent);
        assertFalse(screen.method_25430(null));
    }
}
