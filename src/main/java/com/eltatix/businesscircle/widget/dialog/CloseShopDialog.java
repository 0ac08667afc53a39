/*
 * Shows a shop-closing checklist built from a CloseTips snapshot. There are up to three steps
 * (delist, orders and, when a deposit refund applies, the deposit), and each shows a done icon or
 * an action button. All view state is decided once in the constructor from the flags, so a changed
 * CloseTips needs a new Builder. Taps on the step buttons, the close-shop button and the delete
 * icon are forwarded to OnListener, which decides what happens to the dialog.
 */
package com.eltatix.businesscircle.widget.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.model.CloseTips;

/**
 * desc   : 关闭店铺对话框
 */
public final class CloseShopDialog {

    public static final class Builder
            extends BaseDialog.Builder<Builder>
            implements View.OnClickListener {

        private OnListener mListener;
        private boolean mAutoDismiss = true;

        private final ImageView delete;
        private final TextView mMessageView;
        private final TextView tv_hint;

        private final LinearLayout lin_hint;
        private final LinearLayout lin_one;
        private final ImageView iv_step1;
        private final MaterialButton mb_delist;
        private final LinearLayout lin_two;
        private final ImageView iv_step2;
        private final MaterialButton mb_order;
        private final LinearLayout lin_three;
        private final ImageView iv_step3;
        private final MaterialButton mb_refund;
        private final MaterialButton mb_closeshop;

        private CloseTips data;

        /**
         * data must be non-null, since its flags are read at once. The hint, step rows and
         * close-button colours are fixed here and are not refreshed later.
         */
        public Builder(FragmentActivity activity, CloseTips data) {
            super(activity);
            setContentView(R.layout.dialog_closeshop);
            setAnimStyle(R.style.IOSAnimStyle);
            delete = findViewById(R.id.delete);
            lin_hint = findViewById(R.id.lin_hint);
            lin_one = findViewById(R.id.lin_one);
            iv_step1 = findViewById(R.id.iv_step1);
            mb_delist = findViewById(R.id.mb_delist);
            lin_two = findViewById(R.id.lin_two);
            iv_step2 = findViewById(R.id.iv_step2);
            mb_order = findViewById(R.id.mb_order);
            lin_three = findViewById(R.id.lin_three);
            iv_step3 = findViewById(R.id.iv_step3);
            mb_refund = findViewById(R.id.mb_refund);
            mb_closeshop = findViewById(R.id.mb_closeshop);

            mMessageView = findViewById(R.id.tv_message);
            tv_hint = findViewById(R.id.tv_hint);

            delete.setOnClickListener(this);
            mb_delist.setOnClickListener(this);
            mb_order.setOnClickListener(this);
            mb_refund.setOnClickListener(this);
            mb_closeshop.setOnClickListener(this);

            this.data = data;

            // The hint row has three cases. If the product or order step is unfinished, it shows
            // the still-operating hint. If both are finished but a deposit refund applies and is
            // not done, it shows the deposit hint. Otherwise the row is hidden. For example,
            // product=true, order=true, refund=true and deposit=false gives the deposit hint.
            if (data.isFinish_Product() && data.isFinish_Order()) {
                if (data.isFinish_Product() && data.isFinish_Order()
                        && !data.isFinish_Deposit() && data.isRefundDeposit()) {
                    lin_hint.setVisibility(View.VISIBLE);
                    tv_hint.setText("当前您还有保证金,退款后将直接关店");
                } else {
                    lin_hint.setVisibility(View.GONE);
                }
            } else {
                lin_hint.setVisibility(View.VISIBLE);
                tv_hint.setText("当前店铺还在营业,无法关闭店铺");
            }

            // Each step follows the same pattern. When finished it shows the done icon and hides
            // its action button. When unfinished it shows the step icon and leaves the button
            // visible.
            if (data.isFinish_Product()) {
                iv_step1.setBackgroundResource(R.drawable.ic_cb_yes_circle);
                mb_delist.setVisibility(View.GONE);
            } else {
                iv_step1.setBackgroundResource(R.drawable.step);
                mb_delist.setVisibility(View.VISIBLE);
            }

            if (data.isFinish_Order()) {
                iv_step2.setBackgroundResource(R.drawable.ic_cb_yes_circle);
                mb_order.setVisibility(View.GONE);
            } else {
                iv_step2.setBackgroundResource(R.drawable.step);
                mb_order.setVisibility(View.VISIBLE);
            }

            // The deposit row appears only when a refund applies. Only in that case does the
            // deposit flag also count toward the close button's colours.
            if (data.isRefundDeposit()) {
                lin_three.setVisibility(View.VISIBLE);
                if (data.isFinish_Deposit()) {
                    iv_step3.setBackgroundResource(R.drawable.ic_cb_yes_circle);
                    mb_refund.setVisibility(View.GONE);
                } else {
                    iv_step3.setBackgroundResource(R.drawable.step);
                    mb_refund.setVisibility(View.VISIBLE);
                }
                // The close-shop button takes the first colour pair when every shown step is
                // finished and the second pair otherwise. The colours change only its look: the
                // click listener stays attached, so onCloseshop fires even while steps remain.
                if (data.isFinish_Product() && data.isFinish_Order() && data.isFinish_Deposit()) {
                    mb_closeshop.setTextColor(Color.parseColor("#333333"));
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FFFED21C"));
                    mb_closeshop.setBackgroundTintList(colorStateList);
                } else {
                    mb_closeshop.setTextColor(Color.parseColor("#999999"));
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#f5f5f5"));
                    mb_closeshop.setBackgroundTintList(colorStateList);
                }
            } else {
                lin_three.setVisibility(View.GONE);
                // Without a deposit step, only products and orders count. If both are finished,
                // the button gets the first colour pair whatever the deposit flags say.
                if (data.isFinish_Product() && data.isFinish_Order()) {
                    mb_closeshop.setTextColor(Color.parseColor("#333333"));
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FFFED21C"));
                    mb_closeshop.setBackgroundTintList(colorStateList);
                } else {
                    mb_closeshop.setTextColor(Color.parseColor("#999999"));
                    ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#f5f5f5"));
                    mb_closeshop.setBackgroundTintList(colorStateList);
                }
            }
        }

        public Builder setMessage(@StringRes int id) {
            return setMessage(getString(id));
        }

        public Builder setMessage(CharSequence text) {
            mMessageView.setText(text);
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
         * Each branch only forwards getDialog() to the listener. This handler never calls
         * dismiss(), so closing the dialog is left to the callback. With no listener, taps do
         * nothing.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                if (v == mb_delist) {//下架
                    mListener.onDelist(getDialog());
                } else if (v == mb_order) {//营业
                    mListener.onOrder(getDialog());
                } else if (v == mb_refund) {//保证金
                    mListener.onRefund(getDialog());
                } else if (v == mb_closeshop) {//关店
                    mListener.onCloseshop(getDialog());
                } else if (v == delete) {//删除
                    mListener.onDelete(getDialog());
                }
            }
        }
    }

    public interface OnListener {

        void onDelist(BaseDialog dialog);

        void onOrder(BaseDialog dialog);

        void onRefund(BaseDialog dialog);

        void onCloseshop(BaseDialog dialog);

        /**
         * The empty default lets implementers skip the delete icon, in which case tapping it has
         * no effect.
         */
        default void onDelete(BaseDialog dialog) {

        }
    }
}
