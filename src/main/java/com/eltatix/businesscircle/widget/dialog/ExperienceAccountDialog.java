/*
 * Builds a two-button dialog that shows a title and an experience-account text, and reports the
 * confirm or cancel click to an OnListener. The setters write straight into the views, so their
 * order does not matter. create rejects an empty account text. Each click first dismisses the
 * dialog when auto-dismiss is on, then calls the listener.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

public final class ExperienceAccountDialog {
   /* 体验账号弹框*/
    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener  {

        private final TextView mTitleView;
        private final TextView mAccountView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;

        /**
         * Defaults to true, so any button click closes the dialog unless setAutoDismiss(false) is
         * called.
         */
        private boolean mAutoDismiss = true;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_experience_account);
            setAnimStyle(android.R.style.Animation_Toast);

            mTitleView = findViewById(R.id.tv_message_title);
            mAccountView = findViewById(R.id.tv_account_tv);
            mCancelView = findViewById(R.id.cancel_btn);
            mConfirmView = findViewById(R.id.confirm_btn);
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

        public Builder setAccount(@StringRes int id) {
            return setAccount(getString(id));
        }

        public Builder setAccount(CharSequence text) {
            mAccountView.setText(text);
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
         * The check is on the account view, not the title, so setAccount must supply non-empty
         * text before create is called.
         */
        @Override
        public BaseDialog create() {
            // 判断提示内容是否为空
            if ("".equals(mAccountView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback. With auto-dismiss off, the listener must close
            // the dialog itself through the BaseDialog it receives.
            if (mAutoDismiss) {
                dismiss();
            }

            // Without a listener, a click still dismisses (when enabled) but reports nothing.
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

        /**
         * 点击确定时触发
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时触发
         */
        void onCancel(BaseDialog dialog);
    }
}
