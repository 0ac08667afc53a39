/*
 * Debounces clicks using one static record of the last accepted time and id, shared by every
 * caller and view. A true result means the click should be ignored.
 */
package com.eltatix.businesscircle.util;

import android.view.View;

/**
 * 防多点工具类
 *
 */
public class SingleClickUtil {

    private static long lastClickTime;
    /** 两次点击按钮之间的点击间隔不能少于1000毫秒 **/
    private static final int MIN_DELAY_TIME = 1000;
    private static int lastButtonId = -1;

    /**
     * @return false表示可以响应点击事件
     */
    public static boolean isFastClick() {
        // Uses id -1, the same as the initial lastButtonId, but the lastClick > 0 guard makes the
        // very first call return false.
        return isFastClick(-1, MIN_DELAY_TIME);
    }

    /**
     * @param view
     * @return false表示可以响应点击事件
     */
    public static boolean isFastClick(View view) {
        return isFastClick(view.getId(), MIN_DELAY_TIME);
    }

    /**
     * @param buttonId
     * @return false表示可以响应点击事件
     */
    public static boolean isFastClick(int buttonId) {
        return isFastClick(buttonId, MIN_DELAY_TIME);
    }

    /**
     * @param view
     * @param limitTime
     * @return false表示可以响应点击事件
     */
    public static boolean isFastClick(View view, long limitTime) {
        return isFastClick(view.getId(), limitTime);
    }

    /**
     * @param limitTime
     * @return false表示可以响应点击事件
     */
    public static boolean isFastClick(int lastButtonId1, long limitTime) {
        long currentClickTime = System.currentTimeMillis();
        long lastClick = lastClickTime;
        int buttonId = lastButtonId;
        // 快速重复点击时不更新记录的点击时间
        if (lastButtonId1 == buttonId && lastClick > 0 && currentClickTime - lastClick < limitTime) {
            return true;
        }
        // Only accepted clicks replace the record, so a click on a different id also ends the
        // debounce window for the previous id.
        lastClickTime = currentClickTime;
        lastButtonId = lastButtonId1;
        return false;
    }

}
