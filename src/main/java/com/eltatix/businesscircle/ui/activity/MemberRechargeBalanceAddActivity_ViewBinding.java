/*
 * Binds MemberRechargeBalanceAddActivity to its layout. The constructor assigns seven typed view
 * fields from a root view and puts a debouncing click listener that forwards to onViewClicked on
 * five views. Three of those views, the submit button and the two date rows, are both activity
 * fields and click targets, so each is looked up once and then cast. The back arrow and the add
 * row are click-only and kept only by this binding. unbind undoes all of it in one pass and
 * refuses to run twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class MemberRechargeBalanceAddActivity_ViewBinding implements Unbinder {

    private MemberRechargeBalanceAddActivity target;

    private View submitBtnView;
    private View startTimeRlView;
    private View endTimeRlView;
    private View toolbarBackView;
    private View rlAddView;

    public MemberRechargeBalanceAddActivity_ViewBinding(MemberRechargeBalanceAddActivity target) {
        // With no root given, the window's decor view is searched, so every id must be present in
        // the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public MemberRechargeBalanceAddActivity_ViewBinding(MemberRechargeBalanceAddActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        View view;
        // Looked up untyped first, so the same view serves as a listener target and, once castView
        // has checked its type, as the activity's submitBtn. A wrong type fails with the
        // description given.
        view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
        target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
        submitBtnView = view;
        // The debouncing listener ignores repeat clicks until it resets on the main thread, then
        // passes the tapped view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvStartTime gets no listener; only startTimeRl, bound next, receives clicks through this
        // binding.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startTimeRl, "field 'startTimeRl' and method 'onViewClicked'");
        target.startTimeRl = Utils.castView(view, R.id.startTimeRl, "field 'startTimeRl'", RelativeLayout.class);
        startTimeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Like the start pair: the text view is a plain field, and the endTimeRl row after it is
        // the click target.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.endTimeRl, "field 'endTimeRl' and method 'onViewClicked'");
        target.endTimeRl = Utils.castView(view, R.id.endTimeRl, "field 'endTimeRl'", RelativeLayout.class);
        endTimeRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The back arrow and add row have no field on the activity, so only this binding keeps
        // them, and unbind needs those references.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
        rlAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MemberRechargeBalanceAddActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind fail the check above instead of clearing
        // views again.
        this.target = null;

        // Sets the seven activity view fields back to null, so the activity keeps no views past
        // this point.
        target.toolbarTitle = null;
        target.submitBtn = null;
        target.tvStartTime = null;
        target.startTimeRl = null;
        target.tvEndTime = null;
        target.endTimeRl = null;
        target.mRecyclerView = null;

        // Each of the five listeners is removed before its reference is dropped, so no view keeps
        // a listener that holds the activity.
        submitBtnView.setOnClickListener(null);
        submitBtnView = null;
        startTimeRlView.setOnClickListener(null);
        startTimeRlView = null;
        endTimeRlView.setOnClickListener(null);
        endTimeRlView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        rlAddView.setOnClickListener(null);
        rlAddView = null;
    }
}
