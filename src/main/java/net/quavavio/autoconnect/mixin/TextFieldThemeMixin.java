/*
 * Recolours class_342's renderButton by swapping three int colour constants for fixed themed ARGB
 * values.
 */
package net.quavavio.autoconnect.mixin;

import net.minecraft.class_342;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_342.class)
public abstract class TextFieldThemeMixin {
    /**
     * No ordinal is given, so every int -1 literal in renderButton is replaced with this value.
     */
    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = -1))
    private int quavavio$focus(int old) {
        return 0xFFA78BFA;
    }

    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = 0xFFA0A0A0))
    private int quavavio$border(int old) {
        return 0xFF59416E;
    }

    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = 0xFF000000))
    private int quavavio$field(int old) {
        // Alpha byte 0xF0 leaves this colour slightly translucent, while the replaced 0xFF000000
        // is fully opaque.
        return 0xF0110B20;
    }
}
