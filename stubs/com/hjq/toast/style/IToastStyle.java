// Stand-in for ToastUtils 8.x (com.hjq.toast), which no registry here serves:
// the look and place of the toast ToastUtils builds.
package com.hjq.toast.style;

public interface IToastStyle {
    int getGravity();

    int getXOffset();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    /** in sp */
    float getTextSize();

    /** in dp */
    int getCornerRadius();

    /** in dp, around the text */
    int getPadding();
}
