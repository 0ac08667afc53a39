/*
 * Reads and writes the system-wide screen brightness settings through the ContentResolver, and
 * separately sets brightness for a single Activity window. autoBrightness and saveBrightness
 * change a global setting, while setBrightness only changes the window's attributes. The methods
 * share no state and can be called in any order.
 */
package com.eltatix.businesscircle.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessUtil {
    /**
     * 获取是否开启了自动亮度调节
     *
     * @param context
     * @return true 表示开启
     */
    public static boolean  isAutoBrightness(Context context){
        ContentResolver cr = context.getContentResolver();
        boolean automicBrightness = false;
        try {
            // Compares the stored mode with the automatic constant; if the setting is missing, the
            // exception is caught and false is returned, so a missing setting reads as manual.
            automicBrightness = Settings.System.getInt(cr,Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System
                    .SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        return automicBrightness;
    }

    /**
     * 获取当前亮度
     *
     * @param context
     * @return
     */
    public static int getScreenBrightness(Context context) {
        ContentResolver cr = context.getContentResolver();
        int defVal = 0;
        try {
            // Reads the raw system value stored under "screen_brightness"; any failure, including
            // a missing setting, returns defVal, which is 0.
            return Settings.System.getInt(cr, "screen_brightness");
        } catch (Exception e) {
            e.printStackTrace();
            return defVal;
        }
    }

    /**
     * 设置当前Activity的亮度 {@code param} 范围 [0,255]
     *
     * @param activity
     * @param param
     */
    public static void setBrightness(Activity activity,int param){
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Maps the 0–255 scale to the window's fraction, for example 128 gives about 0.502; values
        // outside 0–255 are not clamped here.
        lp.screenBrightness = param * (1f / 255f); // 使用比例值来设置亮度
        activity.getWindow().setAttributes(lp); // 应用修改后的属性
    }

    /**
     * 设置是否自动调节
     *
     * @param context
     * @param isOpen
     * @return
     */
    public static boolean autoBrightness(Context context, boolean isOpen) {
        ContentResolver cr = context.getContentResolver();
        int mode = isOpen ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System
                .SCREEN_BRIGHTNESS_MODE_MANUAL;
        // Returns the result of putInt, which is true when the global mode was written.
        return Settings.System.putInt(cr,Settings.System.SCREEN_BRIGHTNESS_MODE,mode);
    }

    /**
     * 保存亮度
     *
     * @param context
     * @param brightness
     */
    public static void saveBrightness(Context context, int brightness) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = Settings.System.getUriFor("screen_brightness");
        Settings.System.putInt(cr, "screen_brightness", brightness);
        // Notifies observers registered on the brightness URI, so they pick up the newly stored
        // value.
        cr.notifyChange(uri, null);
    }
}
