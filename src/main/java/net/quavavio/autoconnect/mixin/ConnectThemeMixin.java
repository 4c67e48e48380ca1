/*
 * Restyles the connecting screen. After init, every button is resized to at most 180 pixels, or
 * the screen width minus 48 on narrow screens, centred horizontally and placed 63 pixels above the
 * bottom. render draws the themed loading view with the shadowed text, then the widgets, and
 * replaces vanilla drawing.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.ClientTheme;
import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_412.class)
public abstract class ConnectThemeMixin extends class_437 {
    @Shadow private class_2561 field_2413;

    protected ConnectThemeMixin(class_2561 title) { super(title); }

    @Inject(method = "init", at = @At("TAIL"))
    private void quavavio$layout(CallbackInfo ci) {
        // Example: a screen width of 200 gives buttons 152 pixels wide at x 24.
        int buttonWidth = Math.min(180, field_22789 - 48);
        for (class_339 button : field_22791) {
            button.method_25358(buttonWidth);
            button.field_22760 = (field_22789 - buttonWidth) / 2;
            button.field_22761 = Math.max(0, field_22790 - 63);
        }
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void quavavio$connect(class_4587 m, int mx, int my, float delta, CallbackInfo ci) {
        ClientTheme.loading(m, field_22789, field_22790, field_2413, 0, true);
        super.method_25394(m, mx, my, delta);
        ci.cancel();
    }
}
