/*
 * Wraps an AppCompatDialog behind a fluent, self-typed builder. A subclass builder calls
 * setContentView with a layout, finds and fills views through findViewById, and then calls show().
 * The dialog itself is built lazily: show() calls create() once, which sizes the window from the
 * layout root's own width and height. Cancel settings given before creation are stored and applied
 * in create(). Settings given afterwards are also passed straight to the live dialog.
 */
package com.eltatix.businesscircle.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.FragmentActivity;

import com.eltatix.businesscircle.R;

/**
 * The dialog every widget dialog builds: its content is inflated by a {@link Builder} subclass,
 * which finds and fills the views, and the dialog is created on the first show().
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Self-typed builder: the setters return the subclass so chains keep its own setters.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {
        private final FragmentActivity activity;
        private View contentView;
        private BaseDialog dialog;
        private int animStyle;
        /**
         * Kept on the builder so the value holds whether the setter runs before or after create();
         * both cancel flags default to true.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public B setContentView(@LayoutRes int layoutId) {
            // Inflating against a throwaway FrameLayout with attachToRoot false keeps the root's
            // XML layout params without attaching it, and create() reads those params for the
            // window size.
            contentView = LayoutInflater.from(activity).inflate(layoutId, new FrameLayout(activity), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int animStyle) {
            this.animStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Before create() the value is only stored; after it, the live dialog is updated as
            // well.
            if (dialog != null) {
                dialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            if (dialog != null) {
                dialog.setCanceledOnTouchOutside(cancel);
            }
            return (B) this;
        }

        /**
         * Searches only the inflated content, so setContentView must come first; before it
         * contentView is null.
         */
        public <V extends View> V findViewById(int id) {
            return contentView.findViewById(id);
        }

        public String getString(@StringRes int id) {
            return activity.getString(id);
        }

        public FragmentActivity getActivity() {
            return activity;
        }

        public Context getContext() {
            return activity;
        }

        /** The dialog once created (by create() or the first show()), else null. */
        public BaseDialog getDialog() {
            return dialog;
        }

        /** Builds the dialog: the content centred, as wide as its layout asks, with the animation set. */
        public BaseDialog create() {
            // Content is required: a builder that never called setContentView fails here rather
            // than showing an empty window.
            if (contentView == null) {
                throw new IllegalArgumentException("Dialog content view not set");
            }
            // Each call builds a new dialog, and the builder keeps a reference only to the latest
            // one.
            dialog = new BaseDialog(activity, R.style.BaseDialogStyle);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            dialog.setContentView(contentView);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // The window copies the layout root's size, so a root with match_parent width
                // gives a full-width window; without params it wraps content.
                attributes.width = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.width;
                attributes.height = params == null ? ViewGroup.LayoutParams.WRAP_CONTENT : params.height;
                attributes.gravity = Gravity.CENTER;
                // Zero means no animation was set, so the theme's window animation is left in
                // place.
                if (animStyle != 0) {
                    attributes.windowAnimations = animStyle;
                }
                window.setAttributes(attributes);
            }
            return dialog;
        }

        public BaseDialog show() {
            if (dialog == null) {
                create();
            }
            // A finishing activity gets no new window, and an already showing dialog is not shown
            // again, so repeated show() calls are harmless.
            if (!activity.isFinishing() && !dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }

        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        public boolean isShowing() {
            return dialog != null && dialog.isShowing();
        }
    }
}
