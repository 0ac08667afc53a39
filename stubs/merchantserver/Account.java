// Part of the stand-in for the merchant platform's server: one merchant account and its named collections
// (its part of the data file, changed in place by what the app sends).
package merchantserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class Account {
    final JsonObject data;
    String token;

    Account(JsonObject data) {
        this.data = data;
    }

    String phone() {
        return MerchantServer.str(data, "phone");
    }

    JsonObject merchant() {
        return obj("merchant");
    }

    /** A named collection, created empty when the data file has none. */
    JsonArray list(String name) {
        if (!data.has(name) || !data.get(name).isJsonArray()) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    /** A named object (settings and the like), created empty when missing. */
    JsonObject obj(String name) {
        if (!data.has(name) || !data.get(name).isJsonObject()) data.add(name, new JsonObject());
        return data.getAsJsonObject(name);
    }

    List<JsonObject> all(String name) {
        return where(name, o -> true);
    }

    List<JsonObject> where(String name, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (value != null && same(MerchantServer.str(o, key), value)) return o;
        }
        return null;
    }

    /** Finds a record or refuses with the message. */
    JsonObject get(String name, String key, String value, String missing) {
        JsonObject o = find(name, key, value);
        if (o == null) throw MerchantServer.refuse(missing);
        return o;
    }

    boolean remove(String name, String key, String value) {
        JsonArray a = list(name);
        for (int i = 0; i < a.size(); i++) {
            if (value != null && same(MerchantServer.str(a.get(i).getAsJsonObject(), key), value)) {
                a.remove(i);
                return true;
            }
        }
        return false;
    }

    /** Adds a record at the head of the collection (newest first), giving it the next id under key. */
    JsonObject add(String name, String key, JsonObject o) {
        if (key != null) o.addProperty(key, nextId(name, key));
        JsonArray a = list(name);
        JsonArray b = new JsonArray();
        b.add(o);
        b.addAll(a);
        data.add(name, b);
        return o;
    }

    int nextId(String name, String key) {
        int max = 0;
        for (JsonElement e : list(name)) max = Math.max(max, (int) MerchantServer.num(e.getAsJsonObject(), key));
        return max + 1;
    }

    /** The shop (branch) the account works in now; mch/switch changes it. */
    String currentMchId() {
        String id = MerchantServer.str(data, "currentMchId");
        return id != null ? id : MerchantServer.str(merchant(), "mchId");
    }

    private static boolean same(String a, String b) {
        if (a == null) return false;
        if (a.equals(b)) return true;
        try {
            return Double.parseDouble(a) == Double.parseDouble(b);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
