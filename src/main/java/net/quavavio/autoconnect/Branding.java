/*
 * Client helpers for the brand: opening a link, a window title with session time while field_1687
 * is set, a centred gradient logo, and a filter that stops clickable login and register commands
 * from running, putting the command prefix up for manual entry instead.
 */
package net.quavavio.autoconnect;

import java.net.URI;

import net.minecraft.class_156;
import net.minecraft.class_2558;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_5251;

public final class Branding {
    public static final String TELEGRAM = "https://t.me/example_channel";
    public static final String SUPPORT = "https://t.me/example_support";
    public static final String SITE = "https://brand.example";
    private static final String TITLE = "QuavaVio | Власть во тьме [1.16.5]";
    /**
     * Zero means no timer is running; windowTitle resets it whenever it sees no client or no
     * field_1687.
     */
    private static long joinedAt;
    private Branding() {}

    public static void openUrl(String url) {
        // Any failure, including a malformed URL that URI rejects, is swallowed and nothing opens.
        try { class_156.method_668().method_673(new URI(url)); } catch (Exception ignored) {}
    }
    public static String windowTitle(class_310 client) {
        if (client == null || client.field_1687 == null) { joinedAt = 0L; return TITLE; }
        // The clock starts on the first call that sees field_1687.
        if (joinedAt == 0L) joinedAt = System.currentTimeMillis();
        long seconds = Math.max(0L, (System.currentTimeMillis() - joinedAt) / 1000L);
        long hours = seconds / 3600L;
        long minutes = seconds % 3600L / 60L;
        long secs = seconds % 60L;
        // Hours appear only when nonzero: 3725 seconds gives "1:02:05", 125 gives "2:05".
        String time = hours > 0L ? String.format("%d:%02d:%02d", hours, minutes, secs) : String.format("%d:%02d", minutes, secs);
        return TITLE + " - вы в игре уже: " + time;
    }

    public static void drawLogo(class_437 screen, class_4587 matrices) {
        class_310 client = class_310.method_1551();
        if (client == null) return;
        class_327 font = client.field_1772;
        class_2585 logo = new class_2585("");
        String word = "QUAVAVIO";
        for (int i = 0; i < word.length(); i++) {
            int rgb = 0;
            for (int shift : new int[]{16, 8, 0}) rgb |= Math.round(((0x7C3AED >> shift) & 255) * (1F - i / 10F) + ((0xE9D5FF >> shift) & 255) * (i / 10F)) << shift;
            logo.method_10852(new class_2585(word.substring(i, i + 1)).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)).method_10982(true)));
        }
        matrices.method_22903();
        matrices.method_22904(screen.field_22789 / 2.0, 12.0, 0.0);
        matrices.method_22905(1.6F, 1.6F, 1.0F);
        // Width is measured unscaled and the text drawn from -width/2, so after the 1.6 scale it
        // stays centred on the offset passed to method_22904.
        int width = font.method_27525(logo);
        font.method_30883(matrices, logo, -width / 2F, 0.0F, 0xFFFFFF);
        matrices.method_22909();
    }
    public static boolean keepAuthManual(class_2558 event) {
        if (event == null || event.method_10845() != class_2558.class_2559.field_11750) return false;
        String value = event.method_10844();
        if (value == null) return false;
        String command = value.trim().toLowerCase();
        // Matching uses trimmed lowercase text, so "/L pass" counts as login; the /reg prefix also
        // takes /register.
        boolean login = command.equals("/l") || command.startsWith("/l ") || command.startsWith("/login");
        boolean register = command.startsWith("/reg") || command.startsWith("/register");
        if (!login && !register) return false;
        class_310 client = class_310.method_1551();
        // Every matched command returns true, with or without a field_1724.
        if (client == null || client.field_1724 == null) return true;
        client.method_1507(new class_408(login ? "/login " : "/register "));
        return true;
    }
}
