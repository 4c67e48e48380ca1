/*
 * Hooks the play connection. On join it clears the last life summary, registers the life channel
 * through minecraft:register and logs a stage marker. Life-channel payloads of exactly 12 bytes
 * become a LifeSummary of three ints. Chat-channel payloads carrying "delete:" plus a 36-character
 * id remove that chat line. Both channels are consumed here. A resource pack offer whose hash
 * matches the configured SHA-1 while a specific pack is enabled is answered with two status
 * packets; otherwise the server entry's pack policy is set before vanilla handling.
 */
package net.quavavio.autoconnect.mixin;

import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;

import net.quavavio.autoconnect.ImpactChatAccess;
import net.quavavio.autoconnect.LifeSummary;
import net.minecraft.class_2540;
import net.minecraft.class_2596;
import net.minecraft.class_2658;
import net.minecraft.class_2678;
import net.minecraft.class_2720;
import net.minecraft.class_2817;
import net.minecraft.class_2856;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;
import net.minecraft.class_642;

import org.apache.logging.log4j.LogManager;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public abstract class ClientPlayNetworkHandlerMixin {
    @Inject(method = "onGameJoin", at = @At("TAIL"))
    private void quavavio$joined(class_2678 packet, CallbackInfo callback) {
        // Cleared so that a summary from an earlier session is not shown until the server sends a
        // new one.
        LifeSummary.latest = null;
        class_2540 channels = new class_2540(Unpooled.buffer());
        channels.writeBytes("quavavio:life".getBytes(StandardCharsets.UTF_8));
        method_2883(new class_2817(new class_2960("minecraft:register"), channels));
        LogManager.getLogger("QuavaVio").info("IMPACT_STAGE_WORLD");
    }

    @Inject(method = "onCustomPayload", at = @At("HEAD"), cancellable = true)
    private void quavavio$customPayload(class_2658 packet, CallbackInfo callback) {
        if (packet.method_11456().toString().equals("quavavio:life")) {
            class_2540 bytes = packet.method_11458();
            try {
                if (bytes.readableBytes() == 12) {
                    LifeSummary summary = new LifeSummary(bytes.readInt(), bytes.readInt(), bytes.readInt());
                    // The value is published through the client executor, so the write happens on
                    // the client thread where DeathThemeMixin reads it.
                    class_310.method_1551().execute(() -> LifeSummary.latest = summary);
                }
            } finally {
                // Payloads of any other length are ignored but still released, because the packet
                // is consumed here.
                bytes.release();
            }
            callback.cancel();
            return;
        }
        if (!packet.method_11456().toString().equals("quavavio:chat")) return;
        callback.cancel();
        class_2540 data = packet.method_11458();
        try {
            // Reads a string of at most 64 characters; a malformed or oversized string throws and
            // is swallowed below.
            String command = data.method_10800(64);
            if (command.startsWith("delete:")) {
                String id = command.substring(7);
                if (id.matches("[a-f0-9-]{36}")) class_310.method_1551().execute(() -> ((ImpactChatAccess) class_310.method_1551().field_1705.method_1743()).quavavio$delete(id));
            }
        } catch (Exception ignored) {} finally {
            // The refCnt check avoids releasing a buffer whose count has already reached zero.
            if (data.refCnt() > 0) data.release();
        }
    }

    @Shadow public abstract void method_2883(class_2596<?> packet);

    @Inject(method = "onResourcePackSend", at = @At("HEAD"), cancellable = true)
    private void quavavio$resourcePack(class_2720 packet, CallbackInfo callback) {
        class_310 client = class_310.method_1551();
        String expected = System.getProperty("quavavio.pack.sha1", "");
        if (!expected.isEmpty() && expected.equalsIgnoreCase(packet.method_11773()) && client.method_1520().method_29210().contains("file/quavavio-official.zip")) {
            method_2883(new class_2856(class_2856.class_2857.field_13016));
            method_2883(new class_2856(class_2856.class_2857.field_13017));
            callback.cancel();
            return;
        }
        class_642 server = client.method_1558();
        if (server == null) {
            // Without a current server entry, a new one is created with the host from the
            // quavavio.server property and set as current, so the policy call below always has a
            // target.
            server = new class_642("QuavaVio", System.getProperty("quavavio.server", "hub.game.example"), false);
            client.method_1584(server);
        }
        server.method_2995(class_642.class_643.field_3768);
    }
}
