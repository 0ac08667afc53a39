/*
 * Converts density-independent pixels to pixels for the current screen; the cast cuts off any
 * fraction, so 1.5 px becomes 1.
 */
package com.eltatix.businesscircle.util.qrcode.core;

import android.content.Context;
import android.util.TypedValue;

/**
 * Size conversion for the QR code pages.
 */
public class BGAQRCodeUtil {

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
