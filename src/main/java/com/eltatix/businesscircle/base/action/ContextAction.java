/*
 * Gives any implementer that supplies a Context shortcuts for resources, strings, drawables,
 * colors, system services and starting activities, each default method delegating to getContext().
 * Drawables, colors and services go through ContextCompat, and formatted strings go through
 * getResources. Both startActivity overloads end in the Intent version, which adds the new-task
 * flag only when the context is not an Activity.
 */
package com.eltatix.businesscircle.base.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ContextAction {
    /**
     * 获取 Resources 对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        // Formats through Resources.getString, so formatArgs fill the string's placeholders in
        // order.
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取图片
     */
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     */
    default @ColorInt
    int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取 Context 对象
     */
    Context getContext();

    /**
     * 跳转 Activity
     */
    default void startActivity(Class<? extends Activity> clazz) {
        // Builds an explicit intent for the class and routes it through the Intent overload, so
        // the same Activity check applies.
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * 跳转 Activity
     */
    default void startActivity(Intent intent) {
        if (!(getContext() instanceof Activity)) {
            // 如果当前的上下文不是 Activity，调用 startActivity 必须加入 FLAG_ACTIVITY_NEW_TASK 标志位
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }


    /**
     * 根据 Class 获取系统服务 Service
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
