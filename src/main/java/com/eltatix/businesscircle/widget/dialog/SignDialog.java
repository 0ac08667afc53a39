/*
 * Builds the agreement reminder. The constructor wires both buttons to onClick and forwards every
 * change of the checkbox straight to onToggle. Setters fill the texts and choose whether a button
 * tap dismisses. The checkbox never closes the dialog and is reported on each change, not when a
 * button is pressed.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Reminder to sign the merchant agreement, with a "don't remind me" tick reported through
 * onToggle. With auto dismiss on (the default) a button closes the dialog before the listener runs.
 */
public final class SignDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final CheckBox mRemindView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;

        /**
         * When false, the buttons leave the dialog open, and the listener must dismiss it through
         * the dialog it receives.
         */
        private boolean mAutoDismiss = true;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_sign);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_sign_title);
            mMessageView = findViewById(R.id.tv_sign_message);
            mRemindView = findViewById(R.id.cb_sign_remind);
            mCancelView = findViewById(R.id.btn_sign_cancel);
            mConfirmView = findViewById(R.id.btn_sign_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
            // mListener is read on each change, so a listener set after construction still
            // receives toggles; changes made before setListener are not reported.
            mRemindView.setOnCheckedChangeListener((button, checked) -> {
                if (mListener != null) {
                    mListener.onToggle(checked);
                }
            });
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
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

        @Override
        public void onClick(View v) {
            // Dismissal depends only on mAutoDismiss, not on the listener. With auto dismiss off
            // and no listener, a button tap does nothing.
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * All three callbacks are abstract, so even a listener that ignores the tick must implement
     * onToggle.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);

        /**
         * 勾选或取消“不再提醒”
         */
        void onToggle(boolean checked);
    }
}
