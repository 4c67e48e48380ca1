/*
 * Condenses repeated chat lines and lets the server delete single lines. Each incoming message may
 * first be rewritten through BrandJson and is then compared with the previous one. An identical
 * non-empty text within 60 seconds removes the old line and adds it again with a higher count
 * under the same id; any other text takes a fresh id. Keys found in click events are mapped to
 * their line ids so quavavio$delete can remove a line later, and clear resets both the repeat
 * state and that map.
 */
package net.quavavio.autoconnect.mixin;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;
import java.util.Map;

import net.quavavio.autoconnect.BrandJson;
import net.quavavio.autoconnect.ChatTextCopy;
import net.quavavio.autoconnect.ImpactChatAccess;
import net.minecraft.class_2558;
import net.minecraft.class_2561;
import net.minecraft.class_338;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_338.class)
public abstract class ChatHudMixin implements ImpactChatAccess {
    @Shadow private void method_1804(class_2561 text, int id) { throw new AssertionError(); }
    @Shadow private void method_1807(int id) { throw new AssertionError(); }
    @Unique private String quavavio$last = "";
    @Unique private long quavavio$at;
    /**
     * quavavio$id holds the id of the newest line and is incremented before first use, so the
     * first message gets 1,000,001.
     */
    @Unique private int quavavio$count, quavavio$id = 1_000_000;
    @Unique private final Map<String, Integer> quavavio$messageIds = new LinkedHashMap<>();

    @Inject(method = "clear", at = @At("HEAD"))
    private void quavavio$reset(boolean history, CallbackInfo callback) {
        quavavio$last = "";
        quavavio$count = 0;
        quavavio$messageIds.clear();
    }

    @Inject(method = "addMessage(Lnet/minecraft/text/Text;)V", at = @At("HEAD"), cancellable = true)
    private void quavavio$condense(class_2561 text, CallbackInfo callback) {
        String raw = text.getString();
        if (raw.contains("IMPACTGRIEF") || raw.contains("\uFF29\uFF2D\uFF30\uFF21\uFF23\uFF34\uFF27\uFF32\uFF29\uFF25\uFF26")) {
            JsonElement json = class_2561.class_2562.method_10868(text);
            JsonElement normalized = BrandJson.normalize(json);
            // normalize returns the same instance when nothing changed, so the text is parsed
            // again only when it differs. A null parse keeps the original text.
            if (normalized != json) {
                class_2561 branded = class_2561.class_2562.method_10872(normalized);
                if (branded != null) text = branded;
            }
        }
        String key = text.getString();
        long now = System.currentTimeMillis();
        // Example: the same text at 10 s and at 40 s gives count 2 and replaces line N. The same
        // text 80 s after that starts line N+1 with count 1, because the timestamp is refreshed on
        // every message.
        if (!key.isEmpty() && key.equals(quavavio$last) && now - quavavio$at < 60_000) {
            quavavio$count++;
            method_1807(quavavio$id);
        } else {
            quavavio$last = key;
            quavavio$count = 1;
            quavavio$id++;
        }
        quavavio$at = now;
        class_5250 shown = ChatTextCopy.display(text, quavavio$count);
        quavavio$remember(text, quavavio$id);
        method_1804(shown, quavavio$id);
        callback.cancel();
    }

    @Unique
    private void quavavio$remember(class_2561 text, int id) {
        // Walks the text tree depth first. A click command "/chatmenu " followed by a 36-character
        // hex-and-dash key maps that key to the line id. The map is then cut to 500 entries by
        // dropping the oldest inserted keys.
        class_2558 click = text.method_10866().method_10970();
        if (click != null && click.method_10844().startsWith("/chatmenu ")) {
            String key = click.method_10844().substring(10);
            if (key.matches("[a-f0-9-]{36}")) quavavio$messageIds.put(key, id);
        }
        for (class_2561 sibling : text.method_10855()) quavavio$remember(sibling, id);
        while (quavavio$messageIds.size() > 500) quavavio$messageIds.remove(quavavio$messageIds.keySet().iterator().next());
    }

    @Override
    @Unique
    public void quavavio$delete(String key) {
        Integer id = quavavio$messageIds.remove(key);
        if (id != null) {
            method_1807(id);
            // Deleting the newest line clears the last text, so the next identical message is not
            // counted as a repeat of a removed line.
            if (id == quavavio$id) quavavio$last = "";
        }
    }
}
