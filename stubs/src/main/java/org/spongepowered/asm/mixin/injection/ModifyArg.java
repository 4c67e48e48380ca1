// Stand-in for Mixin's @ModifyArg.
package org.spongepowered.asm.mixin.injection;

public @interface ModifyArg {
    String[] method();
    At at();
    int index();
    int require() default -1;
}
