/*
 * Guards model lookups: while the model map field is still null, getModel returns the stored
 * fallback model instead of reading the map.
 */
package net.quavavio.autoconnect.mixin;

import java.util.Map;

import net.minecraft.class_1087;
import net.minecraft.class_1091;
import net.minecraft.class_1092;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1092.class)
public abstract class BakedModelManagerMixin {
    @Shadow private Map<class_1091, class_1087> field_5408;
    @Shadow private class_1087 field_5407;

    @Inject(method = "getModel", at = @At("HEAD"), cancellable = true)
    private void quavavio$safeGetModel(class_1091 id, CallbackInfoReturnable<class_1087> callback) {
        // Only the null-map case is cancelled; once the map exists, the normal lookup runs
        // unchanged.
        if (field_5408 == null) callback.setReturnValue(field_5407);
    }
}
