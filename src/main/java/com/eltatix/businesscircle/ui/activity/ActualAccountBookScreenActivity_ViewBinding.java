/*
 * Connects ActualAccountBookScreenActivity's @BindView fields and its @OnClick method to the views
 * of its layout, and undoes that link on unbind. The constructor looks up each view under the
 * given source and assigns it to the matching activity field. It then attaches a
 * DebouncingOnClickListener to each of the six clickable views, and each listener forwards to
 * onViewClicked. Those six views are kept in fields so unbind can detach their listeners and drop
 * every reference, after which the binding cannot be reused.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * Holds the bound activity until unbind; a null target means the bindings were already cleared.
 */
public class ActualAccountBookScreenActivity_ViewBinding implements Unbinder {
    private ActualAccountBookScreenActivity target;

    /**
     * Each clickable view is kept here so that unbind can remove its listener.
     */
    private View view7f0907a7;

    private View view7f090712;

    private View view7f090277;

    private View view7f09063d;

    private View view7f0905f9;

    private View view7f090189;

    public ActualAccountBookScreenActivity_ViewBinding(ActualAccountBookScreenActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's window
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ActualAccountBookScreenActivity_ViewBinding(final ActualAccountBookScreenActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the
        // view has another type, so a layout change that breaks a binding fails at bind time
        // rather than later.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
        target.typeAllRb = Utils.findRequiredViewAsType(source, R.id.type_all_rb, "field 'typeAllRb'", AppCompatRadioButton.class);
        target.typeWechatRb = Utils.findRequiredViewAsType(source, R.id.type_wechat_rb, "field 'typeWechatRb'", AppCompatRadioButton.class);
        target.typeAlipayRb = Utils.findRequiredViewAsType(source, R.id.type_alipay_rb, "field 'typeAlipayRb'", AppCompatRadioButton.class);
        target.typeUnionpayRb = Utils.findRequiredViewAsType(source, R.id.type_unionpay_rb, "field 'typeUnionpayRb'", AppCompatRadioButton.class);
        target.typeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRg'", RadioGroup.class);
        target.resultSuccessRb = Utils.findRequiredViewAsType(source, R.id.result_success_rb, "field 'resultSuccessRb'", AppCompatRadioButton.class);
        target.resultFailRb = Utils.findRequiredViewAsType(source, R.id.result_fail_rb, "field 'resultFailRb'", AppCompatRadioButton.class);
        target.resultRg = Utils.findRequiredViewAsType(source, R.id.result_rg, "field 'resultRg'", RadioGroup.class);
        target.mCouponTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponTypeRecyclerView, "field 'mCouponTypeRecyclerView'", RecyclerView.class);
        target.mCollectionEquipmentRecyclerView = Utils.findRequiredViewAsType(source, R.id.collectionEquipmentRecyclerView, "field 'mCollectionEquipmentRecyclerView'", RecyclerView.class);
        target.mTransactionTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.TransactionTypeRecyclerView, "field 'mTransactionTypeRecyclerView'", RecyclerView.class);
        target.code_tv = Utils.findRequiredViewAsType(source, R.id.code_tv, "field 'code_tv'", AppCompatTextView.class);
        // The same local is reused for each clickable view. Each listener drops clicks that come
        // too soon after an earlier one and then calls onViewClicked, which applies
        // SingleClickUtil's own check as well.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
        view7f090712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
        view7f09063d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_tv, "method 'onViewClicked'");
        view7f0905f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.code_layout, "method 'onViewClicked'");
        view7f090189 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActualAccountBookScreenActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the rest makes the check above catch any later call.
        this.target = null;

        // Nulling the fields stops the activity from holding these views after unbind.
        target.toolbarTitle = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.typeAllRb = null;
        target.typeWechatRb = null;
        target.typeAlipayRb = null;
        target.typeUnionpayRb = null;
        target.typeRg = null;
        target.resultSuccessRb = null;
        target.resultFailRb = null;
        target.resultRg = null;
        target.mCouponTypeRecyclerView = null;
        target.mCollectionEquipmentRecyclerView = null;
        target.mTransactionTypeRecyclerView = null;
        target.code_tv = null;

        // Listeners are removed before the references are dropped, so no later click can reach the
        // activity through this binding.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
        view7f090712.setOnClickListener(null);
        view7f090712 = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f09063d.setOnClickListener(null);
        view7f09063d = null;
        view7f0905f9.setOnClickListener(null);
        view7f0905f9 = null;
        view7f090189.setOnClickListener(null);
        view7f090189 = null;
    }
}
