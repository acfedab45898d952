// Stand-in for the app's backend (this product's server cannot be had here): localized texts and ContentNode wire form.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Nodes {
    static final String[] LANGS = {"ka", "en", "ru"};
    /** Keys the app reads with getValueAsString; any other string value goes out as a localized text. */
    static final Set<String> PLAIN = Set.of("SessionId", "FirstName", "LastName", "Email", "ProfilePicture", "PhoneNumber",
            "StatusColor", "ServiceCode", "TransactionURL", "SuccessURL", "FailURL", "DirectDebitName",
            "BannerExternalLocationAppSchema", "Phone", "Fax");
    static JsonObject messages = new JsonObject();

    private Nodes() {
    }

    /** Joins the parts per language; a {ka,en,ru} part gives its own language's text. */
    static JsonObject text(Object... parts) {
        JsonObject out = new JsonObject();
        for (String lang : LANGS) {
            StringBuilder sb = new StringBuilder();
            for (Object part : parts) sb.append(in(lang, part));
            out.addProperty(lang, sb.toString());
        }
        return out;
    }

    /** A message of data.json's "messages" with {0}, {1}, ... filled per language. */
    static JsonObject msg(String key, Object... args) {
        JsonObject template = messages.getAsJsonObject(key);
        JsonObject out = new JsonObject();
        for (String lang : LANGS) {
            String s = template.get(lang).getAsString();
            for (int i = 0; i < args.length; i++) s = s.replace("{" + i + "}", in(lang, args[i]));
            out.addProperty(lang, s);
        }
        return out;
    }

    static String in(String lang, Object part) {
        if (part instanceof JsonObject) return ((JsonObject) part).get(lang).getAsString();
        if (part instanceof JsonPrimitive) return ((JsonPrimitive) part).getAsString();
        return String.valueOf(part);
    }

    /** [{key:1,data:ka},{key:2,data:en},{key:3,data:ru}] */
    static JsonArray wireText(JsonObject localized) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < LANGS.length; i++) out.add(pair(i + 1, localized.get(LANGS[i])));
        return out;
    }

    static JsonObject pair(int key, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.add("data", data);
        return o;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f ₾", v);
    }

    static String amount(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.format(Locale.ROOT, "%.1f", v);
    }

    /** MultiResImage list: one default-resolution picture. */
    static JsonArray img(String url) {
        JsonArray out = new JsonArray();
        out.add(pair(12, new JsonPrimitive(url)));
        return out;
    }

    /** LocalizedMultiResImage list: the same picture for every language. */
    static JsonArray imgs(String url) {
        JsonArray out = new JsonArray();
        for (int i = 1; i <= LANGS.length; i++) out.add(pair(i, img(url)));
        return out;
    }

    /** LocalizedAmountDatas: per language one {ammount, dimension}. */
    static JsonArray amounts(String value, JsonObject unit) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < LANGS.length; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("ammount", value);
            a.addProperty("dimension", in(LANGS[i], unit));
            JsonArray list = new JsonArray();
            list.add(a);
            out.add(pair(i + 1, list));
        }
        return out;
    }

    /** A compact node: lower-case keys are node attributes (id, r, t, parent, service, children), capitalised keys are fields. */
    static JsonObject node(int id, int renderer, int type) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("r", renderer);
        n.addProperty("t", type);
        return n;
    }

    static JsonObject put(JsonObject compact, String key, Object value) {
        if (value instanceof JsonElement) compact.add(key, (JsonElement) value);
        else if (value instanceof Number) compact.addProperty(key, (Number) value);
        else if (value instanceof Boolean) compact.addProperty(key, (Boolean) value);
        else if (value != null) compact.addProperty(key, value.toString());
        return compact;
    }

    static JsonObject child(JsonObject compact, JsonObject child) {
        if (!compact.has("children")) compact.add("children", new JsonArray());
        compact.getAsJsonArray("children").add(child);
        return compact;
    }

    static JsonObject field(String key, JsonElement v) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        int type;
        JsonElement data = v;
        if (v.isJsonObject()) {
            type = 1;
            data = wireText(v.getAsJsonObject());
        } else if (v.isJsonArray()) {
            type = 18;
        } else if (v.isJsonNull()) {
            type = 10;
        } else if (v.getAsJsonPrimitive().isBoolean()) {
            type = 15;
        } else if (v.getAsJsonPrimitive().isNumber()) {
            type = 11;
        } else if (key.equals("Icon")) {
            type = 18;
            data = imgs(v.getAsString());
        } else if (PLAIN.contains(key)) {
            type = 10;
        } else {
            type = 1;
            data = wireText(text(v.getAsString()));
        }
        f.addProperty("type", type);
        f.addProperty("datasource", 2);
        f.addProperty("formatter", 0);
        f.add("data", data);
        return f;
    }

    /** Wire form of a node whose fields are given in full (no service to resolve). */
    static JsonObject wire(JsonObject compact, JsonArray children) {
        JsonObject n = new JsonObject();
        n.addProperty("nodeId", compact.has("id") ? compact.get("id").getAsInt() : 0);
        n.addProperty("rendererType", compact.has("r") ? compact.get("r").getAsInt() : 0);
        n.addProperty("contentNodeType", compact.has("t") ? compact.get("t").getAsInt() : 1);
        n.addProperty("parentId", compact.has("parent") ? compact.get("parent").getAsInt() : 0);
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, JsonElement> e : compact.entrySet())
            if (Character.isUpperCase(e.getKey().charAt(0))) fields.add(field(e.getKey(), e.getValue()));
        n.addProperty("hasChildren", children.size() > 0);
        n.add("children", children);
        n.add("fields", fields);
        return n;
    }

    static JsonObject plainNode(JsonObject compact) {
        JsonArray children = new JsonArray();
        if (compact.has("children"))
            for (JsonElement c : compact.getAsJsonArray("children")) children.add(plainNode(c.getAsJsonObject()));
        return wire(compact, children);
    }
}
