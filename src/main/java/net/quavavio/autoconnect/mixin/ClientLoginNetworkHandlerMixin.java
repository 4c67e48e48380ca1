/*
 * Answers the server's login query on the handshake channel with a signed proof of the launcher
 * session. It reads a ticket and a Base64 PKCS#8 Ed25519 private key from system properties and
 * takes the 32-byte challenge from the query. It signs the challenge, the ticket, a newline and
 * the sorted, comma-joined mod ids. The reply is JSON holding the ticket, the Base64 signature and
 * the mod id list. Any failure, including a wrong challenge length or an empty ticket, is answered
 * with a null payload, and queries on other channels go on to vanilla handling.
 */
package net.quavavio.autoconnect.mixin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2535;
import net.minecraft.class_2540;
import net.minecraft.class_2899;
import net.minecraft.class_2913;
import net.minecraft.class_635;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_635.class)
public abstract class ClientLoginNetworkHandlerMixin {
    @Shadow public abstract class_2535 method_2872();

    @Inject(method = "onQueryRequest", at = @At("HEAD"), cancellable = true)
    private void quavavio$authenticate(class_2899 packet, CallbackInfo callback) {
        LoginQueryAccessor request = (LoginQueryAccessor) packet;
        if (!request.quavavio$getChannel().toString().equals("quavavio:handshake")) return;
        // The cancel comes before the try, so this query is answered only here, either with the
        // proof or with the null reply in the catch.
        callback.cancel();
        try {
            String ticket = System.getProperty("quavavio.ticket", "");
            byte[] secret = Base64.getDecoder().decode(System.getProperty("quavavio.authkey", ""));
            class_2540 payload = request.quavavio$getPayload();
            if (payload.readableBytes() != 32 || ticket.isEmpty()) throw new SecurityException("Missing launcher session");
            byte[] challenge = new byte[32];
            // getBytes copies the challenge without moving the reader index.
            payload.getBytes(payload.readerIndex(), challenge);
            List<String> moduleIds = new ArrayList<>();
            FabricLoader.getInstance().getAllMods().forEach(m -> moduleIds.add(m.getMetadata().getId()));
            // Sorting makes the signed bytes and the JSON list depend only on the set of mod ids,
            // not on the order the loader reports them in.
            Collections.sort(moduleIds);
            JsonArray mods = new JsonArray(); moduleIds.forEach(mods::add);
            Signature signer = Signature.getInstance("Ed25519");
            signer.initSign(KeyFactory.getInstance("Ed25519").generatePrivate(new PKCS8EncodedKeySpec(secret)));
            signer.update(challenge);
            signer.update(ticket.getBytes(StandardCharsets.UTF_8));
            signer.update(("\n" + String.join(",", moduleIds)).getBytes(StandardCharsets.UTF_8));
            JsonObject response = new JsonObject();
            response.addProperty("ticket", ticket); response.addProperty("proof", Base64.getEncoder().encodeToString(signer.sign())); response.add("mods", mods);
            method_2872().method_10743(new class_2913(packet.method_12592(), new class_2540(Unpooled.wrappedBuffer(response.toString().getBytes(StandardCharsets.UTF_8)))));
        } catch (Exception e) { method_2872().method_10743(new class_2913(packet.method_12592(), null)); }
    }
}
