/*
 * Replaces the death screen's drawing with a life summary panel when the server has sent one; with
 * no summary, the vanilla render runs. The panel shows the brand, a heading, the death message
 * trimmed to the panel width, the play time, and the block and kill counts. The screen's widgets
 * are then drawn on top.
 */
package net.quavavio.autoconnect.mixin;

import net.quavavio.autoconnect.ClientTheme;
import net.quavavio.autoconnect.LifeSummary;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_418;
import net.minecraft.class_437;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public abstract class DeathThemeMixin extends class_437 {
    @Shadow @Final private class_2561 field_2450;

    protected DeathThemeMixin(class_2561 title) { super(title); }

    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void quavavio$life(class_4587 matrices, int x, int y, float delta, CallbackInfo callback) {
        LifeSummary life = LifeSummary.latest;
        if (life == null) return;
        // The panel is up to 300 pixels wide, shrinking to the screen width minus 12 on narrow
        // screens, and its top stays at least 5 pixels from the edge.
        int center = field_22789 / 2, top = Math.max(5, field_22790 / 4 - 39);
        ClientTheme.background(matrices, field_22789, field_22790);
        int half = Math.min(150, center - 6);
        ClientTheme.panel(matrices, center - half, top, half * 2, 86);
        method_27534(matrices, field_22793, ClientTheme.brand(), center, top + 8, 0xFFFFFF);
        method_27534(matrices, field_22793, new class_2585("Итоги жизни"), center, top + 23, 0xF3EDFF);
        if (field_2450 != null) method_27534(matrices, field_22793, new class_2585(field_22793.method_27523(field_2450.getString(), half * 2 - 10)), center, top + 36, 0xBAB2C9);
        // Example: 3725 seconds is shown as 1 ч 2 мин 5 с.
        String duration = life.seconds / 3600 + " ч " + (life.seconds / 60 % 60) + " мин " + (life.seconds % 60) + " с";
        method_27534(matrices, field_22793, new class_2585("Время в игре   " + duration), center, top + 54, 0xD4BEFA);
        method_27534(matrices, field_22793, new class_2585("Добыто блоков   " + life.blocks + "     Убийств игроков   " + life.kills), center, top + 68, 0xFFFFFF);
        super.method_25394(matrices, x, y, delta);
        callback.cancel();
    }
}
