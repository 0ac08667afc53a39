/*
 * Holds two independent builders that share one OnListener type. Builder fills a title, message
 * and button texts and maps taps on confirm, cancel and the close icon to the matching callbacks.
 * Builder2 loads a picture with Glide and forwards only close-icon taps. When a listener is set,
 * neither builder dismisses, so the callback gets the dialog from getDialog() and must close it;
 * with no listener, a handled tap closes it.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Dialogs of the shop screens. Builder: message with cancel, confirm and an optional close icon.
 * Builder2: the refund proof picture with a close icon. The listener closes the dialog.
 */
public final class ShopDialog {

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
            setContentView(R.layout.dialog_shop);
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

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            return this;
        }

        /**
         * A null or empty text hides the cancel button, so setCancel("") leaves only confirm; any
         * non-empty text shows the button again.
         */
        public Builder setCancel(CharSequence text) {
            mCancelView.setText(text);
            mCancelView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
            return this;
        }

        /**
         * Unlike setCancel, this has no hide rule; the confirm button stays visible whatever text
         * is given.
         */
        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        /**
         * Sets only the close icon's visibility; its initial state comes from the layout.
         */
        public Builder setDeleteDisplay(boolean display) {
            mDeleteView.setVisibility(display ? View.VISIBLE : View.GONE);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // With no listener, no one could close the dialog, so any tap closes it right away.
            if (mListener == null) {
                dismiss();
                return;
            }
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            } else if (v == mDeleteView) {
                mListener.onDelete(getDialog());
            }
        }
    }

    /**
     * Shares OnListener with Builder, so its listener must still implement onConfirm and onCancel
     * even though this builder never calls them.
     */
    public static final class Builder2
            extends BaseDialog.Builder<Builder2> implements View.OnClickListener {

        private final ImageView mProofView;
        private final ImageView mDeleteView;

        private OnListener mListener;

        public Builder2(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_shop_proof);
            setAnimStyle(R.style.IOSAnimStyle);

            mProofView = findViewById(R.id.iv_proof);
            mDeleteView = findViewById(R.id.iv_proof_delete);
            mDeleteView.setOnClickListener(this);
        }

        /**
         * Address of the proof picture.
         */
        public Builder2 setProof(String url) {
            // Glide loads the picture asynchronously using the builder's own context. A later call
            // loads into the same view and replaces the earlier request.
            Glide.with(getContext()).load(url).into(mProofView);
            return this;
        }

        public Builder2 setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // The close icon is the only view with this click listener, so v can only be
            // mDeleteView. Without a listener the tap closes the dialog; with one, the listener
            // decides.
            if (mListener == null) {
                dismiss();
            } else if (v == mDeleteView) {
                mListener.onDelete(getDialog());
            }
        }
    }

    /**
     * onConfirm and onCancel are abstract. onDelete defaults to doing nothing, so with a listener
     * that does not override it, tapping the close icon leaves the dialog open.
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancel(BaseDialog dialog);

        /**
         * 点击关闭图标
         */
        default void onDelete(BaseDialog dialog) {
        }
    }
}
