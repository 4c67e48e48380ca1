/*
 * Replaces class_434's render with a themed loading view. The HEAD injection draws
 * ClientTheme.loading with a fixed message and then calls the class_437 method_25394. It then
 * cancels, so the target's own render body never runs.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.ClientTheme;
import net.minecraft.class_2585;
import net.minecraft.class_434;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_434.class)
public abstract class TerrainThemeMixin extends class_437 {
    /**
     * Present only so the class compiles against the class_437 superclass constructor, which
     * requires a text argument.
     */
    protected TerrainThemeMixin() {
        super(new class_2585(""));
    }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void quavavio$terrain(class_4587 matrices, int mouseX, int mouseY, float delta, CallbackInfo callbackInfo) {
        ClientTheme.loading(matrices, this.field_22789, this.field_22790, new class_2585("Подготавливаем мир QUAVAVIO…"), 0.0f, true);
        // Calling super after the themed draw keeps the class_437 render work, which cancelling
        // would otherwise skip.
        super.method_25394(matrices, mouseX, mouseY, delta);
        callbackInfo.cancel();
    }
}
