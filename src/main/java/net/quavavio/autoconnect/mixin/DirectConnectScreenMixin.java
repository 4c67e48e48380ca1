/*
 * Stops the direct-connect screen from initialising and sends the client through HubReconnect
 * instead, passing along a new class_442 screen.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.HubReconnect;
import net.minecraft.class_310;
import net.minecraft.class_420;
import net.minecraft.class_442;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_420.class)
public abstract class DirectConnectScreenMixin {
    @Inject(method = "init()V", at = @At("HEAD"), cancellable = true)
    private void quavavio$blockDirectConnect(CallbackInfo callback) {
        HubReconnect.connect(class_310.method_1551(), new class_442());
        // Cancelling at the head means none of the screen's own widgets are built.
        callback.cancel();
    }
}
