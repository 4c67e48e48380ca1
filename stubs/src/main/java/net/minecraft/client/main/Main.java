// Stand-in for Minecraft 1.16.5's start class: makes the client, opens the title screen, ticks it and prints what it shows.
package net.minecraft.client.main;

import java.io.File;

import net.minecraft.class_310;
import net.minecraft.class_339;
import net.minecraft.class_364;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4587;

public final class Main {
    public static void main(String[] args) throws InterruptedException {
        // The game directory is the first plain argument, defaulting to run, unlike Minecraft's
        // start class, which reads it from a --gameDir option.
        class_310 client = new class_310(new File(args.length > 0 ? args[0] : "run"));
        client.method_1507(new class_442());
        class_437 shown = null;
        String title = null;
        // The loop stops after 200 ticks, unlike the real client, which keeps running until it is
        // closed.
        for (int tick = 0; tick < 200 && client.running; tick++) {
            if (client.field_1755 != shown) {
                shown = client.field_1755;
                System.out.println("[tick " + tick + "] screen: " + describe(client, shown));
            }
            if (!client.method_22683().title.equals(title)) System.out.println("[tick " + tick + "] window title: " + (title = client.method_22683().title));
            client.method_1574();
            Thread.sleep(50);
        }
        client.method_22683().close();
    }

    private static String describe(class_310 client, class_437 screen) {
        if (screen == null) return "none";
        StringBuilder out = new StringBuilder(screen.getClass().getSimpleName()).append(" buttons [");
        for (class_364 child : screen.method_25396()) if (child instanceof class_339) out.append(' ').append(((class_339) child).method_25369().getString()).append(" |");
        client.field_1772.drawn.clear();
        screen.method_25394(new class_4587(), 0, 0, 0F);
        out.append(" ] text ").append(client.field_1772.drawn);
        if (screen instanceof class_412) out.append(" to ").append(((class_412) screen).address).append(':').append(((class_412) screen).port);
        return out.toString();
    }
}
