package com.eltatix.businesscircle;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.eltatix.businesscircle.http.AppUrlConfig;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.hjq.toast.ToastUtils;
import com.jason.rxhttp.RxHttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The application: keeps the process-wide instance and sets up once what the pages expect to be
 * ready: toasts, and the HTTP client with the server's base URL and the token header. The main
 * page itself starts Bluetooth, push, crash reporting and the crash handler. WorkManager is
 * initialised on first use through {@link Configuration.Provider}, since the library's own
 * start-up provider is not merged into the manifest.
 */
public class MyApplication extends Application implements Configuration.Provider {

    private static MyApplication instance;

    /**
     * Set when the speaker's network was changed from the app, so the background service does
     * not enqueue its periodic work on the next stop; cleared by that service.
     */
    public static boolean isChangeWifi;

    /** Time of the last withdrawal request from the flow master page; it rate-limits the next. */
    private long lastClickTime;
    /** The same for the collection tools withdrawal page. */
    private long lastClickTime2;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        // Every request carries the signed-in token, read at the time of the request, so a later
        // login or logout takes effect at once.
        RxHttpUtils.getInstance().init(this)
                .setBaseUrl(AppUrlConfig.BASE_URL)
                .setHeaders(() -> {
                    Map<String, String> headers = new HashMap<>();
                    String token = UserInfoUtil.getInstance().getUserToken();
                    if (token != null && !token.isEmpty()) {
                        headers.put("Authorization", UserInfoUtil.BEARER + token);
                    }
                    return headers;
                });
        // Where the setting of AppUrlConfig.at points the addresses written in the code at this
        // machine, the images the pages load from their fixed hosts come from there too.
        String redirect = System.getProperty("app.REDIRECT");
        if (redirect != null) {
            GlideUtil.pointImagesAt(this, redirect);
        }
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setLastClickTime(long lastClickTime) {
        this.lastClickTime = lastClickTime;
    }

    public long getLastClickTime2() {
        return lastClickTime2;
    }

    public void setLastClickTime2(long lastClickTime2) {
        this.lastClickTime2 = lastClickTime2;
    }
}
