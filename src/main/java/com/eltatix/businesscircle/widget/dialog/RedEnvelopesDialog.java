/*
 * Builds the red envelope dialog. The constructor inflates the layout, looks up the views and
 * routes both buttons to the builder's own onClick, and the setters fill the views in any order
 * before the dialog is shown. onClick then passes the dialog from getDialog() to OnListener and
 * picks the callback by which view was tapped.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;

/**
 * Shows one red envelope activity: its picture, title and detail, with a share button and a link
 * to who received it. Either closes the dialog before the listener runs.
 */
public final class RedEnvelopesDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private final ImageView mImageView;
        private final TextView mTitleView;
        private final TextView mDetailView;
        private final MaterialButton mShareView;
        private final TextView mConfirmView;

        /**
         * Optional; when it is null, a tap only closes the dialog.
         */
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_red_envelopes);
            setAnimStyle(R.style.ScaleAnimStyle);

            mImageView = findViewById(R.id.iv_red_img);
            mTitleView = findViewById(R.id.tv_red_title);
            mDetailView = findViewById(R.id.tv_red_detail);
            mShareView = findViewById(R.id.btn_red_share);
            mConfirmView = findViewById(R.id.tv_red_confirm);
            mShareView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setDetail(CharSequence text) {
            mDetailView.setText(text);
            return this;
        }

        /**
         * Glide loads the picture asynchronously into mImageView, bound to the context given here
         * rather than the builder's own context.
         */
        public Builder setImg(Context context, String url) {
            Glide.with(context).load(url).into(mImageView);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // dismiss runs first on every tap, so the listener cannot keep this dialog open, for
            // example to let the user retry a share.
            dismiss();
            if (mListener == null) {
                return;
            }
            // Views are matched by identity; a tap on any other view is ignored after the dismiss
            // above.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mShareView) {
                mListener.onShare(getDialog());
            }
        }
    }

    /**
     * Both callbacks are abstract, so every implementer must handle both the receipt link and the
     * share button.
     */
    public interface OnListener {

        /**
         * 查看领取详情
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 分享
         */
        void onShare(BaseDialog dialog);
    }
}
