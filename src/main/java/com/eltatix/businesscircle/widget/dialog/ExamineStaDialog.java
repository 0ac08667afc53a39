/*
 * Builds a review-result dialog that switches between a failure layout and a success layout based
 * on the state text, and forwards clicks on its five controls to an OnListener. setState reads the
 * flags set by setAutoDismiss and setMchProtectSigning, so those must be called before it to take
 * effect. A setMessage call made after setState overwrites the message that the success branch
 * writes. create refuses an empty message. onClick only reports clicks, so closing the dialog is
 * left to the listener.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * 提示 Dialog
 */
public final class ExamineStaDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private final ImageView delete;
        private final AppCompatImageView img_sta;
        private final AppCompatTextView tv_state;
        private final AppCompatTextView tv_message;
        private final LinearLayout lin_hint;
        private final AppCompatTextView tv_look;
        private final LinearLayout lin_success;
        private final MaterialButton btn_publish;
        private final MaterialButton btn_index;
        private final MaterialButton btn_again;

        /**
         * Read only by setState, where it decides whether the failure hint row is shown; onClick
         * never dismisses the dialog based on it.
         */
        private boolean mAutoDismiss = true;
        private OnListener mListener;
        /**
         * When true, the success branch of setState shows the sign-now captions and hides the
         * publish button.
         */
        private boolean isMchProtectSigning;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_examine);
            setAnimStyle(R.style.IOSAnimStyle);

            delete = findViewById(R.id.delete);
            img_sta = findViewById(R.id.img_sta);
            tv_state = findViewById(R.id.tv_state);
            tv_message = findViewById(R.id.tv_message);
            lin_hint = findViewById(R.id.lin_hint);
            tv_look = findViewById(R.id.tv_look);
            lin_success = findViewById(R.id.lin_success);
            btn_publish = findViewById(R.id.btn_publish);
            btn_index = findViewById(R.id.btn_index);
            btn_again = findViewById(R.id.btn_again);

            delete.setOnClickListener(this);
            tv_look.setOnClickListener(this);
            btn_publish.setOnClickListener(this);
            btn_index.setOnClickListener(this);
            btn_again.setOnClickListener(this);
        }

        public Builder setState(@StringRes int id) {
            return setState(getString(id));
        }

        public Builder setState(CharSequence text) {
            tv_state.setText(text);
            // Only the exact text "审核失败" selects the failure layout. Any other value, including
            // null or empty, falls into the success branch, which replaces the caption just set
            // with one of two fixed texts.
            if (!TextUtils.isEmpty(text) && text.equals("审核失败")) {
                img_sta.setBackgroundResource(R.drawable.examinefail);
                // The hint row follows mAutoDismiss as it stands when setState runs, so a later
                // setAutoDismiss call has no effect on it.
                if (mAutoDismiss) {
                    lin_hint.setVisibility(View.VISIBLE);
                } else {
                    lin_hint.setVisibility(View.GONE);
                }
                lin_success.setVisibility(View.GONE);
                btn_again.setVisibility(View.VISIBLE);
            } else {
                // For example, with the flag true the index button reads "去签约" and publish is
                // hidden; with false, both buttons show and the index button reads "店铺首页".
                if (isMchProtectSigning) {
                    tv_state.setText("审核通过");
                    tv_message.setText("为了不影响您店铺功能的正常使用，请尽快去签约~");
                    btn_publish.setVisibility(View.GONE);
                    btn_index.setText("去签约");
                } else {
                    tv_state.setText("签约通过");
                    tv_message.setText("点击发布商品，去卖货吧~");
                    btn_publish.setVisibility(View.VISIBLE);
                    btn_index.setText("店铺首页");
                }

                // Both success variants share the success image, hide the hint row and the retry
                // button, and show the success button row.
                img_sta.setBackgroundResource(R.drawable.examinesuccess);
                lin_hint.setVisibility(View.GONE);
                lin_success.setVisibility(View.VISIBLE);
                btn_again.setVisibility(View.GONE);
            }

            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            tv_message.setText(text);
            return this;
        }

        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setMchProtectSigning(boolean protectSigning) {
            isMchProtectSigning = protectSigning;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public BaseDialog create() {
            // 判断提示内容是否为空
            if ("".equals(tv_message.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // With no listener, every click is ignored. Otherwise the clicked view is matched by
            // identity and the built dialog is passed to the matching callback.
            if (mListener != null) {
                if (v == btn_again) {
                    mListener.onAgain(getDialog());
                } else if (v == btn_index) {
                    mListener.onIndex(getDialog());
                } else if (v == btn_publish) {
                    mListener.onPublish(getDialog());
                } else if (v == delete) {
                    mListener.onDelete(getDialog());
                } else if (v == tv_look) {
                    mListener.onLook(getDialog());
                }
            }
        }
    }

    /**
     * onDelete has an empty default body, so implementers need to override only the four other
     * callbacks.
     */
    public interface OnListener {

        /**
         * 去签约、店铺首页
         *
         * @param dialog 对话框对象
         */
        void onIndex(BaseDialog dialog);

        /**
         * 发布商品
         *
         * @param dialog 对话框对象
         */
        void onPublish(BaseDialog dialog);

        /**
         * 查看原因
         *
         * @param dialog 对话框对象
         */
        void onLook(BaseDialog dialog);

        /**
         * 重新申请
         *
         * @param dialog 对话框对象
         */
        void onAgain(BaseDialog dialog);

        /**
         * 删除
         *
         * @param dialog 对话框对象
         */
        default void onDelete(BaseDialog dialog) {
        }
    }
}
