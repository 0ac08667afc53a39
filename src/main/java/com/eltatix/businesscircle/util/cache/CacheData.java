/*
 * Holds one cached value with its key, the time it was last set and a lifetime in milliseconds, so
 * callers can check freshness.
 */
package com.eltatix.businesscircle.util.cache;

import java.io.Serializable;

/**
 * 缓存实体类
 */
public class CacheData<T> implements Serializable {
    private String key;// 缓存key
    private T data;// 缓存数据
    private long lastUpdated;// 上次更新时间
    private long expiration;// 过期时间

    public CacheData(String key, T data) {
        this(key, data, -1L);
    }

    public CacheData(String key, T data, long expiration) {
        this.key = key;
        this.expiration = expiration;
        setData(data);
    }

    public void setData(T data) {
        this.data = data;
        // Every new value restarts the lifetime.
        lastUpdated = System.currentTimeMillis();
    }

    public boolean isValid() {
        // A lifetime of -1 never expires; set at 1000 with 5000, it stays valid while now is below
        // 6000.
        return expiration == -1L || lastUpdated + expiration > System.currentTimeMillis();
    }

    public String getKey() {
        return key;
    }

    public T getData() {
        return data;
    }
}
