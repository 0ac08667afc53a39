/*
 * A CheckBox that a tap never checks or unchecks, because toggle is empty; only setChecked changes
 * its state.
 */
package com.eltatix.businesscircle.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.widget.CheckBox;

public class MyCheckBox extends CheckBox {

    public MyCheckBox(Context context) {
        super(context);
    }

    public MyCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 点击时不切换选中状态
    @Override
    public void toggle() {

    }

    @Override
    public boolean performClick() {
        // When no click listener handled the tap, the click sound is played here so the tap is
        // still heard.
        boolean handled = super.performClick();
        if (!handled) {
            playSoundEffect(SoundEffectConstants.CLICK);

        }
        return handled;
    }
}
