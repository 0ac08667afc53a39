/*
 * Builds a login agreement dialog with a caller-supplied message, a RecyclerView of agreement
 * entries, and confirm and cancel buttons. Chained setters fill the views. setMessage enables link
 * movement so clickable spans in the message respond to taps, and create() throws if the message
 * is still empty. An empty cancel label hides the cancel button together with its divider, leaving
 * a single-button dialog. Button taps may dismiss the dialog first and then go to OnListener, and
 * row taps pass the tapped entry to onSelectAgreement. A static helper builds per-line styled
 * clickable text whose spans report line indexes to OnMsgListener.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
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
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.XLog;

import java.util.List;

public final class AgreementLoginDialog {

    /**
     * The constructor inflates the layout, finds the views, including the divider next to the
     * cancel button, and routes both button taps to onClick.
     */
    public static final class Builder extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mMessageView;
        private final TextView mConfirmView;
        private final TextView mCancleView;
        private final RecyclerView mRecyclerView;
        private final View line;
        private OnListener mListener;
        /**
         * Defaults to true, so a button tap closes the dialog before the listener is called.
         */
        private boolean mAutoDismiss = true;
        /**
         * Built on the first setMainData call only. Later calls update mainData but do not attach
         * a new adapter.
         */
        private Agreementdapter agreementAdapter;
        private List<UserAgreementResult> mainData;
        private FragmentActivity activity;

        public Builder(FragmentActivity activity) {
            super(activity);
            // The layout must be set before the view lookups that follow, because they search the
            // inflated content.
            setContentView(R.layout.dialog_agreement_login);
            setAnimStyle(R.style.ScaleAnimStyle);

            mTitleView = findViewById(R.id.tv_message_title);
            mMessageView = findViewById(R.id.tv_message_message);
            mConfirmView = findViewById(R.id.tv_message_confirm);
            mCancleView = findViewById(R.id.tv_message_cancle);
            line = findViewById(R.id.line);
            mRecyclerView = findViewById(R.id.mRecyclerView);


            mConfirmView.setOnClickListener(this);
            mCancleView.setOnClickListener(this);
        }

        public Builder setTitle(@StringRes int id) {
            // Resolves the resource and delegates to the CharSequence overload, as the other int
            // setters do.
            return setTitle(getString(id));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
            // Without LinkMovementMethod, ClickableSpans in the message, such as those setSpan
            // produces, would draw but ignore taps.
            mMessageView.setMovementMethod(LinkMovementMethod.getInstance());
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
            // When EmptyUtil reports the label empty, both the cancel button and its divider are
            // hidden, so confirm stands alone. Otherwise only the text is set.
            if(EmptyUtil.isEmpty(text)){
                line.setVisibility(View.GONE);
                mCancleView.setVisibility(View.GONE);
            } else {
                mCancleView.setText(text);
            }
            return this;
        }

        /**
         * Passing false leaves the dialog open after a button tap, so the listener must close it.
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
         * The first call creates and attaches the adapter and registers a row-tap handler.
         */
        public Builder setMainData(List<UserAgreementResult> mainData) {
            this.mainData = mainData;
            if (agreementAdapter == null) {
                agreementAdapter = new Agreementdapter(mainData);
                mRecyclerView.setAdapter(agreementAdapter);
                agreementAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The entry is taken from the adapter's data at tap time by position, so
                        // the third row passes get(2). mListener is also read then.
                        mListener.onSelectAgreement(getDialog(), agreementAdapter.getData().get(position));
                    }
                });
            }
            return this;
        }


        /**
         * Throws IllegalArgumentException if the message text is empty, so setMessage must be
         * called before create().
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
            // Dismissal comes before the null-listener check, so with auto-dismiss on, a tap still
            // closes the dialog when no listener is set.
            if (mAutoDismiss) {
                dismiss();
            }

            if (mListener == null) {
                return;
            }

            // Identity comparison picks the callback. The cancel button maps to onCancle here.
            if (v == mConfirmView) {
                mListener.onConfirm(getDialog());
            } else if (v == mCancleView) {
                mListener.onCancle(getDialog());
            }
        }
    }


    /**
     * Splits the text on '\n' and gives each line the gold colour, a white background and a
     * TextClickSpan holding its zero-based index, then rejoins the lines with newlines only
     * between them. For "X\nY\nZ", tapping Z reports 2.
     */
    private final static SpannableStringBuilder setSpan (CharSequence target, OnMsgListener onMsgListener){
        // 设置Span拼接符
        SpannableStringBuilder builder = new SpannableStringBuilder() ;
        // 按行拆分文本，每行单独设置样式和点击事件
        String[] ss = target.toString().split("\n");
        for (int i = 0; i < ss.length; i++) {

            String s = ss[i];
            SpannableString spannableString = new SpannableString(s) ;

            //设置颜色
            ForegroundColorSpan Span = new ForegroundColorSpan(Color.parseColor("#FFCAAE3B"));
            spannableString.setSpan(Span, 0, s.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置背景色着色
            BackgroundColorSpan backgroundColoSpan = new BackgroundColorSpan(Color.parseColor("#FFFFFFFF"));
            spannableString.setSpan(backgroundColoSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置点击事件
            TextClickSpan clickSpan = new TextClickSpan(onMsgListener, i) ;
            spannableString.setSpan(clickSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            builder.append(spannableString) ;
            if (i != ss.length - 1) {
                builder.append("\n") ;
            }
        }
        return builder ;
    }

    /**
     * Stores the listener and line index. A tap logs the index and forwards it when a listener
     * exists.
     */
    static class TextClickSpan extends ClickableSpan{

        private OnMsgListener onMsgListener ;
        private int index ;

        public TextClickSpan (OnMsgListener onMsgListener, int index) {
            this.onMsgListener = onMsgListener ;
            this.index = index ;
        }

        @Override
        public void onClick(View widget) {
            XLog.d("点击了" + index);
            if (onMsgListener != null) {
                onMsgListener.onAgreement(index);
            }
        }

        /**
         * Overrides the default link look after super: no underline, the same gold colour, and no
         * shadow.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false); // 去掉下划线
            ds.setColor(Color.parseColor("#FFCAAE3B")); // 重新设置颜色
            ds.clearShadowLayer();
        }

    }

    /**
     * Receives the zero-based index of the tapped line.
     */
    public interface OnMsgListener{
        void onAgreement(int index);
    }

    /**
     * onConfirm and onCancle come from the buttons, and onSelectAgreement comes from list rows.
     * Each receives the dialog from getDialog().
     */
    public interface OnListener {

        void onConfirm(BaseDialog dialog);

        void onSelectAgreement(BaseDialog dialog, UserAgreementResult userAgreementResult);

        void onCancle(BaseDialog dialog);
    }
}
