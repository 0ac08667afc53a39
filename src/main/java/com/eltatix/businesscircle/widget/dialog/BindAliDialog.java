/*
 * Builds a two-button message dialog with a title, a message and confirm and cancel labels set
 * through chained setters. setMessageClick also installs ClickableMovementMethod so clickable
 * spans in the message react to taps. create() throws when the message is empty, so a message
 * setter must run first. A button tap may dismiss the dialog and then calls onConfirm or onCancel.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.util.ClickableMovementMethod;

public final class BindAliDialog {

    /**
     * The constructor inflates the layout, finds the four views and registers this builder as the
     * click handler for both buttons.
     */
    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final MaterialButton mConfirmView;
        private final MaterialButton mCancelView;

        private OnListener mListener;
        /**
         * When true, which is the default, each button tap closes the dialog before the listener
         * runs.
         */
        private boolean mAutoDismiss = true;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_bindali);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            // Resolves the resource, then delegates to the CharSequence overload, as the other int
            // setters do.
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * Sets plain text only. Spans in it can be shown but will not respond to taps unless
         * setMessageClick is used instead.
         */
        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setMessageClick(CharSequence text) {
            mMessageView.setText(text);
            //设置textview的可动效果
            mMessageView.setMovementMethod(ClickableMovementMethod.getInstance());
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            // Null or empty text hides the cancel button, and any non-empty text shows it again,
            // so visibility follows the latest call.
            mCancelView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Throws IllegalArgumentException if the message text is empty. Otherwise the base builder
         * creates the dialog.
         */
        @Override
        public BaseDialog create() {
            // 检查这个对话框有没有设置消息
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal runs before the listener check, so the dialog closes even without a
            // listener.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener == null) {
                return;
            }

            // The tapped view is matched by identity to choose onConfirm or onCancel.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
