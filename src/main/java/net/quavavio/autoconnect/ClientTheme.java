/*
 * Static drawing helpers for the mod's screens: a cover-scaled bundled background with a solid
 * fallback, bevelled translucent panels and buttons, a progress bar, a full-window loading view
 * with a small walking figure, and gradient brand text. Bundled textures are read from the jar on
 * first use and registered under fixed ids; the attempted and loaded flags keep the outcome, so a
 * failed load is not retried. Animations read time(), the seconds since the class was loaded. The
 * private instance exists only to call method_25296 from static code.
 */
package net.quavavio.autoconnect;

import com.mojang.blaze3d.systems.RenderSystem;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_408;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_5251;

import org.apache.logging.log4j.LogManager;

public final class ClientTheme extends class_332 {
    private static final ClientTheme INSTANCE = new ClientTheme();
    private static final class_2960 BACKGROUND = new class_2960("quavavio_autoconnect", "textures/gui/background.png");
    private static final long START = System.nanoTime();
    private static boolean backgroundAttempted;
    private static boolean backgroundLoaded;

    private static final class_2960 SPLASH_LABEL = new class_2960("quavavio_autoconnect", "textures/gui/loading-label.png");
    private static boolean splashLabelAttempted;
    private static boolean splashLabelLoaded;

    private static boolean loadBackground(class_310 client) {
        if (backgroundAttempted) return backgroundLoaded;
        backgroundAttempted = true;
        try (InputStream image = ClientTheme.class.getResourceAsStream("/assets/quavavio_autoconnect/textures/gui/background.png")) {
            // A missing resource becomes an IOException so it gets the same warning as a decode
            // failure.
            if (image == null) throw new IOException("Missing bundled background");
            client.method_1531().method_4616(BACKGROUND, new class_1043(class_1011.method_4309(image)));
            backgroundLoaded = true;
        } catch (Exception error) { LogManager.getLogger("QuavaVio").warn("Cannot load bundled background", error); }
        return backgroundLoaded;
    }

    public static double time() { return (System.nanoTime() - START) / 1_000_000_000.0; }
    /**
     * True for any screen that is neither a class_408 nor a class_465, null included.
     */
    public static boolean menu(class_437 screen)
    { return !(screen instanceof class_408) && !(screen instanceof class_465); }

    public static void background(class_4587 matrices, int width, int height) {
        class_310 client = class_310.method_1551();
        double seconds = time();
        boolean reduced = true;
        // Cover scaling: the larger ratio to 1280x720, plus 13%, so the image always overfills; at
        // 1920x1080 the scale is 1.695, the 2169.6x1220.4 image starts at (-124.8, -70.2) and the
        // overhang is cut evenly from both sides.
        float scale = Math.max(width / 1280F, height / 720F) * 1.13F;
        float driftX = reduced ? 0F : (float) Math.sin(seconds * 0.22) * width * 0.025F;
        float driftY = reduced ? 0F : (float) Math.cos(seconds * 0.17) * height * 0.019F;
        // Without the texture the whole area gets an opaque solid fill.
        if (loadBackground(client)) {
            RenderSystem.enableTexture();
            RenderSystem.color4f(1F, 1F, 1F, 1F);
            client.method_1531().method_22813(BACKGROUND);
            matrices.method_22903();
            matrices.method_22904((width - 1280F * scale) / 2F + driftX, (height - 720F * scale) / 2F + driftY, 0D);
            matrices.method_22905(scale, scale, 1F);
            method_25290(matrices, 0, 0, 0F, 0F, 1280, 720, 1280, 720);
            matrices.method_22909();
        } else method_25294(matrices, 0, 0, width, height, 0xFF221439);
        if (!reduced) particles(matrices, width, height, seconds);
    }
    private static void particles(class_4587 matrices, int width, int height, double seconds) {
        for (int i = 0; i < 22; i++) {
            double phase = i * 0.61803398875;
            int x = (int) ((phase % 1D) * width + Math.sin(seconds * 0.55 + i) * 14D);
            int y = (int) (((i * 0.381966 + seconds * (0.012 + i % 3 * 0.004)) % 1D) * height);
            int alpha = 48 + (int)(112D * (0.5D + 0.5D * Math.sin(seconds * 1.8 + i)));
            int size = 1 + (i % 5 == 0 ? 1 : 0);
            method_25294(matrices, x - 1, y - 1, x + size + 1, y + size + 1, alpha / 4 << 24 | 0xB175FF);
            method_25294(matrices, x, y, x + size, y + size, alpha << 24 | 0xF6DCFF);
        }
    }
    public static void panel(class_4587 matrices, int left, int top, int width, int height)
    { glass(matrices, left, top, width, height, 0xC844315B, 0xD51B102C, 0x9ADFCAFF); }
    private static void glass(class_4587 matrices, int x, int y, int width, int height, int top, int bottom, int edge) {
        // Boxes under 10x8 are skipped, since the 4-pixel corner insets would overlap.
        if (width < 10 || height < 8) return;
        // Edges are 1-pixel lines inset 4 from each corner; the bottom one uses a fixed dim colour
        // instead of edge.
        method_25294(matrices, x + 4, y, x + width - 4, y + 1, edge);
        method_25294(matrices, x + 4, y + height - 1, x + width - 4, y + height, 0x633F2B58);
        method_25294(matrices, x, y + 4, x + 1, y + height - 4, edge);
        method_25294(matrices, x + width - 1, y + 4, x + width, y + height - 4, edge);
        // The gradient fills only the middle band; the strips and 2x2 squares below fill the rest
        // so each corner looks cut by two pixels.
        INSTANCE.method_25296(matrices, x + 1, y + 4, x + width - 1, y + height - 4, top, bottom);
        method_25294(matrices, x + 4, y + 1, x + width - 4, y + 4, top);
        method_25294(matrices, x + 4, y + height - 4, x + width - 4, y + height - 1, bottom);
        method_25294(matrices, x + 2, y + 2, x + 4, y + 4, top);
        method_25294(matrices, x + width - 4, y + 2, x + width - 2, y + 4, top);
        method_25294(matrices, x + 2, y + height - 4, x + 4, y + height - 2, bottom);
        method_25294(matrices, x + width - 4, y + height - 4, x + width - 2, y + height - 2, bottom);
    }
    /**
     * Draws a 3-pixel track, then the fill over it; determinate progress is clamped to 0..1 and
     * rounded, so 0.5 of width 200 fills 100 pixels.
     */
    public static void progress(class_4587 m, int x, int y, int width, float progress, boolean indeterminate) {
        method_25294(m, x, y, x + width, y + 3, 0xFF2C203E);
        if (indeterminate) {
            // The moving segment is at least 24 wide and its left end sweeps 0..width-length; at
            // width 200 it is 50 wide and travels 0 to 150.
            int length = Math.max(24, width / 4);
            int offset = (int) ((Math.sin(time() * 1.4) * 0.5 + 0.5) * (width - length));
            INSTANCE.method_25296(m, x + offset, y, x + offset + length, y + 3, 0xFF7C3AED, 0xFFC4B5FD);
        } else INSTANCE.method_25296(m, x, y, x + Math.round(Math.max(0F, Math.min(1F, progress)) * width), y + 3, 0xFF7C3AED, 0xFFC4B5FD);
    }

    /**
     * Full-window loading canvas: background, a bottom strip with the progress bar and the walking
     * figure, then the status text or, without one, the bundled splash label. An indeterminate
     * state is shown as a slowly oscillating bar.
     */
    public static void loading(class_4587 matrices, int width, int height, class_2561 status, float completion, boolean indeterminate) {
        background(matrices, width, height);
        // The 34-pixel strip holds the status line at height-22 and the label from height-30.
        method_25294(matrices, 0, height - 34, width, height, 0xC511091E);
        // 0.12 + (sin + 1) * 0.32 swings between 0.12 and 0.76, drawn through the determinate bar
        // path, so an indeterminate load still shows a partly filled bar.
        float displayed = indeterminate ? 0.12F + (float) ((Math.sin(time() * 0.45) + 1.0) * 0.32) : Math.max(0F, Math.min(1F, completion));
        progress(matrices, 0, height - 4, width, displayed, false);
        // The figure stands at the fill's end, kept 17 pixels from each side so its body, about
        // x-5 to x+9, stays in the window; its ground is the row above the bar.
        puller(matrices, Math.max(17, Math.min(width - 17, Math.round(width * displayed))), height - 5);

        class_310 client = class_310.method_1551();
        if (status == null) drawSplashLabel(matrices, client, width, height);
        else if (client.field_1772 != null) method_27534(matrices, client.field_1772, status, width / 2, height - 22, 0xF4EAFF);
    }

    /**
     * Draws the bundled loading-label.png at half scale, centred above the bottom edge. The
     * texture is loaded once on first use; without it nothing is drawn.
     */
    private static void drawSplashLabel(class_4587 matrices, class_310 client, int width, int height) {
        // Here a missing resource is silent and only IOException is caught.
        if (!splashLabelAttempted) {
            splashLabelAttempted = true;
            try (InputStream image = ClientTheme.class.getResourceAsStream("/assets/quavavio_autoconnect/textures/gui/loading-label.png")) {
                if (image != null) {
                    client.method_1531().method_4616(SPLASH_LABEL, new class_1043(class_1011.method_4309(image)));
                    splashLabelLoaded = true;
                }
            } catch (IOException error) {
                LogManager.getLogger("QuavaVio").warn("Cannot load bundled splash label", error);
            }
        }
        if (!splashLabelLoaded) return;
        RenderSystem.enableTexture();
        // Blending is switched on only around this draw.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.color4f(1F, 1F, 1F, 1F);
        client.method_1531().method_22813(SPLASH_LABEL);
        matrices.method_22903();
        // 448x48 at half scale is 224x24, so the 112 offset centres it, spanning height-30 to
        // height-6 inside the bottom strip.
        matrices.method_22904(width / 2F - 112F, height - 30, 0D);
        matrices.method_22905(0.5F, 0.5F, 1F);
        method_25290(matrices, 0, 0, 0F, 0F, 448, 48, 448, 48);
        matrices.method_22909();
        RenderSystem.disableBlend();
    }
    private static void puller(class_4587 m, int x, int ground) {
        // The cast truncates sin*2, so the step is mostly -1, 0 or 1; the legs use +step and -step
        // to swing in opposite phase.
        int step = (int) (Math.sin(time() * 7.0) * 2.0);
        // Parts are placed relative to y, 27 pixels above ground; only the thin column reaches
        // down to ground itself.
        int y = ground - 27;
        method_25294(m, x - 4, y, x + 4, y + 8, 0xFFBD8869);
        method_25294(m, x - 4, y, x + 4, y + 2, 0xFF342638);
        method_25294(m, x - 4, y + 2, x - 2, y + 5, 0xFF342638);
        method_25294(m, x + 1, y + 3, x + 3, y + 4, 0xFFEEE5FF);
        method_25294(m, x - 4, y + 8, x + 3, y + 18, 0xFF7953BD);
        method_25294(m, x - 4, y + 8, x + 3, y + 10, 0xFFAE89EF);
        method_25294(m, x - 2, y + 10, x + 8, y + 13, 0xFFBD8869);
        method_25294(m, x + 6, y + 12, x + 9, y + 19, 0xFFBD8869);
        method_25294(m, x + 7, y + 18, x + 8, ground, 0xFFE9D5FF);
        method_25294(m, x - 4, y + 18, x - 1, y + 25 + step, 0xFF34304F);
        method_25294(m, x, y + 18, x + 3, y + 25 - step, 0xFF34304F);
        method_25294(m, x - 5, y + 24 + step, x - 1, y + 26 + step, 0xFF201A30);
        method_25294(m, x, y + 24 - step, x + 5, y + 26 - step, 0xFF201A30);
    }
    /** Letter-by-letter gradient brand text. */
    public static class_2561 brand() {
        class_2585 logo = new class_2585("");
        String word = "QUAVAVIO";
        for (int i = 0; i < word.length(); i++) {
            int rgb = 0;
            // Same gradient as the other brand text: t = i/10, from 0x7C3AED at the first letter
            // up to t = 0.7 on the last.
            for (int shift : new int[]{16, 8, 0}) rgb |= Math.round(((0x7C3AED >> shift) & 255) * (1F - i / 10F) + ((0xE9D5FF >> shift) & 255) * (i / 10F)) << shift;
            logo.method_10852(new class_2585(word.substring(i, i + 1)).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)).method_10982(true)));
        }
        return logo;
    }
    public static void button(class_4587 matrices, int x, int y, int width, int height, class_2561 label, boolean active, float hover) {
        // Hover blends from the resting to the highlight colour; inactive buttons ignore it and
        // use fixed dim colours.
        int tint = active ? mix(0x514065, 0x9475C4, hover) : 0x332940;
        int edge = active ? mix(0xA484C9, 0xE7D1FF, hover) : 0x665474;
        // mix returns 24-bit colours, so alpha is ORed in here; the bottom colour is the tint
        // pulled 66% toward a dark base.
        glass(matrices, x, y, width, height, 0xDC000000 | tint, 0xE6000000 | mix(tint, 0x170E24, 0.66F), 0xBD000000 | edge);
        // (height - 8) / 2 centres an 8-pixel text line: a 20-pixel button puts the text 6 below
        // y.
        method_27534(matrices, class_310.method_1551().field_1772, label, x + width / 2, y + (height - 8) / 2, active ? 0xFAF4FF : 0xADA0BA);
    }
    private static int mix(int a, int b, float t) {
        int c = 0;
        // Per-channel linear blend that drops alpha and leaves t unclamped; mix(0x514065,
        // 0x9475C4, 0.5) gives 0x735B95.
        for (int shift : new int[]{16,8,0}) c |= Math.round(((a>>shift)&255)*(1-t)+((b>>shift)&255)*t) << shift;
        return c;
    }
    private ClientTheme() {}
}
