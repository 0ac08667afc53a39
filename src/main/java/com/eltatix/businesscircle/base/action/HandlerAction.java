/*
 * Gives implementers a View-like posting API backed by one main-looper Handler that every
 * implementer shares. post and postDelayed both reduce to postAtTime, which tags each runnable
 * with this object as its token, so removeCallbacks clears only this object's pending work.
 */
package com.eltatix.businesscircle.base.action;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * =====================================
 *      Des :  Handler 代理
 * =====================================
 */
public interface HandlerAction {

    /**
     * Handler 对象
     */
    Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 获取 Handler
     */
    default Handler getHandler() {
        return HANDLER;
    }

    /**
     * View.post(Runnable)
     */
    default boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    /**
     * View.postDelayed(Runnable, long)
     */
    default boolean postDelayed(Runnable runnable, long delayMillis) {
        // A negative delay is clamped to 0, so postDelayed(r, -5) is scheduled at the current
        // uptime instead of a past one.
        if (delayMillis < 0) {
            delayMillis = 0;
        }
        return postAtTime(runnable, SystemClock.uptimeMillis() + delayMillis);
    }

    /**
     * View.postAtTime(Runnable, long)
     */
    default boolean postAtTime(Runnable runnable, long uptimeMillis) {
        return HANDLER.postAtTime(runnable, this, uptimeMillis);
    }

    /**
     * View.removeCallbacks(Runnable)
     */
    default void removeCallbacks() {
        // 以 this 为令牌，移除本对象投递到 HANDLER 的全部 Callback 和消息
        HANDLER.removeCallbacksAndMessages(this);
    }
}
