/*
 * Builds a user-agreement dialog whose message is a fixed privacy notice followed by the names of
 * the supplied agreements. Each name can be tapped to open its page in a web activity. The Builder
 * reuses the dialog_agreement layout. setMessage builds the styled text through the static setSpan
 * and enables link movement so the clickable spans receive taps. create rejects an empty message,
 * and confirm or cancel taps can dismiss before calling onConfirm or onNoAgreement.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.XLog;

import java.util.List;

/**
 * 用户协议
 */
public final class AgreementDialog2 {

    /**
     * Chainable builder. setMessage must be called before create, or create throws.
     */
    public static final class Builder extends BaseDialog.Builder<Builder> implements View.OnClickListener {

        private boolean mAutoDismiss = true;
        private OnListener mListener;
        private FragmentActivity mActivity;
        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancleView;

        /**
         * Both buttons are routed to this builder's onClick, which compares the clicked view
         * against each of them.
         */
        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_agreement);
            setAnimStyle(R.style.ScaleAnimStyle);
            this.mActivity = activity;
            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancleView = findViewById(R.id.tv_message_cancle);
            mConfirmView.setOnClickListener(this);
            mCancleView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(List<UserAgreementResult> list, Context context) {
            // The context is later cast to Activity when a name is tapped, so it must be an
            // Activity.
            SpannableStringBuilder spannableStringBuilder = AgreementDialog2.setSpan(list, context);
            // Without LinkMovementMethod, touches on the TextView never reach the ClickableSpans
            // inside the message.
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
            mMessageView.setText(spannableStringBuilder);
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

        @Override
        public BaseDialog create() {
            // 判断内容是否为空
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        /**
         * Dismisses first when auto-dismiss is on, then notifies the listener if one is set.
         */
        @Override
        public void onClick(View v) {
            if (mAutoDismiss) {
                dismiss();
            }
            if (mListener != null) {
                if (v == mConfirmView) {
                    // Passes the built dialog, so the listener can still close it when
                    // auto-dismiss is off.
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
         * 点击了取消
         */
        void onNoAgreement(BaseDialog dialog);
    }

    /**
     * Carries a line index to the caller; TextClickSpan below uses this interface.
     */
    public interface OnMsgListener {
        void onAgreement(int index);
    }

    /**
     * Index-reporting clickable span styled with the same colour, no underline and no shadow as
     * the agreement names.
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
            super.updateDrawState(ds);
            //去除下划线
            ds.setUnderlineText(false);
            //设置颜色
            ds.setColor(Color.parseColor("#FFCAAE3B"));
            ds.clearShadowLayer();
        }
    }

    /**
     * Appends the agreement names to the notice and makes each name clickable. With an empty list,
     * the name text stays empty and no spans are added.
     */
    private static SpannableStringBuilder setSpan(List<UserAgreementResult> list, Context context) {
        String name = "";
        // Joins the names in list order with a separator, each name wrapped in title marks; for
        // example, names A and BC become 《A》、《BC》.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                name = "《" + list.get(i).getName() + "》";
            } else {
                name += "、《" + list.get(i).getName() + "》";
            }
        }
        //  正常显示的文字
        String content = " 感谢信任下载使用蓝鲸小助手APP。我们非常重视您的个人信息和隐私保护，未经您的授权，我们不会向任何第三方提供您的个人信息。您在使用蓝鲸小助手收款服务时，为了保障您的账户和资金安全，我们需要您授权银行卡卡号、姓名、身份证号码、银行预留手机号以及店铺信息。为了保障向您提供的服务安全稳定运行，我们还需获取您使用的设备硬件信息、设备型号、IP地址等信息。如不同意相关授权，以上服务有可能无法正常使用。 请您在使用蓝鲸小助手APP前点击查看完整版" +
                name + "并确认是否同意。如果您同意，请点击“同意”开始接受我们的服务。";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(content);

        // 第一个协议名称在正文中的起始位置
        int start = 220;
        // Span offsets are counted from a fixed start that must match the length of the notice
        // text before the names. Changing that text means changing the start. For example, with
        // start 220 and name A, the span covers 220 to 223, and the next name starts at 224, past
        // the separator.
        for (int i = 0; i < list.size(); i++) {
            UserAgreementResult item = list.get(i);
            // 名称两侧各有一个书名号
            int end = start + item.getName().length() + 2;
            // Each span captures its own item. A tap opens the web activity titled with the item's
            // name, at the URL built from its agreement id.
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    JumpUtil.goCommonWebActivity((Activity) context, item.getName(),
                            "https://agreements.example/agreementOther?id=" + item.getAgreementId());
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FFCAAE3B"));
                    ds.clearShadowLayer();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A separate foreground span gives the name the same colour as the clickable span's
            // draw state.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFCAAE3B")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 跳过名称之间的顿号
            start = end + 1;
        }

        return builder;
    }

    private void initProtocol(List<UserAgreementResult> list) {

    }
}
