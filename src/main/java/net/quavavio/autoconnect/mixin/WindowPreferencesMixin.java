/*
 * Persists class_1041 state through WindowPreferences by passing the window and the shadowed
 * field_5174 and field_5184. The save is exposed through ImpactWindowAccess. It runs after
 * toggleFullscreen finishes and at the start of close.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.ImpactWindowAccess;
import net.quavavio.autoconnect.WindowPreferences;
import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1041.class)
public abstract class WindowPreferencesMixin implements ImpactWindowAccess {
    @Shadow private int field_5174;
    @Shadow private int field_5184;

    @Override
    public void quavavio$saveWindow() {
        // The cast through Object is needed because the mixin class is not statically a
        // class_1041; at runtime this is the target instance.
        WindowPreferences.save((class_1041) (Object) this, this.field_5174, this.field_5184);
    }

    @Inject(method = "toggleFullscreen", at = @At("TAIL"))
    private void quavavio$rememberF11(CallbackInfo callback) {
        this.quavavio$saveWindow();
    }

    /**
     * HEAD placement saves before the close body runs.
     */
    @Inject(method = "close", at = @At("HEAD"))
    private void quavavio$rememberClose(CallbackInfo callback) {
        this.quavavio$saveWindow();
    }
}
