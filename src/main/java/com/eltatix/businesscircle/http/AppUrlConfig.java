package com.eltatix.businesscircle.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Public mutable fields. Each key is paired with its URL in getAllUrl. A system property named "app." + key
 * (e.g. app.BASE_URL) replaces the address written here when the class loads.
 */
public class AppUrlConfig {
    public static String BASE_URL_KEY = "BASE_URL";
    public static String BASE_URL_PICTURES_KEY = "BASE_URL_PICTURES";
    public static String BASE_URL_PICTURES_PUSH_KET = "BASE_URL_PICTURES_PUSH";

    /**
     * app 接口地址
     */
    public static String BASE_URL = System.getProperty("app.BASE_URL", "https://api.example/appapi/62700/");

    public static String BASE_URL_PICTURES = System.getProperty("app.BASE_URL_PICTURES", "https://static.example");

    /**
     * 商户接口域名
     */
    public static String BASE_URL_PICTURES_PUSH = System.getProperty("app.BASE_URL_PICTURES_PUSH", "https://push.example/");

    /**
     * An address written in the code elsewhere: the system property app.REDIRECT (e.g. http://127.0.0.1:8080)
     * takes the place of its scheme and host when set.
     */
    public static String at(String url) {
        String to = System.getProperty("app.REDIRECT");
        return to == null ? url : url.replaceFirst("^[a-z]+://[^/]+", to);
    }

    /**
     * A new map is built on every call from the current field values, so reassigned URLs appear
     * here.
     */
    public static Map<String, String> getAllUrl() {
        Map<String, String> map = new HashMap<>();
        map.put(BASE_URL_KEY, BASE_URL);
        map.put(BASE_URL_PICTURES_KEY, BASE_URL_PICTURES);
        map.put(BASE_URL_PICTURES_PUSH_KET, BASE_URL_PICTURES_PUSH);
        return map;
    }
}
