/*
 * Tests the client-side network hooks: the join registration, the life payload shown on the death
 * screen, answers to resource pack requests, and the signed answer to the login handshake. Each
 * test gets a fresh `class_2535` whose `sent` list records outgoing packets, with a `class_634`
 * over it. `statuses()` reads the status of each sent pack-answer packet.
 */
package net.quavavio.autoconnect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Base64;
import java.util.List;

import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2585;
import net.minecraft.class_2658;
import net.minecraft.class_2678;
import net.minecraft.class_2720;
import net.minecraft.class_2817;
import net.minecraft.class_2856;
import net.minecraft.class_2899;
import net.minecraft.class_2913;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3288;
import net.minecraft.class_418;
import net.minecraft.class_634;
import net.minecraft.class_635;
import net.minecraft.class_642;

import org.junit.jupiter.api.Test;

class NetworkTest {
    private static final class_310 client = Host.client();
    private final class_2535 connection = new class_2535();
    private final class_634 network = new class_634(client, connection);

    private List<Object> statuses() {
        // Every sent packet is cast to `class_2856`, so this is called only after steps that send
        // nothing else.
        return connection.sent.stream().map(packet -> (Object) ((class_2856) packet).status).toList();
    }

    @Test
    void joiningRegistersTheLifeChannelAndTheDeathScreenShowsTheSummary() {
        // Joining clears any earlier `LifeSummary.latest` and sends, as its first packet, a
        // register packet that names "quavavio:life".
        LifeSummary.latest = new LifeSummary(1, 1, 1);
        network.method_11120(new class_2678());
        class_2817 register = (class_2817) connection.sent.get(0);
        assertEquals("minecraft:register quavavio:life", register.channel + " " + register.data.toString(StandardCharsets.UTF_8));
        assertNull(LifeSummary.latest);

        // A payload of only two ints is ignored, so the death screen keeps its vanilla text. The
        // next payload has the full three ints.
        network.method_11152(new class_2658(new class_2960("quavavio:life"), new class_2540(Unpooled.buffer().writeInt(125).writeInt(40))));
        class_418 death = new class_418(new class_2585("Fell"), false);
        client.method_1507(death);
        assertEquals(List.of("deathScreen.title", "Fell"), Host.drawn(death), "another length is ignored");

        network.method_11152(new class_2658(new class_2960("quavavio:life"), new class_2540(Unpooled.buffer().writeInt(125).writeInt(40).writeInt(3))));
        // Three ints are read in order: 125 seconds (shown as 0 ч 2 мин 5 с, since 2·60 + 5 =
        // 125), 40 blocks and 3 kills.
        assertEquals(List.of("QUAVAVIO", "Итоги жизни", "Fell", "Время в игре   0 ч 2 мин 5 с", "Добыто блоков   40     Убийств игроков   3"), Host.drawn(death));
    }

    @Test
    void officialPackIsAnsweredByTheClientOtherwiseTheServerEntryIsEnabled() {
        // The configured SHA-1 "abc123" matches the request's "ABC123" regardless of case. With
        // the official zip selected and the server entry's state set to `field_3768`, the client
        // answers with two statuses itself.
        System.setProperty("quavavio.pack.sha1", "abc123");
        client.method_1520().method_29210().add("file/quavavio-official.zip");
        class_642 server = new class_642("Hub", "localhost", false);
        server.method_2995(class_642.class_643.field_3768);
        client.method_1584(server);
        network.method_11141(new class_2720("https://pack.invalid/p.zip", "ABC123"));
        assertEquals(List.of(class_2856.class_2857.field_13016, class_2856.class_2857.field_13017), statuses(), "answered without vanilla");

        connection.sent.clear();
        // With no current server and a hash that does not match, a current entry named "QuavaVio"
        // appears with state `field_3768`, and only one status is sent.
        client.method_1584(null);
        network.method_11141(new class_2720("https://pack.invalid/p.zip", "other"));
        assertEquals("QuavaVio", client.method_1558().name);
        assertEquals(class_642.class_643.field_3768, client.method_1558().resourcePackState);
        assertEquals(List.of(class_2856.class_2857.field_13016), statuses(), "vanilla accepts the enabled pack");

        // `method_14464` is true for the official zip and for a pack built with true as its second
        // argument. It is false for any other file pack.
        assertTrue(new class_3288("file/quavavio-official.zip", false).method_14464());
        assertFalse(new class_3288("file/other.zip", false).method_14464());
        assertTrue(new class_3288("vanilla", true).method_14464());
    }

    /**
     * Clears the sent list and feeds a login query with id 7 and an all-zero challenge of the
     * given length through a `class_635`. The reply must carry the same query id. Its payload is
     * returned, and it is null when the query is left unanswered.
     */
    private class_2540 answer(String channel, int challengeLength) {
        connection.sent.clear();
        new class_635(connection).method_12586(new class_2899(7, new class_2960(channel), new class_2540(Unpooled.wrappedBuffer(new byte[challengeLength]))));
        class_2913 response = (class_2913) connection.sent.get(0);
        assertEquals(7, response.queryId);
        return response.response;
    }

    @Test
    void handshakeIsAnsweredWithASignedTicket() throws Exception {
        KeyPair keys = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        // The private key is passed in as Base64 of its encoded form. The ticket property is
        // echoed back in the reply's JSON.
        System.setProperty("quavavio.authkey", Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()));
        System.setProperty("quavavio.ticket", "ticket-1");
        JsonObject json = JsonParser.parseString(answer("quavavio:handshake", 32).toString(StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("ticket-1", json.get("ticket").getAsString());
        assertEquals("[\"quavavio_autoconnect\"]", json.get("mods").toString());
        // The proof must verify over the 32 challenge bytes, followed by the ticket, a newline and
        // the mod id that the "mods" array lists.
        Signature verifier = Signature.getInstance("Ed25519");
        verifier.initVerify(keys.getPublic());
        verifier.update(new byte[32]);
        verifier.update("ticket-1\nquavavio_autoconnect".getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(json.get("proof").getAsString())));

        // No payload is returned for a 16-byte challenge, for another channel, or once the ticket
        // property is removed. The authkey property stays set.
        assertNull(answer("quavavio:handshake", 16), "a challenge of another length");
        assertNull(answer("minecraft:other", 32), "vanilla's answer on another channel");
        System.clearProperty("quavavio.ticket");
        assertNull(answer("quavavio:handshake", 32), "no ticket");
    }
}
