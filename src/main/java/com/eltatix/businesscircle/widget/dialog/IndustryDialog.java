/*
 * Shows an industry multi-select list in a RecyclerView, with a select-all toggle and a confirm
 * button. setRvData must be called before create, which rejects a null list. The adapter that
 * setRvData creates is where the confirm click reads the checked items. On confirm, the checked
 * items' names and ids are collected, passed to the listener with the full list, and the dialog is
 * dismissed.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.IndustryModel;
import com.eltatix.businesscircle.ui.adapter.IndustryDialogAdapter;

import java.util.List;

import org.json.JSONArray;

/**
 * 行业弹窗
 */
public final class IndustryDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCheckedView;
        private final RecyclerView mRecyclerView;
        private final TextView mConfirmView;
        private final View mLineView;
        private boolean mAutoDismiss = true;
        private OnListener mListener;
        /**
         * Both are set together by setRvData. modelList is read only by create's null check, while
         * adapter supplies the items and check states.
         */
        IndustryDialogAdapter adapter;
        List<IndustryModel> modelList;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_industry);
            setAnimStyle(R.style.IOSAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mRecyclerView = findViewById(R.id.recyclerView);
            mCheckedView = findViewById(R.id.tv_check_all);
            mLineView = findViewById(R.id.v_message_line);
            mConfirmView = findViewById(R.id.tv_confirm);

            mCheckedView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        /**
         * 行业展示列表数据
         */
        public Builder setRvData(List<IndustryModel> data) {
            modelList = data;
            adapter = new IndustryDialogAdapter(data);
            mRecyclerView.setAdapter(adapter);
            return this;
        }

        /**
         * The divider is hidden for null or empty text. The click handler recognises only the
         * exact captions "全选" and "取消全选", so any other caption makes the toggle do nothing.
         */
        public Builder setChecked(CharSequence text) {
            mCheckedView.setText(text);
            mLineView.setVisibility(text == null || "".equals(text.toString()) ? View.GONE : View.VISIBLE);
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

        @Override
        public BaseDialog create() {
            if (modelList == null) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // The toggle never auto-dismisses, so the user can keep choosing. Confirm is dismissed
            // further down in any case.
            if (mAutoDismiss && v != mCheckedView) {
                dismiss();
            }

            // With no listener, neither the confirm dispatch nor the toggle runs; only the
            // auto-dismiss above applies.
            if (mListener != null) {
                if (v == mConfirmView) {
                    if (adapter != null) {
                        boolean isSelect = false;
                        JSONArray data = new JSONArray();
                        StringBuffer selectStr = new StringBuffer();
                        // For example, checked items named A and B give names "A,B," with a
                        // trailing comma, and ids as the JSON array text of their two ids. With
                        // nothing checked, both strings are empty.
                        for (IndustryModel item : adapter.getData()) {
                            if (item.isChecked()) {
                                isSelect = true;
                                selectStr.append(item.getName());
                                selectStr.append(",");
                                data.put(item.getId());
                            }
                        }
                        mListener.onConfirm(getDialog(), adapter.getData(), isSelect ? selectStr.toString() : "", isSelect ? data.toString() : "");
                    }
                    // Runs even with auto-dismiss off, so confirm always closes the dialog when a
                    // listener is set, possibly after the dismiss above has already run.
                    dismiss();
                } else if (v == mCheckedView) {
                    // The current caption decides the direction. "全选" flips to "取消全选" and checks
                    // every item; the reverse unchecks them all.
                    if ("全选".equals(mCheckedView.getText().toString())) {
                        mCheckedView.setText("取消全选");
                        adapter.updateAllCheckState(true);
                    } else if ("取消全选".equals(mCheckedView.getText().toString())) {
                        mCheckedView.setText("全选");
                        adapter.updateAllCheckState(false);
                    }
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击确定时触发
         */
        void onConfirm(BaseDialog dialog, List<IndustryModel> list, String names, String ids);
    }
}
