/*
 * Stand-in for com.jason.rxhttp.manage.RxUrlManager (see RxHttpUtils): the base URLs by key; getUrl() is the one
 * set by RxHttpUtils.setBaseUrl.
 */
package com.jason.rxhttp.manage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RxUrlManager {
    public static final String DEFAULT_URL_KEY = "default_url_key";
    private static final RxUrlManager INSTANCE = new RxUrlManager();
    private final Map<String, String> urls = new ConcurrentHashMap<>();

    public static RxUrlManager getInstance() {
        return INSTANCE;
    }

    public void setUrl(String url) {
        setUrl(DEFAULT_URL_KEY, url);
    }

    public void setUrl(String key, String url) {
        urls.put(key, url);
    }

    public String getUrl() {
        return urls.get(DEFAULT_URL_KEY);
    }

    public String getUrlByKey(String key) {
        return urls.get(key);
    }
}
