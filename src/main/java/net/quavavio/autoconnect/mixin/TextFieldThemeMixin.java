package net.quavavio.autoconnect.mixin;

import net.minecraft.class_342;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(class_342.class)
public abstract class TextFieldThemeMixin {
    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = -1))
    private int quavavio$focus(int old) {
        return -5796870;
    }

    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = -6250336))
    private int quavavio$border(int old) {
        return -10927762;
    }

    @ModifyConstant(method = "renderButton", constant = @Constant(intValue = -16777216))
    private int quavavio$field(int old) {
        return -267318496;
    }
}
