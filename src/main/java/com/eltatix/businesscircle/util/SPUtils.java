package com.eltatix.businesscircle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltatix.businesscircle.MyApplication;

/**
 * Typed access to one SharedPreferences file. getInstance() is the app-wide file (used for the
 * "asked for this permission before" flags); newInstance(name) opens a named file.
 */
public class SPUtils {
    private static final String DEFAULT_NAME = "sp_config";
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // Not cached: the preferences come from the current application each time.
        return new SPUtils(DEFAULT_NAME);
    }

    public static SPUtils newInstance(String name) {
        return new SPUtils(name);
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public String get(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
