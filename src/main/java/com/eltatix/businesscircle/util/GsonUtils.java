/*
 * Keeps one eagerly created Gson behind a singleton and passes JSON conversion to it.
 */
package com.eltatix.businesscircle.util;

import com.google.gson.Gson;

/**
 * One shared Gson for beans kept as JSON text.
 */
public class GsonUtils {
    /**
     * It is created when the class loads, so getInstance needs no locking.
     */
    private static final GsonUtils INSTANCE = new GsonUtils();
    private final Gson gson = new Gson();

    public static GsonUtils getInstance() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
