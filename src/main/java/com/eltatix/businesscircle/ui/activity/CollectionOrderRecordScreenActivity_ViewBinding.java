/*
 * Binds the filter activity. The constructor looks up ten required views into the activity's
 * fields and attaches debounced click listeners to five views: back, the two time rows, reset and
 * query. Each listener forwards to onViewClicked, which branches on the view id. unbind clears the
 * fields, removes those five listeners, and throws if called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * 说明：收款单交易详情筛选
 */
public class CollectionOrderRecordScreenActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state marks the binding as cleared.
     */
    private CollectionOrderRecordScreenActivity target;

    /**
     * Click sources are held only so that unbind can detach their listeners; none of them is also
     * an activity field.
     */
    private View toolbarBackClick;
    private View startTimeLayoutClick;
    private View endTimeLayoutClick;
    private View resetClick;
    private View queryClick;

    public CollectionOrderRecordScreenActivity_ViewBinding(CollectionOrderRecordScreenActivity target) {
        // Uses the decor view so that ids are searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderRecordScreenActivity_ViewBinding(final CollectionOrderRecordScreenActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent or the view is of another
        // type, so the activity never receives a null or mistyped view from here.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
        target.typeWechatRb = Utils.findRequiredViewAsType(source, R.id.type_wechat_rb, "field 'typeWechatRb'", AppCompatRadioButton.class);
        target.typeAlipayRb = Utils.findRequiredViewAsType(source, R.id.type_alipay_rb, "field 'typeAlipayRb'", AppCompatRadioButton.class);
        target.typeUnionpayRb = Utils.findRequiredViewAsType(source, R.id.type_unionpay_rb, "field 'typeUnionpayRb'", AppCompatRadioButton.class);
        // The radio groups are bound as fields, but their change listener is set in the activity's
        // initData, not here.
        target.typeRg = Utils.findRequiredViewAsType(source, R.id.type_rg, "field 'typeRg'", RadioGroup.class);
        target.resultSuccessRb = Utils.findRequiredViewAsType(source, R.id.result_success_rb, "field 'resultSuccessRb'", AppCompatRadioButton.class);
        target.resultFailRb = Utils.findRequiredViewAsType(source, R.id.result_fail_rb, "field 'resultFailRb'", AppCompatRadioButton.class);
        target.resultRg = Utils.findRequiredViewAsType(source, R.id.result_rg, "field 'resultRg'", RadioGroup.class);
        View view;
        // These five views carry only click handlers. All of them route to the one onViewClicked,
        // which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackClick = view;
        // The debounced listener drops a click that arrives before the main thread has re-enabled
        // clicks after the previous one, and that state is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
        startTimeLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
        endTimeLayoutClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
        resetClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.query_tv, "method 'onViewClicked'");
        queryClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        CollectionOrderRecordScreenActivity target = this.target;
        // A second call throws rather than touching listeners that were already cleared.
        if (null == target) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Fields are nulled so that the activity holds no view references after unbinding.
        target.toolbarTitle = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.typeWechatRb = null;
        target.typeAlipayRb = null;
        target.typeUnionpayRb = null;
        target.typeRg = null;
        target.resultSuccessRb = null;
        target.resultFailRb = null;
        target.resultRg = null;

        // Each listener is removed before its reference is dropped, so the views no longer call
        // back into the activity.
        toolbarBackClick.setOnClickListener(null);
        toolbarBackClick = null;
        startTimeLayoutClick.setOnClickListener(null);
        startTimeLayoutClick = null;
        endTimeLayoutClick.setOnClickListener(null);
        endTimeLayoutClick = null;
        resetClick.setOnClickListener(null);
        resetClick = null;
        queryClick.setOnClickListener(null);
        queryClick = null;

    }
}
