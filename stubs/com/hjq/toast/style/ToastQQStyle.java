// Stand-in for ToastUtils 8.x (com.hjq.toast), which no registry here serves:
// a dark rounded toast in the middle of the screen.
package com.hjq.toast.style;

import android.content.Context;
import android.view.Gravity;

public class ToastQQStyle implements IToastStyle {

    public ToastQQStyle(Context context) {
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        return 0xFF333333;
    }

    @Override
    public int getTextColor() {
        return 0xFFE3E3E3;
    }

    @Override
    public float getTextSize() {
        return 14f;
    }

    @Override
    public int getCornerRadius() {
        return 4;
    }

    @Override
    public int getPadding() {
        return 12;
    }
}
