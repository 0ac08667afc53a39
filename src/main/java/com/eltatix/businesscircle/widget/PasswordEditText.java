/*
 * Toggles a text field between masked and plain text when the user taps its end compound drawable.
 * The constructor uses the drawable given in XML or a platform eye icon. applyVisibility sets the
 * transformation method and the icon alpha from mShowPassword, and onTouchEvent flips that flag
 * when a finger is lifted over the icon's area.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Password field with an eye icon at its end; tapping the icon shows or hides the password.
 * The text starts hidden.
 */
public class PasswordEditText extends AppCompatEditText {

    private final Drawable mEyeDrawable;
    private boolean mShowPassword;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative compound drawables is the end slot.
        Drawable end = getCompoundDrawablesRelative()[2];
        if (end == null) {
            end = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
            int size = (int) (getTextSize() * 1.2f);
            // The icon is 1.2 times the text size; bounds are set here because
            // setCompoundDrawablesRelative draws with the bounds a drawable already has.
            end.setBounds(0, 0, size, size);
        }
        // mutate() gives this view its own drawable state, so the alpha changes below do not reach
        // other users of the same resource.
        mEyeDrawable = end.mutate();
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], mEyeDrawable, drawables[3]);
        applyVisibility();
    }

    private void applyVisibility() {
        // The selection end is saved and restored around the change of transformation method, so
        // the cursor stays where it was.
        int selection = getSelectionEnd();
        setTransformationMethod(mShowPassword ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance());
        // Dimmed eye while hidden, full colour while shown.
        mEyeDrawable.setAlpha(mShowPassword ? 255 : 110);
        if (selection >= 0 && getText() != null && selection <= getText().length()) {
            setSelection(selection);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int iconWidth = mEyeDrawable.getBounds().width() + getCompoundDrawablePadding();
            // The hit area is the icon width plus the drawable padding, inside the end padding.
            // With width 600, end padding 20, icon 48 and padding 8, any lift past x=524 toggles,
            // and that up event is consumed.
            if (event.getX() > getWidth() - getPaddingEnd() - iconWidth) {
                mShowPassword = !mShowPassword;
                applyVisibility();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
