/*
 * Rewrites a chat component JSON tree whose visible text starts with the IMPACTGRIEF prefix (ASCII
 * or full-width) and an optional separator. The prefix is cut from the text leaves in place, and
 * the changed tree is nested under a new root that first shows a per-letter gradient QUAVAVIO and
 * a " - " divider. Trees without the prefix come back untouched.
 */
package net.quavavio.autoconnect;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BrandJson {
    private static final String BRAND = "QUAVAVIO";
    private static final Pattern PREFIX = Pattern.compile("^\\s*(?:IMPACTGRIEF|ＩＭＰＡＣＴＧＲＩＥＦ)\\s*(?:[-—›:»•]\\s*)?");

    /**
     * Walks depth-first, each object before its extra, so the list follows display order;
     * primitives are ignored, so a bare string root gives no leaves and no match.
     */
    private static void leaves(JsonElement e, List<JsonObject> out) {
        if (e.isJsonArray()) { for (JsonElement x : e.getAsJsonArray()) leaves(x, out); }
        else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("text") && o.get("text").isJsonPrimitive()) out.add(o);
            if (o.has("extra")) leaves(o.get("extra"), out);
        }
    }

    /**
     * A section sign followed by a listed code letter is a two-character formatting pair; a lone
     * trailing section sign counts as visible.
     */
    private static boolean code(String s, int i) {
        return s.charAt(i) == '§' && i + 1 < s.length() && "0123456789abcdefklmnorxABCDEFKLMNORX".indexOf(s.charAt(i + 1)) >= 0;
    }

    public static JsonElement normalize(JsonElement original) {
        List<JsonObject> nodes = new ArrayList<>();
        leaves(original, nodes);
        StringBuilder plain = new StringBuilder();
        for (JsonObject node : nodes) {
            String s = node.get("text").getAsString();
            for (int i = 0; i < s.length(); i++) if (code(s, i)) i++; else plain.append(s.charAt(i));
        }
        Matcher match = PREFIX.matcher(plain);
        if (!match.find()) return original;
        // match.end() counts visible characters only: "§cIMPACTGRIEF » hi" flattens to
        // "IMPACTGRIEF » hi" with end 14, and the loop skips the §c pair without counting it,
        // spends 14 visible characters and leaves "hi", so the §c is dropped as well.
        int remaining = match.end();
        for (JsonObject node : nodes) {
            if (remaining == 0) break;
            String s = node.get("text").getAsString();
            int i = 0;
            while (i < s.length() && remaining > 0) {
                if (code(s, i)) i++; else remaining--;
                i++;
            }
            node.addProperty("text", s.substring(i));
        }
        JsonObject root = new JsonObject();
        root.addProperty("text", "");
        // Click, hover and insertion are repeated on the root so they still cover the brand
        // letters.
        if (original.isJsonObject()) for (String key : new String[]{"clickEvent","hoverEvent","insertion"})
            if (original.getAsJsonObject().has(key)) root.add(key, original.getAsJsonObject().get(key));
        JsonArray extra = new JsonArray();
        for (int i = 0; i < BRAND.length(); i++) {
            JsonObject letter = new JsonObject();
            letter.addProperty("text", BRAND.substring(i, i + 1));
            int rgb = 0;
            // Channels blend with t = i/10, so the last letter only reaches t = 0.7; i = 5 gives
            // #b388f6.
            for (int shift : new int[]{16, 8, 0}) rgb |= Math.round(((0x7C3AED >> shift) & 255) * (1F - i / 10F) + ((0xE9D5FF >> shift) & 255) * (i / 10F)) << shift;
            letter.addProperty("color", String.format("#%06x", rgb));
            letter.addProperty("bold", true);
            extra.add(letter);
        }
        JsonObject divider = new JsonObject();
        divider.addProperty("text", " - ");
        divider.addProperty("color", "dark_gray");
        divider.addProperty("bold", false);
        extra.add(divider);
        extra.add(original);
        root.add("extra", extra);
        return root;
    }
}
