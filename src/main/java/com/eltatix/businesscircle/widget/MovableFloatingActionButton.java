/*
 * Moves a floating action button under the finger and uses the touch slop to tell a drag from a
 * tap. ACTION_DOWN records the raw touch point and the offset from it to the view's position.
 * ACTION_MOVE places the view at the raw point plus that offset, clamped to the parent. ACTION_UP
 * clicks only if no drag started.
 */
package com.eltatix.businesscircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Floating action button the user can drag anywhere inside its parent. A touch that moves less
 * than the touch slop counts as a click.
 */
public class MovableFloatingActionButton extends FloatingActionButton {

    private float mDownRawX, mDownRawY;
    private float mDeltaX, mDeltaY;
    private boolean mMoved;

    public MovableFloatingActionButton(Context context) {
        super(context);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // This offset from the finger to the view's corner keeps the grab point fixed:
                // x=100 with rawX=130 gives -30, and a move to rawX=180 puts the view at 150.
                mDeltaX = getX() - mDownRawX;
                mDeltaY = getY() - mDownRawY;
                mMoved = false;
                setPressed(true);
                // Returning true on down is what keeps the rest of the gesture's events coming to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE: {
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Only the first crossing of the slop is checked; once mMoved is set, every move
                // repositions the view.
                if (!mMoved && Math.hypot(event.getRawX() - mDownRawX, event.getRawY() - mDownRawY) < slop) {
                    return true;
                }
                mMoved = true;
                View parent = (View) getParent();
                // Clamped to the range 0 to parent width minus view width, so a 168 px button in a
                // 1080 px parent stops at 912.
                float x = Math.max(0, Math.min(parent.getWidth() - getWidth(), event.getRawX() + mDeltaX));
                float y = Math.max(0, Math.min(parent.getHeight() - getHeight(), event.getRawY() + mDeltaY));
                setX(x);
                setY(y);
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!mMoved) {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
