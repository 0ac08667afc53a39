/*
 * Static helpers that show, hide or toggle the soft keyboard through the system
 * InputMethodManager, fetched fresh on each call and silently skipped when unavailable. The
 * Activity overloads act on the currently focused view, falling back to a new View when nothing
 * has focus.
 */
package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘相关操作类
 */
public class KeyboardUtil {
    private KeyboardUtil() {
        // Throwing also blocks creation through reflection, so the class is used only through its
        // static methods.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 使用InputMethodManager显示软件盘
     */
    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // Fallback keeps the call from failing with a NullPointerException when no view has focus.
        if (view == null) view = new View(activity);
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 使用InputMethodManager显示软件盘
     */
    public static void showSoftInput(View e, Context context) {
        // The view is made focusable and given focus first so the keyboard has a focused target to
        // attach to.
        e.setFocusable(true);
        e.setFocusableInTouchMode(true);
        e.requestFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.showSoftInput(e, InputMethodManager.SHOW_FORCED);
    }

    /**
     * 使用InputMethodManager隐藏软件盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) view = new View(activity);
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        // The view's window token selects which window's keyboard to hide; flags 0 hide it
        // whatever way it was shown.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 使用InputMethodManager隐藏软件盘
     */
    public static void hideSoftInput(View v, Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 使用InputMethodManager切换软件盘的显示与隐藏
     */
    public static void toggleSoftInput(Context context) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;
        // Shows with SHOW_FORCED if hidden, or hides with flags 0 if shown.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
