/*
 * Wraps a PopupWindow that is configured through the nested builder. The builder writes straight
 * into a private instance, and create checks for a content view and then runs build. The result
 * can then be shown as a drop-down or dismissed. With background dimming on, build lowers the
 * hosting activity window's alpha and adds the dim flag. onDismiss, registered as the popup's
 * dismiss listener, puts both back.
 */
package com.eltatix.businesscircle.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup window built with PopupWindowBuilder around a content view. It closes on an outside
 * touch; with enableBackgroundDark the activity behind it is dimmed while it shows.
 */
public class CustomPopWindow implements PopupWindow.OnDismissListener {

    private static final float DARK_ALPHA = 0.7f;

    private final Context mContext;
    private View mContentView;
    private int mWidth;
    private int mHeight;
    /**
     * -1 means no animation style is applied and the popup keeps its default.
     */
    private int mAnimationStyle = -1;
    private boolean mBackgroundDark;
    private PopupWindow mPopupWindow;
    /**
     * The activity window that was dimmed. It is null when nothing needs restoring.
     */
    private Window mWindow;

    private CustomPopWindow(Context context) {
        mContext = context;
    }

    /**
     * Returns this so calls can be chained. Does nothing if build has not run.
     */
    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
        return this;
    }

    public void dissmiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void build() {
        // Only a size of exactly 0 is measured. WRAP_CONTENT and MATCH_PARENT are negative
        // constants and go to the PopupWindow unchanged.
        if (mWidth == 0 || mHeight == 0) {
            // Unset sizes take the content's own measured size.
            mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            if (mWidth == 0) {
                mWidth = mContentView.getMeasuredWidth();
            }
            if (mHeight == 0) {
                mHeight = mContentView.getMeasuredHeight();
            }
        }
        // The last argument makes the popup focusable.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        // A background drawable is set together with outside-touchable so that a touch outside the
        // popup dismisses it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
        if (mAnimationStyle != -1) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setOnDismissListener(this);
        Activity activity = findActivity(mContext);
        // Dimming happens here, when create runs, not when the popup is shown. It is skipped if
        // the context holds no activity.
        if (mBackgroundDark && activity != null) {
            mWindow = activity.getWindow();
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = DARK_ALPHA;
            mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the ContextWrapper chain down to the first Activity. An application context, or
        // any context that is not a wrapper, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onDismiss() {
        if (mWindow != null) {
            WindowManager.LayoutParams params = mWindow.getAttributes();
            params.alpha = 1.0f;
            mWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mWindow.setAttributes(params);
            // Cleared so that a later dismissal leaves the window alone.
            mWindow = null;
        }
    }

    public static class PopupWindowBuilder {

        private final CustomPopWindow mCustomPopWindow;

        public PopupWindowBuilder(Context context) {
            mCustomPopWindow = new CustomPopWindow(context);
        }

        public PopupWindowBuilder setView(View view) {
            mCustomPopWindow.mContentView = view;
            return this;
        }

        /**
         * Width and height in pixels, or WRAP_CONTENT / MATCH_PARENT.
         */
        public PopupWindowBuilder size(int width, int height) {
            mCustomPopWindow.mWidth = width;
            mCustomPopWindow.mHeight = height;
            return this;
        }

        public PopupWindowBuilder setAnimationStyle(int animationStyle) {
            mCustomPopWindow.mAnimationStyle = animationStyle;
            return this;
        }

        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mCustomPopWindow.mBackgroundDark = dark;
            return this;
        }

        public CustomPopWindow create() {
            if (mCustomPopWindow.mContentView == null) {
                throw new IllegalStateException("CustomPopWindow needs a content view");
            }
            mCustomPopWindow.build();
            return mCustomPopWindow;
        }
    }
}
