/*
 * Builds an agreement prompt from the dialog_agreement layout and sends taps to an OnListener. The
 * Builder finds a title, two message views, confirm and cancel buttons and a list. A confirm or
 * cancel tap can dismiss first, then calls onConfirm or onNoAgreement. A list row tap calls
 * onSelectAgreement with that row's UserAgreementResult. create refuses to build while the first
 * message view is empty. The static setSpan helper and TextClickSpan turn newline-separated text
 * into coloured lines that report their line index when tapped.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.ui.adapter.Agreementdapter;
import com.eltatix.businesscircle.util.XLog;

import java.util.List;

/**
 * 协议弹窗
 */
public final class AgreementDialog {

    /**
     * Every setter returns this so calls can be chained before create.
     */
    public static final class Builder  extends BaseDialog.Builder<Builder> implements View.OnClickListener {
        private boolean mAutoDismiss = true;
        private OnListener mListener;
        private FragmentActivity activity;
        private List<UserAgreementResult> mainData;
        private Agreementdapter agreementAdapter;

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mMessageView1;
        private final TextView mCancleView;
        private final TextView mConfirmView;
        private final RecyclerView mRecyclerView;
        /**
         * Both buttons share this builder as their click listener, and onClick tells them apart by
         * identity.
         */
        public Builder(FragmentActivity context) {
            super(context);
            this.activity = context;
            setContentView(R.layout.dialog_agreement);
            setAnimStyle(R.style.ScaleAnimStyle);
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mMessageView1 = findViewById(R.id.tv_message_message1);
            mCancleView = findViewById(R.id.tv_message_cancle);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mRecyclerView = findViewById(R.id.mRecyclerView);
            mConfirmView.setOnClickListener(this);
            mCancleView.setOnClickListener(this);
        }

        /**
         * Resolves the string resource and delegates to the CharSequence overload.
         */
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

        /**
         * The text argument is not read; both message views are filled from fixed string
         * resources, and this is what lets create's empty check pass.
         */
        public Builder setMessage(CharSequence text) {
            mMessageView.setText(R.string.login_agreementContent);
            mMessageView1.setText(R.string.login_agreementContent1);
            return this;
        }

        public Builder setConfirm(@StringRes int id) {
            return setConfirm(getString(id));
        }

        public Builder setConfirm(CharSequence text) {
            mConfirmView.setText(text);
            return this;
        }

        public Builder setCancle(@StringRes int id) {
            return setCancle(getString(id));
        }

        public Builder setCancle(CharSequence text) {
            mCancleView.setText(text);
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
         * 协议列表数据
         */
        public Builder setMainData(List<UserAgreementResult> mainData) {
            // Only the first call creates the adapter and attaches it to the list. Later calls
            // update mainData, but the adapter keeps the list it was built with.
            this.mainData = mainData;
            if (agreementAdapter == null) {
                agreementAdapter = new Agreementdapter(mainData);
                mRecyclerView.setAdapter(agreementAdapter);
                agreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // mListener is used here without a null check, so setListener must be
                        // called before any row can be tapped. The row's item is looked up through
                        // the adapter's own data by the tapped position.
                        mListener.onSelectAgreement(AgreementDialog.Builder.this.getDialog(), agreementAdapter.getData().get(position));
                    }
                });
            }
            return this;
        }


        @Override
        public BaseDialog create() {
            // 判断内容是否为空
            if ("".equals(mMessageView.getText().toString())) {
                // Thrown when setMessage was never called, because the message view then has empty
                // text.
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal happens before the callback runs, so listeners receive a dialog that is
            // already dismissing unless setAutoDismiss(false) was used.
            if (mAutoDismiss) {
                dismiss();
            }
            // With no listener set, a button tap only dismisses the dialog, or does nothing when
            // auto-dismiss is off.
            if (mListener != null) {
                if (v == mConfirmView) {
                    mListener.onConfirm(getDialog());
                } else if (v == mCancleView) {
                    mListener.onNoAgreement(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        /**
         * 点击了确定
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 查看协议
         */
        void onSelectAgreement(BaseDialog dialog, UserAgreementResult s);

        /**
         * 点击了取消
         */
        void onNoAgreement(BaseDialog dialog);
    }

    /**
     * Receives the zero-based index of the tapped line produced by setSpan.
     */
    public interface OnMsgListener {
        void onAgreement(int index);
    }

    /**
     * Clickable span that logs its index and forwards it to the OnMsgListener when one is set.
     */
    static class TextClickSpan extends ClickableSpan {
        private int index;

        // 这是一个点击事件的回调接口
        private OnMsgListener onMsgListener;

        public TextClickSpan(OnMsgListener onMsgListener, int index) {
            this.onMsgListener = onMsgListener;
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            XLog.d("点击了" + index);

            if (onMsgListener != null) {
                onMsgListener.onAgreement(index);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The default link style is applied first, then the underline is removed and the
            // colour replaced, so the later settings win.
            super.updateDrawState(ds);
            //去除下划线
            ds.setUnderlineText(false);
            //设置颜色
            ds.setColor(Color.parseColor("#FFCAAE3B"));
            ds.clearShadowLayer();
        }
    }

    /**
     * Each line gets its own foreground, background and click spans, and the newline separators
     * carry no spans. For example, "A\nBB" gives index 0 over characters 0 to 1 and index 1 over
     * characters 2 to 4.
     */
    private static SpannableStringBuilder setSpan(CharSequence text, OnMsgListener onMsgListener) {
        // 主要是将文本中特殊颜色的地方单独设置不同的样式
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // String.split drops trailing empty strings, so a trailing newline adds no empty clickable
        // line.
        String[] dataS = text.toString().split("\n");
        for (int index = 0; index < dataS.length; index++) {
            String s = dataS[index];
            SpannableString data = new SpannableString(s);
            // Exclusive-exclusive flags keep text inserted at a line's edges from taking on that
            // line's styling.
            data.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCAAE3B")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            data.setSpan(new BackgroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            data.setSpan(new TextClickSpan(onMsgListener, index), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(data);
            // A newline is added only between lines, never after the last one.
            if (index != dataS.length - 1) {
                builder.append("\n");
            }
        }
        return builder;
    }
}
