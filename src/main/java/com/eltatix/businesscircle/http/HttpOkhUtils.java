/*
 * Holds one lazily created OkHttpClient that logs full request and response bodies, reached
 * through a double-checked singleton. download only builds a GET request for the url and hands the
 * result to the caller's Callback asynchronously. Reading and saving the body is left to that
 * callback.
 */
package com.eltatix.businesscircle.http;

import com.jason.rxhttp.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 接口工具类
 */

public class HttpOkhUtils {
    /**
     * This is the read timeout in seconds. It is the only timeout set, so connect and write keep
     * OkHttp's defaults.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    private static volatile HttpOkhUtils okhUtils;
    private OkHttpClient client;

    private HttpOkhUtils() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("Body");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        loggingInterceptor.setColorLevel(Level.INFO);

        client = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .build();
    }

    public static HttpOkhUtils getInstance() {
        if (okhUtils == null) {
            synchronized (HttpOkhUtils.class) {
                if (okhUtils == null) {
                    okhUtils = new HttpOkhUtils();
                }
            }
        }
        return okhUtils;
    }

    /**
     * 下载数据的简单封装
     */
    public void download(String url, Callback callback) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        // enqueue runs the call on OkHttp's dispatcher threads, so the callback methods are not
        // invoked on the main thread.
        client.newCall(request).enqueue(callback);
    }
}
