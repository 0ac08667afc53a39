/*
 * Shared cache key names plus lifetime constants in milliseconds, matching CacheData's expiration
 * unit.
 */
package com.eltatix.businesscircle.util.cache;

/**
 * 缓存工具类
 */
public class CacheUtils {

    public static final String KEY_USER_ISLOGIN = "KEY_USER_ISLOGIN";  // 是否登录
    public static final String KEY_USER_TOKEN = "KEY_USER_TOKEN";      // token

    public static final String IS_AGREEMENT_PRIVACY = "IS_AGREEMENT_PRIVACY";

    /**
     * Each larger span builds on this one, so a week is 604,800,000 ms.
     */
    public static final long EXPIRATION_MINUTE = 60L * 1000;
    public static final long EXPIRATION_HOUR = 60L * EXPIRATION_MINUTE;
    public static final long EXPIRATION_DAY = 24L * EXPIRATION_HOUR;
    public static final long EXPIRATION_WEEK = 7L * EXPIRATION_DAY;
}
