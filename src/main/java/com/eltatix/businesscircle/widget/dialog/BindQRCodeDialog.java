/*
 * Builds a selection dialog that lists MineQrcodeModel items in a RecyclerView with at most one
 * checked entry, plus confirm and cancel buttons. Callers chain the setters. setData must run
 * before confirm is tapped, because it creates the adapter that onClick reads the checked position
 * from. A tap on either button first dismisses the dialog when auto-dismiss is on, then reports
 * through OnListener. Confirm reports whether an item is checked and, if one is, passes that item.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.MineQrcodeModel;
import com.eltatix.businesscircle.ui.adapter.BindQRCodeAdapter;
import com.eltatix.businesscircle.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 绑定二维码选择对话框
 */
public final class BindQRCodeDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        private final TextView mTitleView;
        private final RecyclerView mRecyclerView;
        private final TextView mConfirmTv;
        private final TextView mCancelTv;
        /**
         * The Builder owns this list. setData replaces its contents instead of keeping the
         * caller's list, so later additions or removals on the caller's list do not reach the
         * adapter.
         */
        private List<MineQrcodeModel> modelList = new ArrayList<>();
        BindQRCodeAdapter adapter;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_bind_qrcode);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.titleTv);
            mRecyclerView = findViewById(R.id.recyclerview);
            mConfirmTv = findViewById(R.id.confirmTv);
            mCancelTv = findViewById(R.id.cancelTv);

            mCancelTv.setOnClickListener(this);
            mConfirmTv.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmTv.setText(text);
            return this;
        }

        public Builder setCancel(@StringRes int id) {
            return setCancel(getString(id));
        }

        public Builder setCancel(CharSequence text) {
            mCancelTv.setText(text);
            return this;
        }

        /**
         * Caps the list height for long lists. With more than eight items the RecyclerView gets
         * half the window height: a window height of 1920 gives 960, and the list scrolls. With
         * eight or fewer items it wraps its content. Each call builds a new adapter.
         */
        public Builder setData(List<MineQrcodeModel> data) {
            modelList.clear();
            modelList.addAll(data);
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (modelList.size() > 8) {
                layoutParams.height = DisplayUtil.getWindowHeight(getActivity()) / 2;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            adapter = new BindQRCodeAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            // An item tap only moves the checked mark inside the adapter. The choice is read back
            // when confirm is pressed.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                adapter.updateCheckedStatus(position);
            });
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
        public BaseDialog create() {
            return super.create();
        }

        /**
         * Dismiss runs before the listener is notified, so with auto-dismiss on the listener gets
         * a dialog that dismiss() was already called on. With no listener set, a tap only
         * dismisses.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                if (v == mCancelTv) {
                    mListener.onCancel(getDialog());
                }
                if (v == mConfirmTv) {
                    // A checked position of -1 means nothing is selected, so isCheck is false and
                    // the model passed is null. A checked position of 2 passes the third item of
                    // the adapter's data.
                    boolean isCheck = adapter.getCheckedPos() != -1;
                    mListener.onConfirm(getDialog(), isCheck, isCheck ? adapter.getData().get(adapter.getCheckedPos()) : null);
                }
            }
        }
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog, boolean isCheck, MineQrcodeModel model);

        void onCancel(BaseDialog dialog);
    }
}
