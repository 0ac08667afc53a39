/*
 * Shows a rules dialog whose message holds one rule per line, filled either directly or from a
 * WidthrawRuleView, with a single confirm button. create() refuses an empty message, so setMessage
 * or setMainData must run first. A confirm tap dismisses the dialog when auto-dismiss is on and
 * then calls OnListener.onConfirm. The class also holds a helper that turns newline-separated text
 * into per-line clickable spans, each reporting its line index through OnMsgListener.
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
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.WidthrawRuleView;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.XLog;

/**
 * desc   : 提现规则对话框
 */
public final class CouponCashDialog {

    /**
     * Splits the text on newlines. Each line gets a foreground colour span, a background span and
     * a TextClickSpan carrying its index. A newline is added back between lines but not after the
     * last one. For "a\nb" the spans report 0 and 1. String.split drops trailing empty pieces, so
     * "a\nb\n" also yields two lines and loses its final newline.
     */
    private static SpannableStringBuilder setSpan(final CharSequence descSource, OnMsgListener onMsgListener) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String[] lines = descSource.toString().split("\n");
        for (int i = 0; i < lines.length; i++) {
            String currentLine = lines[i];
            SpannableString span = new SpannableString(currentLine);
            span.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCAAE3B")), 0, currentLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new BackgroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, currentLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new TextClickSpan(onMsgListener, i), 0, currentLine.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(span);
            if (i != lines.length - 1) {
                ssb.append("\n");
            }
        }
        return ssb;
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {
        private OnListener mListener;
        private boolean mAutoDismiss = true;

        private FragmentActivity activity;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final View line;
        private WidthrawRuleView mainData;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_coupon_rule);
            setAnimStyle(R.style.ScaleAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            line = findViewById(R.id.line);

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
         * Only switches the message gravity to horizontal centre; no text is set here.
         */
        public Builder setTextCenter(@StringRes int id) {
            // 设置文本居中效果
            mMessageView.setGravity(Gravity.CENTER_HORIZONTAL);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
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

        /**
         * Empty text hides the divider line. Non-empty text leaves the layout unchanged, and
         * neither case puts the text on any view.
         */
        public Builder setCancle(CharSequence text) {
            if (EmptyUtil.isEmpty(text)) {
                line.setVisibility(View.GONE);
            }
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
         * Joins the four rule values with newlines and adds a trailing newline, so the message is
         * never empty afterwards and create() accepts it. mainData must be non-null.
         */
        public Builder setMainData(WidthrawRuleView mainData) {
            this.mainData = mainData;
            mMessageView.setText(mainData.getActualArriveWithdrawRate() + "\n" +
                    mainData.getMinWithdraw() + "\n" +
                    mainData.getMaxWithdrawOfDay() + "\n" +
                    mainData.getFlowerWithdrawTime() + "\n");
            return this;
        }

        /**
         * Throws IllegalArgumentException when the message text is empty, before the base class
         * builds the dialog.
         */
        @Override
        public BaseDialog create() {
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        /**
         * Dismiss comes first when enabled, then the confirm callback. Only the confirm view has
         * this click listener attached.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null && v == mConfirmView) {
                mListener.onConfirm(getDialog());
            }
        }
    }

    /**
     * A clickable span that remembers the line index it was created for. A tap logs that index and
     * forwards it to OnMsgListener when one was given.
     */
    static class TextClickSpan extends ClickableSpan {
        private OnMsgListener onMsgListener;
        private int index;

        public TextClickSpan(OnMsgListener onMsgListener, int i) {
            this.onMsgListener = onMsgListener;
            this.index = i;
        }

        //点击事件处理
        @Override
        public void onClick(View widget) {
            XLog.d("点击了" + index);
            if (onMsgListener != null) {
                onMsgListener.onAgreement(index);
            }
        }

        //设置画笔样式
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);        //去掉下划线
            ds.setColor(Color.parseColor("#FFCAAE3B"));
            ds.clearShadowLayer();
        }
    }

    public interface OnMsgListener {
        void onAgreement(int index);
    }

    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onCancle(BaseDialog dialog);
    }
}
