/*
 * Filters chat messages and commands that are not sent from the chat screen. While that screen is
 * open everything passes. Otherwise, single-word commands of up to 32 characters pass, login and
 * register commands open a prefilled chat screen instead, and everything else is cancelled.
 */
package net.quavavio.autoconnect.mixin;

import net.minecraft.class_310;
import net.minecraft.class_408;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin {
    @Inject(method = "sendChatMessage", at = @At("HEAD"), cancellable = true)
    private void quavavio$typedChatOnly(String message, CallbackInfo callback) {
        class_310 client = class_310.method_1551();
        if (client != null && client.field_1755 instanceof class_408) return;
        String text = message == null ? "" : message.trim(), lower = text.toLowerCase();
        // Example: "/reg pass" opens the screen with "/register ", "/l" opens it with "/login ",
        // and "/spawn" passes as a click check.
        boolean auth = lower.equals("/l") || lower.startsWith("/l ") || lower.startsWith("/login")
                || lower.startsWith("/reg") || lower.startsWith("/register");
        // Short single-word commands sent outside the chat screen (e.g. click actions) pass through;
        // auth commands open the chat screen instead, everything else is dropped.
        boolean clickCheck = text.startsWith("/") && text.indexOf(' ') < 0 && text.length() <= 32 && !auth;
        if (clickCheck) return;
        if (auth && client != null) client.method_1507(new class_408(lower.startsWith("/reg") ? "/register " : "/login "));
        callback.cancel();
    }
}
