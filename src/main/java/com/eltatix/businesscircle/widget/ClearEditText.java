/*
 * Edit text that shows a clear icon in its end compound drawable slot while it is focused and
 * non-empty, and empties the field when a tap ends on that icon. Focus changes and text changes
 * both call updateClearIcon, which adds or removes the icon while keeping the other three
 * drawables. The touch handler acts only while the icon is in place.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * Edit text with a clear icon at its end. The icon shows only while the field has focus and holds
 * text; tapping it empties the field and tells the ClearClickListener.
 */
public class ClearEditText extends AppCompatEditText {

    /**
     * Kept even while hidden, because hiding removes it from the compound drawables.
     */
    private Drawable mClearDrawable;
    private ClearClickListener mClearClickListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawableEnd/drawableRight given in the layout is used as the icon.
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 is the end slot. The right slot of the absolute array is the fallback for a
        // drawableRight.
        mClearDrawable = drawables[2] != null ? drawables[2] : getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // Bounds are set by hand because setCompoundDrawablesRelative uses the drawable's
            // current bounds. With 40 pixel text the icon is 48 pixels square.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        } else if (mClearDrawable.getBounds().isEmpty()) {
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    public void setClearClickListener(ClearClickListener listener) {
        mClearClickListener = listener;
    }

    private void updateClearIcon() {
        // onTextChanged can run from the TextView constructor before the icon field is assigned.
        if (mClearDrawable == null) {
            return;
        }
        boolean visible = isFocused() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = mClearDrawable.getBounds().width() + getCompoundDrawablePadding();
            boolean onIcon = rtl ? event.getX() < getPaddingLeft() + iconWidth
                    : event.getX() > getWidth() - getPaddingEnd() - iconWidth;
            if (onIcon) {
                // Clearing the text also hides the icon through onTextChanged. Returning true
                // keeps the release from reaching the normal text handling.
                setText("");
                if (mClearClickListener != null) {
                    mClearClickListener.clearClick();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    public interface ClearClickListener {
        /**
         * Called after the text was cleared through the icon.
         */
        void clearClick();
    }
}
