/*
 * Builds a single-input dialog. Setters fill the title, hint and text, and onClick turns taps on
 * the delete, scan and confirm views into OnListener calls, each passing the dialog from
 * getDialog(). Without a listener, any tap only closes the dialog.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * One-field dialog for an order remark or a coupon code. setContent pre-fills a remark (and hides
 * the scan icon); setCode fills in a scanned code. The dialog stays open on confirm, so the
 * listener can refuse empty input; the listener closes it.
 */
public final class RemarkDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final AppCompatEditText mContentView;
        private final ImageView mDeleteView;
        private final ImageView mScanView;
        private final MaterialButton mSureView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_remark);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_remark_title);
            mContentView = findViewById(R.id.et_remark_content);
            mDeleteView = findViewById(R.id.iv_remark_delete);
            mScanView = findViewById(R.id.iv_remark_scan);
            mSureView = findViewById(R.id.btn_remark_sure);
            mDeleteView.setOnClickListener(this);
            mScanView.setOnClickListener(this);
            mSureView.setOnClickListener(this);
        }

        /**
         * The same text serves as the title and as the input's hint, so an empty field still shows
         * what to enter.
         */
        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            mContentView.setHint(text);
            return this;
        }

        public Builder setContent(CharSequence text) {
            mContentView.setText(text);
            // Once a remark is pre-filled, the scan icon stays hidden for this builder; setCode
            // does not show it again.
            mScanView.setVisibility(View.GONE);
            return this;
        }

        /**
         * Unlike setContent, this leaves the scan icon as it is, so the user can scan again.
         */
        public Builder setCode(CharSequence code) {
            mContentView.setText(code);
            if (code != null) {
                // Puts the cursor after the last character, so typing appends; for "ABC123" that
                // is index 6. A null code skips this step because it has no length.
                mContentView.setSelection(code.length());
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // With no listener, nothing could close the dialog later, so any tap closes it here.
            if (mListener == null) {
                dismiss();
                return;
            }
            if (v == mSureView) {
                // Null text becomes "" and surrounding whitespace is trimmed, so "  A1 " arrives
                // as "A1" and a blank field arrives as the empty string.
                mListener.onSure(getDialog(), mContentView.getText() == null ? "" : mContentView.getText().toString().trim());
            } else if (v == mDeleteView) {
                mListener.onDelete(getDialog());
            } else if (v == mScanView) {
                mListener.onScan(getDialog());
            }
        }
    }

    /**
     * onSure and onDelete must be implemented. onScan has an empty default, so callers that hide
     * or ignore the scan icon need not override it.
     */
    public interface OnListener {

        /**
         * 点击确定，content 为输入的内容
         */
        void onSure(BaseDialog dialog, String content);

        /**
         * 点击关闭
         */
        void onDelete(BaseDialog dialog);

        /**
         * 点击扫码
         */
        default void onScan(BaseDialog dialog) {
        }
    }
}
