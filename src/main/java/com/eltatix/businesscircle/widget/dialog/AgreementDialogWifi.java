/*
 * Builds a consent dialog that shows two fixed agreement texts from resources, a RecyclerView of
 * agreement entries, and confirm and decline buttons. Each setter returns the builder for
 * chaining. create() throws if the main message text is empty, so setMessage must run before it. A
 * button click may first dismiss the dialog and then calls OnListener, and a tap on a list row
 * passes that row's entry to onSelectAgreement. A static helper turns multi-line text into
 * per-line styled, clickable spans that report their line index to OnMsgListener.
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

import androidx.annotation.NonNull;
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

public final class AgreementDialogWifi {

    /**
     * The constructor inflates the layout, looks up the views and makes this builder the click
     * handler for both buttons, so onClick below receives every button tap.
     */
    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mMessageView1;
        private final TextView mConfirmView;
        private final TextView mCancleView;
        private final RecyclerView mRecyclerView;
        private OnListener mListener;
        /**
         * Defaults to true, so a button tap closes the dialog before the listener runs unless
         * setAutoDismiss(false) is called.
         */
        private boolean mAutoDismiss = true;

        /**
         * Created on the first setMainData call only; later calls store the new list in mainData
         * but do not build or attach another adapter.
         */
        private Agreementdapter agreementAdapter;
        private List<UserAgreementResult> mainData;
        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
            // The layout must be set before the findViewById lookups below, because they search
            // the inflated content.
            setContentView(R.layout.dialog_agreement_wifi);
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

        public Builder setTitle(@StringRes int id) {
            // Resolves the string resource and delegates to the CharSequence overload. The other
            // int setters below work the same way.
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        // 固定显示协议文本，传入的内容不使用
        public Builder setMessage(CharSequence text) {
            // Both message views are filled from resources, so mMessageView becomes non-empty and
            // the check in create() passes after any setMessage call.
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

        /**
         * Passing false keeps the dialog open after a button tap, so the listener decides when to
         * close it.
         */
        public Builder setAutoDismiss(boolean dismiss) {
            mAutoDismiss = dismiss;
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * The first call creates the adapter from the list and attaches it to the RecyclerView.
         * Row taps then look up their entry by position.
         */
        public Builder setMainData(List<UserAgreementResult> mainData) {
            this.mainData = mainData;
            if (agreementAdapter == null) {
                agreementAdapter = new Agreementdapter(mainData);
                mRecyclerView.setAdapter(agreementAdapter);
                agreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The entry is read from the adapter's current data at tap time, so
                        // tapping the second of three rows passes get(1). mListener is also read
                        // at tap time, so setListener may come before or after this method.
                        mListener.onSelectAgreement(getDialog(), agreementAdapter.getData().get(position));
                    }
                });
            }
            return this;
        }

        /**
         * Throws IllegalArgumentException when the message view's text is empty. Otherwise it
         * hands off to the base builder.
         */
        @Override
        public BaseDialog create() {
            // 检查这个对话框有没有设置消息
            if ("".equals(mMessageView.getText().toString())) {
                throw new IllegalArgumentException("Dialog message not null");
            }
            return super.create();
        }

        @Override
        public void onClick(View v) {
            // Dismissal happens before the listener check, so with auto-dismiss on, a button
            // closes the dialog even when no listener is set.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener == null) {
                return;
            }

            // The tapped view is matched by identity. The decline button goes to onNoAgreement
            // rather than a cancel callback.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancleView) {
                mListener.onNoAgreement(getDialog());
            }
        }
    }


    /**
     * Splits the text on '\n', covers each line with the gold text colour, a white background and
     * a TextClickSpan that holds the line's zero-based index, then joins the lines again. For
     * "A\nB", tapping B reports index 1. String.split drops trailing empty strings, so a trailing
     * newline is not kept.
     */
    private final static SpannableStringBuilder setSpan(CharSequence target, OnMsgListener onMsgListener) {
        // 设置Span拼接符
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // 按行拆分文本，每行单独设置样式和点击事件
        String[] ss = target.toString().split("\n");
        for (int i = 0; i < ss.length; i++) {

            String s = ss[i];
            SpannableString spannableString = new SpannableString(s);

            //设置颜色
            ForegroundColorSpan Span = new ForegroundColorSpan(Color.parseColor("#FFCAAE3B"));
            spannableString.setSpan(Span, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置背景色着色
            BackgroundColorSpan backgroundColoSpan = new BackgroundColorSpan(Color.parseColor("#FFFFFFFF"));
            spannableString.setSpan(backgroundColoSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置点击事件
            TextClickSpan clickSpan = new TextClickSpan(onMsgListener, i);
            spannableString.setSpan(clickSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(spannableString);
            // Newlines are added only between lines, so the result has no trailing newline.
            if (i != ss.length - 1) {
                builder.append("\n");
            }
        }
        return builder;
    }

    /**
     * Holds the listener and the line index given by setSpan. A tap logs the index and forwards it
     * only when a listener is present.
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
            if (onMsgListener != null) {
                onMsgListener.onAgreement(index);
            }
        }

        /**
         * super applies the default link colour and underline. The lines below then override those
         * so a clickable line looks like the surrounding styled text.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 去掉下划线
            ds.setColor(Color.parseColor("#FFCAAE3B")); // 重新设置颜色
            // Removes any shadow set on the paint, so the line draws flat.
            ds.clearShadowLayer();
        }

    }

    /**
     * Receives the zero-based index of the tapped line from a span built by setSpan.
     */
    public interface OnMsgListener {
        void onAgreement(int index);
    }

    /**
     * onConfirm and onNoAgreement come from the two buttons, and onSelectAgreement comes from list
     * rows. Each one receives the dialog from getDialog().
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onSelectAgreement(BaseDialog dialog, UserAgreementResult userAgreementResult);

        void onNoAgreement(BaseDialog dialog);


    }
}
