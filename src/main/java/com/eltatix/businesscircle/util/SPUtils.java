package com.eltatix.businesscircle.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eltatix.businesscircle.MyApplication;

/**
 * Typed access to one SharedPreferences file. getInstance() is the app-wide file (used for the
 * "asked for this permission before" flags); newInstance(name) opens a named file. The file is
 * looked up through the current application on each access, so a long-lived holder never keeps
 * the preferences of an application that is gone.
 */
public class SPUtils {
    private static final SPUtils DEFAULT = new SPUtils("sp_config");
    private final String name;

    private SPUtils(String name) {
        this.name = name;
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        return DEFAULT;
    }

    public static SPUtils newInstance(String name) {
        return new SPUtils(name);
    }

    public void save(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public String get(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean get(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
