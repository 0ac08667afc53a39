/*
 * Wires the views of the commission filter screen into fields of
 * CommissionRevenuesDetailsSreenActivity2, using ButterKnife helpers, and sends clicks on ten of
 * them to its single onViewClicked method. Construction looks up each view by id under a root view
 * and stores it on the activity. For each clickable view it also attaches a debouncing listener
 * and keeps the view here. unbind is the counterpart: it nulls the activity's fields, removes
 * every listener it attached, and may be called only once. The activity's layout must already be
 * inflated when the binding is built, since every lookup is required.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 *  佣金筛选
 */
public class CommissionRevenuesDetailsSreenActivity2_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private CommissionRevenuesDetailsSreenActivity2 target;
    /**
     * Each View kept here is only for unbind, which clears its click listener; the listener
     * captures the activity, so clearing it drops that reference.
     */
    private View toolbarRightTvView;
    private View toolbarLeftTvView;
    private View toolbarBackView;
    //结束时间
    private View endTimeLayoutView;
    //开始时间
    private View startTimeLayoutView;
    //选月份
    private View commissionSelectMonthView;
    //开始时间月份
    private View startTimeTvMonthView;
    //重置
    private View commissionResetView;
    //查询
    private View commissionQueryView;
    //重置时间
    private View resetTimeView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must be set
     * before this runs or the required lookups fail.
     */
    public CommissionRevenuesDetailsSreenActivity2_ViewBinding(CommissionRevenuesDetailsSreenActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView or findRequiredViewAsType call throws IllegalStateException naming the
     * quoted field or method when the id is absent under source, and castView throws when the view
     * has another type. So a layout missing any of these ids fails here at bind time rather than
     * later with a null. Fields are written straight into target, so they cannot be private there.
     */
    public CommissionRevenuesDetailsSreenActivity2_ViewBinding(final CommissionRevenuesDetailsSreenActivity2 target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // Reused for each clickable view; its value is saved into the matching private field
        // before being overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        toolbarRightTvView = view;
        // The debouncing listener ignores a click that arrives while an earlier one from any such
        // listener is still pending on the main thread, so a fast double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every click here lands in the same handler, which has to tell views apart by
                // clickedView's id.
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbarLeftTv, "field 'toolbarLeftTv' and method 'onViewClicked'");
        target.toolbarLeftTv = Utils.castView(view, R.id.toolbarLeftTv, "field 'toolbarLeftTv'", AppCompatTextView.class);
        toolbarLeftTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
        target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.link_layout_type = Utils.findRequiredViewAsType(source, R.id.link_layout_type, "field 'link_layout_type'", LinearLayout.class);
        target.link_layout_btn = Utils.findRequiredViewAsType(source, R.id.link_layout_btn, "field 'link_layout_btn'", LinearLayout.class);
        target.link_layout_time = Utils.findRequiredViewAsType(source, R.id.link_layout_time, "field 'link_layout_time'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'end_time_layout' and method 'onViewClicked'");
        target.end_time_layout = Utils.castView(view, R.id.end_time_layout, "field 'end_time_layout'", LinearLayout.class);
        endTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'start_time_layout' and method 'onViewClicked'");
        target.start_time_layout = Utils.castView(view, R.id.start_time_layout, "field 'start_time_layout'", LinearLayout.class);
        startTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.start_time_layout_month = Utils.findRequiredViewAsType(source, R.id.start_time_layout_month, "field 'start_time_layout_month'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.commission_select_month, "field 'commission_select_month' and method 'onViewClicked'");
        target.commission_select_month = Utils.castView(view, R.id.commission_select_month, "field 'commission_select_month'", AppCompatTextView.class);
        commissionSelectMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
        target.middle_text = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middle_text'", AppCompatTextView.class);

        view = Utils.findRequiredView(source, R.id.start_time_tv_month, "field 'start_time_tv_month' and method 'onViewClicked'");
        target.start_time_tv_month = Utils.castView(view, R.id.start_time_tv_month, "field 'start_time_tv_month'", AppCompatTextView.class);
        startTimeTvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // Reset, query and reset-time views get a listener but no field on the activity; the
        // description says only method, so the error on a missing id names just the handler.
        view = Utils.findRequiredView(source, R.id.commission_reset, "method 'onViewClicked'");
        commissionResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.commission_query, "method 'onViewClicked'");
        commissionQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.reset_time, "method 'onViewClicked'");
        resetTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and clears the field first, so a repeat call throws instead of
        // running the cleanup twice.
        CommissionRevenuesDetailsSreenActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields read null; any code touching them after unbind
        // must check first.
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.toolbarLeftTv = null;
        target.toolbarBack = null;
        target.mRecyclerView = null;
        target.link_layout_type = null;
        target.link_layout_btn = null;
        target.link_layout_time = null;
        target.end_time_layout = null;
        target.start_time_layout = null;
        target.start_time_layout_month = null;
        target.commission_select_month = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.middle_text = null;
        target.start_time_tv_month = null;

        // Detaching each listener drops the captured activity reference held by the view tree;
        // nulling the fields then releases the views themselves.
        toolbarRightTvView.setOnClickListener(null);
        toolbarRightTvView = null;
        toolbarLeftTvView.setOnClickListener(null);
        toolbarLeftTvView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        endTimeLayoutView.setOnClickListener(null);
        endTimeLayoutView = null;
        startTimeLayoutView.setOnClickListener(null);
        startTimeLayoutView = null;
        commissionSelectMonthView.setOnClickListener(null);
        commissionSelectMonthView = null;
        startTimeTvMonthView.setOnClickListener(null);
        startTimeTvMonthView = null;
        commissionResetView.setOnClickListener(null);
        commissionResetView = null;
        commissionQueryView.setOnClickListener(null);
        commissionQueryView = null;
        resetTimeView.setOnClickListener(null);
        resetTimeView = null;
    }
}
