/*
 * Supplies a builder for a text-input dialog on top of BaseDialog.Builder. The constructor
 * inflates the layout and finds the title, input field and two buttons, and the setters change
 * those views. A single onClick handles both buttons, telling them apart by comparing the clicked
 * view with the stored button references.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Dialog asking for one line of text. Either button closes it; confirm hands over the text typed.
 */
public final class InputDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final TextView mTitleView;
        private final AppCompatEditText mInputView;
        private final MaterialButton mCancelView;
        private final MaterialButton mConfirmView;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_input);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_input_title);
            mInputView = findViewById(R.id.et_input_message);
            mCancelView = findViewById(R.id.tv_input_cancel);
            mConfirmView = findViewById(R.id.tv_input_confirm);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setInputType(int type) {
            mInputView.setInputType(type);
            return this;
        }

        /**
         * Replaces the field's current filters with the given array.
         */
        public Builder setInputFilters(InputFilter[] filters) {
            mInputView.setFilters(filters);
            return this;
        }

        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            return this;
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The dialog is closed first, even when no listener is set, and only then is a
            // callback made.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                // A null Editable is passed on as an empty string, so onConfirm never receives
                // null content.
                mListener.onConfirm(getDialog(), mInputView.getText() == null ? "" : mInputView.getText().toString());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时回调，content 为输入的内容
         */
        void onConfirm(BaseDialog dialog, String content);

        void onCancel(BaseDialog dialog);
    }
}
