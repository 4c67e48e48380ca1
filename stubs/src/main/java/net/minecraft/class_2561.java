// Stand-in for Minecraft 1.16.5's Text, with its JSON serializer.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public interface class_2561 extends class_5348 {
    class_2583 method_10866();
    List<class_2561> method_10855();
    class_5250 method_27661();

    class class_2562 {
        public static JsonElement method_10868(class_2561 text) {
            JsonObject json = new JsonObject();
            if (text instanceof class_2588) json.addProperty("translate", ((class_2588) text).method_11022());
            else json.addProperty("text", ((class_2554) text).asString());
            class_2583 style = text.method_10866();
            if (style.color != null) json.addProperty("color", style.color.toString());
            if (style.bold != null) json.addProperty("bold", style.bold);
            if (style.click != null) {
                JsonObject click = new JsonObject();
                click.addProperty("action", style.click.method_10845().name);
                click.addProperty("value", style.click.method_10844());
                json.add("clickEvent", click);
            }
            if (!text.method_10855().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (class_2561 sibling : text.method_10855()) extra.add(method_10868(sibling));
                json.add("extra", extra);
            }
            return json;
        }

        public static class_5250 method_10872(JsonElement json) {
            if (json.isJsonPrimitive()) return new class_2585(json.getAsString());
            if (json.isJsonArray()) {
                class_5250 text = null;
                for (JsonElement part : json.getAsJsonArray()) {
                    if (text == null) text = method_10872(part);
                    else text.method_10852(method_10872(part));
                }
                return text;
            }
            JsonObject o = json.getAsJsonObject();
            // Here translate wins when both keys exist, and a lack of both gives a
            // NullPointerException, whereas Minecraft tries text first and throws
            // JsonParseException.
            class_5250 text = o.has("translate") ? new class_2588(o.get("translate").getAsString()) : new class_2585(o.get("text").getAsString());
            class_5251 color = o.has("color") ? class_5251.parse(o.get("color").getAsString()) : null;
            Boolean bold = o.has("bold") ? o.get("bold").getAsBoolean() : null;
            class_2558 click = null;
            if (o.has("clickEvent")) {
                JsonObject c = o.getAsJsonObject("clickEvent");
                for (class_2558.class_2559 action : class_2558.class_2559.values())
                    if (action.name.equals(c.get("action").getAsString())) click = new class_2558(action, c.get("value").getAsString());
            }
            text.method_10862(new class_2583(color, bold, click));
            if (o.has("extra")) for (JsonElement part : o.getAsJsonArray("extra")) text.method_10852(method_10872(part));
            return text;
        }
    }
}
