/*
 * Collects animation style resource ids as int constants that implementers and callers choose
 * from. NO_ANIM is 0 rather than a style id, and DEFAULT and SCALE name the same style, so either
 * one gives the same scale animation.
 */
package com.eltatix.businesscircle.base.action;

import com.eltatix.businesscircle.R;

public interface AnimAction {
    /**
     * 没有动画
     */
    int NO_ANIM = 0;

    /**
     * 默认的动画效果
     */
    int DEFAULT = R.style.ScaleAnimStyle;

    /**
     * 缩放
     */
    int SCALE = R.style.ScaleAnimStyle;

    /**
     * 吐司动画
     */
    int TOAST = android.R.style.Animation_Toast;
    /**
     * IOS 动画
     */
    int IOS = R.style.IOSAnimStyle;

    /**
     * 顶部弹出
     */
    int TOP = R.style.TopAnimStyle;

    /**
     * 底部弹出
     */
    int BOTTOM = R.style.BottomAnimStyle;

    /**
     * 左边弹出
     */
    int LEFT = R.style.LeftAnimStyle;

    /**
     * 右边弹出
     */
    int RIGHT = R.style.RightAnimStyle;
}
