/*
 * Builds the SMS verification dialog around a CountdownView send button and a code field. onClick
 * sends taps on the three buttons to OnListener, each with the dialog from getDialog(). Only the
 * cancel branch dismisses here, so after a send or a confirm the dialog stays open until someone
 * closes it.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.widget.CountdownView;

/**
 * SMS check before a sensitive change: shows the phone the code goes to (the title), sends the
 * code through onSendCode (the button then counts down) and hands the typed code to onConfirm,
 * which closes the dialog itself. Cancel closes it.
 */
public final class SafeVerifyDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mPhoneView;
        private final AppCompatEditText mCodeView;
        private final CountdownView mSendView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_safe_verify);
            setAnimStyle(R.style.IOSAnimStyle);

            mPhoneView = findViewById(R.id.tv_safe_phone);
            mCodeView = findViewById(R.id.et_safe_code);
            mSendView = findViewById(R.id.cv_safe_send);
            mCancelView = findViewById(R.id.btn_safe_cancel);
            mConfirmView = findViewById(R.id.btn_safe_confirm);
            mSendView.setOnClickListener(this);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        /**
         * The phone number the code is sent to.
         */
        public Builder setTitle(CharSequence phone) {
            mPhoneView.setText(phone);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Cancel closes the dialog first, whether or not a listener is set, and still reaches
            // onCancel below.
            if (v == mCancelView) {
                dismiss();
            }
            // Without a listener, send and confirm taps do nothing and the dialog stays open; only
            // cancel closes it.
            if (mListener == null) {
                return;
            }
            if (v == mSendView) {
                mListener.onSendCode(getDialog());
            } else if (v == mConfirmView) {
                // Null text becomes "" and surrounding spaces are trimmed, so " 1234 " arrives as
                // "1234".
                mListener.onConfirm(getDialog(), mCodeView.getText() == null ? "" : mCodeView.getText().toString().trim());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    /**
     * All three callbacks are abstract, so every implementer must handle sending, confirming and
     * cancelling.
     */
    public interface OnListener {

        /**
         * 点击确定，code 为输入的验证码
         */
        void onConfirm(BaseDialog dialog, String code);

        /**
         * Runs after the cancel branch above has already dismissed the dialog.
         */
        void onCancel(BaseDialog dialog);

        /**
         * 点击发送验证码
         */
        void onSendCode(BaseDialog dialog);
    }
}
