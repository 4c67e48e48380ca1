/*
 * Replaces vanilla button drawing with the themed renderer and keeps a per-button hover value that
 * eases toward 1 while the button is active and hovered, and toward 0 otherwise. While the client
 * overlay is a class_425, buttons are not drawn at all.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.ClientTheme;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_425;
import net.minecraft.class_4264;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_4185.class)
public abstract class ButtonThemeMixin extends class_4264 {
    @Unique
    private float quavavio$hover;
    @Unique
    private long quavavio$frame;

    protected ButtonThemeMixin(int x, int y, int w, int h, class_2561 text) { super(x, y, w, h, text); }

    @Inject(method = "renderButton", at = @At("HEAD"), cancellable = true)
    private void quavavio$button(class_4587 m, int mx, int my, float delta, CallbackInfo ci) {
        if (class_310.method_1551().method_18506() instanceof class_425) {
            ci.cancel();
            return;
        }
        long now = System.nanoTime();
        // The step is elapsed seconds times 12, capped at 1, and the first frame jumps straight to
        // the target. Example: after 50 ms the step is 0.6, so a hover of 0 moves to 0.6 toward 1.
        float step = quavavio$frame == 0 ? 1f : Math.min(1f, (now - quavavio$frame) / 1.0e9f * 12f);
        quavavio$frame = now;
        quavavio$hover += (field_22763 && method_25367() ? 1f - quavavio$hover : -quavavio$hover) * step;
        ClientTheme.button(m, field_22760, field_22761, field_22758, field_22759, method_25369(), field_22763, quavavio$hover);
        if (method_25367()) method_25352(m, mx, my);
        ci.cancel();
    }
}
