// Part of the stand-in for the merchant platform's server: one request as the handlers read it (query, path
// variables, JSON body, multipart parts, the session's account).
package merchantserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

final class Req {
    final MerchantServer server;
    final RecordedRequest raw;
    final HttpUrl url;
    final Map<String, String> vars = new HashMap<>();
    final byte[] bytes;
    Account account;
    String setCookie;
    private JsonElement body;

    Req(MerchantServer server, RecordedRequest raw) {
        this.server = server;
        this.raw = raw;
        this.url = raw.getRequestUrl();
        this.bytes = raw.getBody().readByteArray();
    }

    /** The session token: an Authorization header (with or without "Bearer "), a token header or cookie. */
    String token() {
        String h = raw.getHeader("Authorization");
        if (h != null) return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
        h = raw.getHeader("token");
        if (h != null) return h.trim();
        String cookie = raw.getHeader("Cookie");
        if (cookie != null) {
            for (String c : cookie.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) return kv[1];
            }
        }
        return "";
    }

    /** A query parameter; an empty one reads as null. */
    String q(String name) {
        String v = url.queryParameter(name);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    int qi(String name, int dflt) {
        String v = q(name);
        try {
            return v == null ? dflt : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    String p(String name) {
        return vars.get(name);
    }

    JsonElement json() {
        if (body == null) {
            String s = new String(bytes, StandardCharsets.UTF_8).trim();
            body = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s);
        }
        return body;
    }

    JsonObject body() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A body field as text (null when absent or empty). */
    String b(String key) {
        String s = MerchantServer.str(body(), key);
        return s == null || s.isEmpty() ? null : s;
    }

    double bd(String key) {
        return MerchantServer.num(body(), key);
    }

    String need(String key, String msg) {
        String v = b(key);
        if (v == null) throw MerchantServer.refuse(msg);
        return v;
    }

    JsonObject merchant() {
        return account.merchant();
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String filename;
        byte[] data;
    }

    List<Part> parts() {
        List<Part> out = new ArrayList<>();
        String type = raw.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, head).split("\r\n")) {
                if (!line.toLowerCase().startsWith("content-disposition")) continue;
                p.name = attr(line, "name");
                p.filename = attr(line, "filename");
            }
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            out.add(p);
        }
        return out;
    }

    private static String attr(String line, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b" + key + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }
}
