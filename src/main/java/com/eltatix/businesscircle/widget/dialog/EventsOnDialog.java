/*
 * Builds a message dialog with a title, a message, and cancel and confirm buttons, all set through
 * chained setters. create() rejects an empty message, so a message setter must run first. A tap on
 * either button dismisses the dialog when auto-dismiss is on, then calls the matching OnListener
 * method.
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

/**
 * desc   : 普通消息对话框
 */
public final class EventsOnDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_eventson);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mCancelView = findViewById(R.id.tv_message_cancel);
            mConfirmView = findViewById(R.id.tv_message_confirm);

            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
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

        /**
         * Sets the text and installs ClickableMovementMethod as the movement method, so clickable
         * spans in the message can take taps. setMessage leaves the movement method as it was.
         */
        public Builder setMessageClick(CharSequence text) {
            mMessageView.setText(text);
            mMessageView.setMovementMethod(ClickableMovementMethod.getInstance());
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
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
         * Checks the displayed text, so a message set to an empty string fails here with
         * IllegalArgumentException, just as a message never set does.
         */
        @Override
        public BaseDialog create() {
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        /**
         * Dismiss runs before the callback. When auto-dismiss is off, the listener must close the
         * dialog itself if needed. Without a listener, a tap only dismisses.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                if (v == mConfirmView) {
                    mListener.onConfirm(getDialog());
                } else if (v == mCancelView) {
                    mListener.onCancel(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);
    }
}
