/*
 * Shows a withdrawal-rules dialog whose message is either free text or six lines built from a
 * WidthrawRuleView, with one confirm button wired to an OnListener. setMainData writes the six
 * fields at once and stores the model. After that, setMessage ignores its argument and rewrites
 * the same six lines. create rejects an empty message, and a click dismisses the dialog (when
 * auto-dismiss is on) before calling onConfirm. The static setSpan helper splits text into lines
 * and makes each line a separately clickable span that reports its index through OnMsgListener.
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

public final class FlowRuleDialog {

    /**
     * 更新点击颜色，每一行可单独点击
     */
    private static SpannableStringBuilder setSpan(CharSequence str, OnMsgListener onMsgListener) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] a = str.toString().split("\n");


        for (int i = 0; i < a.length; i++) {
            String s = a[i];
            SpannableString spannableString = new SpannableString(s);


            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCAAE3B")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置文本背景色
            spannableString.setSpan(new BackgroundColorSpan(Color.parseColor("#FFFFFFFF")), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //文字点击的方法
            spannableString.setSpan(new TextClickSpan(onMsgListener, i), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(spannableString);
            // 除最后一行外，行尾补回换行

            if (i != a.length - 1) {
                builder.append("\n");
            }
        }


        return builder;

    }

    /**
     * Holds the zero-based line index assigned by setSpan, so a click maps back to the line the
     * span covers.
     */
    static class TextClickSpan extends ClickableSpan {
        private OnMsgListener onMsgListener;
        private int index;

        public TextClickSpan(OnMsgListener onMsgListener, int index) {
            this.onMsgListener = onMsgListener;
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            XLog.d("点击了" + index);
            // With a null listener, the click is only logged.
            if (onMsgListener != null) {
                onMsgListener.onAgreement(index);
            }
        }


        // 去掉下划线并设置文字颜色
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            ds.setColor(Color.parseColor("#FFCAAE3B"));
            ds.clearShadowLayer();
        }
    }

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final View line;
        private FragmentActivity activity;

        private boolean mAutoDismiss = true;
        private OnListener mListener;
        /**
         * Once non-null, setMessage builds its text from this model instead of its argument; only
         * setMainData assigns it.
         */
        private WidthrawRuleView mainData;

        public Builder(FragmentActivity activity) {
            super(activity);

            setContentView(R.layout.dialog_flow_rule);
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
         * 设置内容文本居中显示
         */
        public Builder setTextCenter(int center) {
            mMessageView.setGravity(Gravity.CENTER);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        /**
         * Once mainData is set, the passed text is replaced by the six rule fields (null fields
         * as ""); before that, the passed text is shown.
         */
        public Builder setMessage(CharSequence text) {
            // Each field is followed by a newline. For example, a rate of "95%" with the other
            // five fields null gives "95%" followed by six newlines. Even an all-null model yields
            // non-empty text, so create's check passes.
            if (mainData != null) {
                text = safeGetString(mainData.getActualArriveWithdrawRate()) + "\n" + safeGetString(mainData.getMchWithdrawalServiceFee()) + "\n" +
                        safeGetString(mainData.getMinWithdraw()) + "\n" + safeGetString(mainData.getMaxWithdrawOfDay()) + "\n" +
                        safeGetString(mainData.getFlowerWithdrawTime()) + "\n" + safeGetString(mainData.getMchCityActivityWidthrawDateLimit()) + "\n";
            }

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

        public Builder setCancle(CharSequence text) {
            // Only hides the divider line when the text is empty. Non-empty text changes nothing,
            // and the text itself is not shown anywhere.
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
            this.mListener = listener;
            return this;
        }

        /**
         * 设置提现规则数据
         */
        public Builder setMainData(final WidthrawRuleView mainData) {
            // A null model clears the message but keeps any model stored earlier. create then
            // rejects the empty text unless setMessage refills it, which it does from that earlier
            // model if one exists.
            if (mainData == null) {
                if (mMessageView != null) {
                    mMessageView.setText("");
                }
                return this;
            }

            this.mainData = mainData;
            if (mMessageView != null) {
                // Same six-line layout as setMessage, so either path yields identical text for the
                // same model.
                String text = safeGetString(mainData.getActualArriveWithdrawRate()) + "\n" + safeGetString(mainData.getMchWithdrawalServiceFee()) + "\n" +
                        safeGetString(mainData.getMinWithdraw()) + "\n" + safeGetString(mainData.getMaxWithdrawOfDay()) + "\n" +
                        safeGetString(mainData.getFlowerWithdrawTime()) + "\n" +
                        safeGetString(mainData.getMchCityActivityWidthrawDateLimit()) + "\n";

                mMessageView.setText(text);


            }
            return this;
        }


        @Override
        public BaseDialog create() {
            // 判断提示内容是否为空
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // The click handler is wired to the confirm view only, so every click reaching here is
            // a confirm.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener != null) {
                if (v == mConfirmView) {
                    mListener.onConfirm(getDialog());
                }
            }
        }

        /**
         * Maps null to "" so that string concatenation does not insert the word "null" into the
         * message.
         */
        private String safeGetString(String str) {
            if (str == null) return "";
            return str;
        }

    }

    /**
     * onClick only dispatches onConfirm; the builder attaches a click handler to the confirm view
     * alone.
     */
    public interface OnListener {

        /**
         * 点击确定时触发
         */
        void onConfirm(BaseDialog dialog);

        /**
         * 点击取消时触发
         */
        void onCancle(BaseDialog dialog);
    }

    //协议点击监听器
    public interface OnMsgListener {
        /**
         * 选中的协议类别
         *
         * @param content 被点击行的下标
         */
        void onAgreement(int content);
    }


}
