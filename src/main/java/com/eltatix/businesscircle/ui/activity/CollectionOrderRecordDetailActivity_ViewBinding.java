/*
 * Binds the detail activity's views and click handlers. The constructor looks up each required
 * view in the source view and writes it into the activity's package-visible fields. It also
 * attaches listeners that forward clicks on the flow-number row and the back button to
 * onViewClicked. unbind reverses all of this by clearing the fields and detaching the listeners,
 * and it may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * 说明： 收款单交易详情
 */
public class CollectionOrderRecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    private CollectionOrderRecordDetailActivity target;

    /**
     * The click views are kept only so that unbind can remove the listeners attached to them.
     */
    private View flowNoViewClick;
    private View toolbarBackClick;

    public CollectionOrderRecordDetailActivity_ViewBinding(CollectionOrderRecordDetailActivity target) {
        // The activity form binds against the window's decor view, so every id is searched across
        // the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderRecordDetailActivity_ViewBinding(final CollectionOrderRecordDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout change surfaces at bind time rather than as a later null.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        target.mAmountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'mAmountTv'", AppCompatTextView.class);
        target.mTradingStatus = Utils.findRequiredViewAsType(source, R.id.tradingStatus, "field 'mTradingStatus'", AppCompatTextView.class);
        target.mCollectionTime = Utils.findRequiredViewAsType(source, R.id.collectionTime, "field 'mCollectionTime'", AppCompatTextView.class);
        target.mFormName = Utils.findRequiredViewAsType(source, R.id.formName, "field 'mFormName'", AppCompatTextView.class);
        target.mFormOptions = Utils.findRequiredViewAsType(source, R.id.formOptions, "field 'mFormOptions'", RecyclerView.class);
        target.mFlowNumber = Utils.findRequiredViewAsType(source, R.id.flowNumber, "field 'mFlowNumber'", AppCompatTextView.class);
        View view;
        // The flow-number row is both a field and a click source. It is found once as a plain
        // View, cast for the field, and that same View gets the listener.
        view = Utils.findRequiredView(source, R.id.flowNoView, "field 'mFlowNoView' and method 'onViewClicked'");
        target.mFlowNoView = Utils.castView(view, R.id.flowNoView, "field 'mFlowNoView'", LinearLayout.class);
        flowNoViewClick = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread has
        // re-enabled clicks after the previous one. This is a layer on top of the activity's own
        // SingleClickUtil check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The back button has no field; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CollectionOrderRecordDetailActivity target = this.target;
        // A second unbind throws instead of touching listeners that were already cleared.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Because target is cleared first, the binding counts as cleared even if a later step in
        // this method fails.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mAmountTv = null;
        target.mTradingStatus = null;
        target.mCollectionTime = null;
        target.mFormName = null;
        target.mFormOptions = null;
        target.mFlowNumber = null;
        target.mFlowNoView = null;

        // Each listener is removed before its reference is dropped, so the views stop calling into
        // the activity.
        flowNoViewClick.setOnClickListener(null);
        flowNoViewClick = null;
        toolbarBackClick.setOnClickListener(null);
        toolbarBackClick = null;

    }
}
