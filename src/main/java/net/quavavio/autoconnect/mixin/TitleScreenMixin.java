/*
 * Themes class_442 and starts the automatic connection from its tick. Render draws the background
 * and logo, runs the class_437 render and cancels the original body. The tail of init hands
 * field_22791 and field_22786 to MenuLock.stripTitle. Each tick, a preview mode driven by system
 * properties can open a class_419 once with sample text. Otherwise HubReconnect.connect runs only
 * when every client-state guard passes.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.Branding;
import net.quavavio.autoconnect.ClientTheme;
import net.quavavio.autoconnect.HubReconnect;
import net.quavavio.autoconnect.MenuLock;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_419;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    /**
     * Set once the preview class_419 is opened so later ticks don't reopen it; it is held per
     * instance.
     */
    @Unique
    private boolean quavavio$previewShown;

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void quavavio$themedTitle(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo callbackInfo) {
        ClientTheme.background(matrices, this.field_22789, this.field_22790);
        Branding.drawLogo(this, matrices);
        super.method_25394(matrices, mouseX, mouseY, delta);
        callbackInfo.cancel();
    }

    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "init()V", at = @At("TAIL"))
    private void quavavio$lockTitleMenu(CallbackInfo callback) {
        MenuLock.stripTitle(this.field_22791, this.field_22786);
    }

    @Inject(method = "tick()V", at = @At("TAIL"))
    private void quavavio$connectToHub(CallbackInfo callback) {
        class_310 client = class_310.method_1551();
        if (Boolean.getBoolean("quavavio.theme.preview") && !this.quavavio$previewShown
                && "disconnect".equals(System.getProperty("quavavio.theme.scene"))) {
            this.quavavio$previewShown = true;
            client.method_1507(new class_419(this,
                    new class_2585("Соединение завершено"),
                    new class_2585("io.netty.channel.AbstractChannel$AnnotatedConnectException: Connection refused: getsockopt")));
            return;
        }

        // Connection is attempted only while this screen is current, method_18506 is null and
        // field_1687 is unset.
        if (client.method_18506() != null || client.field_1755 != this || client.field_1687 != null) {
            return;
        }
        // Preview mode blocks auto-connect even when the scene property is not "disconnect".
        if (Boolean.getBoolean("quavavio.theme.preview") || !HubReconnect.allowAutoConnect()) {
            return;
        }
        // Both method_1554 and its method_4744 must be non-null before connecting.
        if (client.method_1554() == null || client.method_1554().method_4744() == null) {
            return;
        }
        HubReconnect.connect(client, this);
    }

}
