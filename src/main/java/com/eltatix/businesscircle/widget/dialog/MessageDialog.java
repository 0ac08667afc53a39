/*
 * Builds a message dialog with confirm, cancel and a close icon on BaseDialog.Builder. All three
 * views are wired to one onClick, which compares the clicked view with each stored reference. Each
 * setter that takes a string resource id resolves it with getString and delegates to its
 * CharSequence twin, so both paths end in the same view update. create() checks that a message is
 * present.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Message dialog with cancel and confirm buttons, and an optional close icon. Any button closes
 * the dialog before the listener runs.
 */
public final class MessageDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;
        private final ImageView mDeleteView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_message);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mDeleteView = findViewById(R.id.iv_message_delete);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            mDeleteView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        /**
         * Null or empty text hides the cancel button.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * Shows the close icon, which reports onDelete.
         */
        public Builder setDeleteDisplay(boolean display) {
            // GONE hides the icon without keeping its space in the layout.
            mDeleteView.setVisibility(display ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // Throws IllegalArgumentException when the message text is empty, so setMessage with
            // non-empty text must come before create().
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            dismiss();
            // Without a listener the click still closes the dialog but reports nothing.
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            } else if (v == mDeleteView) {
                // This reaches onDelete, whose default body does nothing unless the listener
                // overrides it.
                mListener.onDelete(getDialog());
            }
        }
    }

    /**
     * Because onDelete has an empty default body, listeners only have to implement onConfirm and
     * onCancel.
     */
    public interface OnListener {

        /**
         * 点击确定时回调
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);

        /**
         * 点击关闭图标时回调
         */
        default void onDelete(BaseDialog dialog) {
        }
    }
}
