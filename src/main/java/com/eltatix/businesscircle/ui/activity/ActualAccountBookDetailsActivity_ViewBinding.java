/*
 * Connects ActualAccountBookDetailsActivity to its layout. The constructor looks up each listed
 * view by id, casts it to AppCompatTextView and assigns it to the matching activity field. It then
 * routes clicks on the toolbar back button to onViewClicked through a debouncing listener. unbind
 * reverses all of this by nulling the fields and removing the listener, and it can succeed only
 * once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ActualAccountBookDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ActualAccountBookDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View toolbarBackView;

    /**
     * Uses the window's decor view as the search root, so every id must exist somewhere in the
     * activity's view tree.
     */
    public ActualAccountBookDetailsActivity_ViewBinding(ActualAccountBookDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActualAccountBookDetailsActivity_ViewBinding(final ActualAccountBookDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required. A missing id or a view of another type makes Utils throw, and
        // the quoted field name goes into the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.transactionAmountTv = Utils.findRequiredViewAsType(source, R.id.transaction_amount_tv, "field 'transactionAmountTv'", AppCompatTextView.class);
        target.transactionResultTv = Utils.findRequiredViewAsType(source, R.id.transaction_result_tv, "field 'transactionResultTv'", AppCompatTextView.class);
        target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", AppCompatTextView.class);
        target.actualAmountTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_tv, "field 'actualAmountTv'", AppCompatTextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
        target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", AppCompatTextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", AppCompatTextView.class);
        target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", AppCompatTextView.class);
        target.wxNumberTv = Utils.findRequiredViewAsType(source, R.id.wx_number_tv, "field 'wxNumberTv'", AppCompatTextView.class);
        target.mchNumberTv = Utils.findRequiredViewAsType(source, R.id.mch_number_tv, "field 'mchNumberTv'", AppCompatTextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", AppCompatTextView.class);
        target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", AppCompatTextView.class);
        target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", AppCompatTextView.class);
        target.collectioncode_tv = Utils.findRequiredViewAsType(source, R.id.collectioncode_tv, "field 'collectioncode_tv'", AppCompatTextView.class);
        target.initiationAmount = Utils.findRequiredViewAsType(source, R.id.initiationAmount, "field 'initiationAmount'", AppCompatTextView.class);
        target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", AppCompatTextView.class);
        target.promotionMethod = Utils.findRequiredViewAsType(source, R.id.promotionMethod, "field 'promotionMethod'", AppCompatTextView.class);
        target.tradeType = Utils.findRequiredViewAsType(source, R.id.tradeType, "field 'tradeType'", AppCompatTextView.class);
        target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
        // The back button is looked up without a cast because only its click listener is needed.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        // The debouncing listener ignores rapid repeated clicks, so a quick double tap calls
        // onViewClicked once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ActualAccountBookDetailsActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the guard above trips on any later call.
        this.target = null;

        // Nulling each field drops the activity's references to its views after unbinding.
        target.toolbarTitle = null;
        target.transactionAmountTv = null;
        target.transactionResultTv = null;
        target.payAmountTv = null;
        target.actualAmountTv = null;
        target.timeTv = null;
        target.payTypeTv = null;
        target.tv_pay = null;
        target.serialNumberTv = null;
        target.wxNumberTv = null;
        target.mchNumberTv = null;
        target.storeNameTv = null;
        target.deviceTv = null;
        target.code_tv = null;
        target.collectioncode_tv = null;
        target.initiationAmount = null;
        target.discountedPrice = null;
        target.promotionMethod = null;
        target.tradeType = null;
        target.remark = null;

        // Removing the listener also releases the anonymous class's reference to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
