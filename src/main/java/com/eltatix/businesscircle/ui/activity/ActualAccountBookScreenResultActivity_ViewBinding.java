/*
 * Connects the account-book result screen's layout to its activity. The constructor looks up
 * twelve views under a root view and stores each one in the matching activity field. It also
 * attaches a debounced click handler to the back icon, which calls the activity's no-argument
 * onViewClicked. unbind reverses this by clearing those fields and detaching the handler, and it
 * can succeed only once per binding instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActualAccountBookScreenResultActivity_ViewBinding implements Unbinder {

	/**
	 * Activity that receives the views; unbind sets this to null, and that null is what marks the
	 * binding as cleared.
	 */
	private ActualAccountBookScreenResultActivity target;

	/**
	 * Back-icon view, kept so unbind can remove its click listener later.
	 */
	private View view7f0907a7;

	/**
	 * Uses the window's decor view as the search root, so every id below must exist somewhere in
	 * the activity's whole view tree.
	 */
	public ActualAccountBookScreenResultActivity_ViewBinding(ActualAccountBookScreenResultActivity target) {
		this(target, target.getWindow().getDecorView());
    }

	/**
	 * Each lookup throws an exception naming the field when the id is missing or the view has a
	 * different type, so the layout must contain all of these ids.
	 */
	public ActualAccountBookScreenResultActivity_ViewBinding(final ActualAccountBookScreenResultActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
		target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
		target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
		target.date_radius = Utils.findRequiredViewAsType(source, R.id.date_radius, "field 'date_radius'", AppCompatTextView.class);
		target.code_no = Utils.findRequiredViewAsType(source, R.id.code_no, "field 'code_no'", AppCompatTextView.class);
		target.collection_type = Utils.findRequiredViewAsType(source, R.id.collection_type, "field 'collection_type'", AppCompatTextView.class);
		target.favorable_type = Utils.findRequiredViewAsType(source, R.id.favorable_type, "field 'favorable_type'", AppCompatTextView.class);
		target.equipment_type = Utils.findRequiredViewAsType(source, R.id.equipment_type, "field 'equipment_type'", AppCompatTextView.class);
		target.trading_type = Utils.findRequiredViewAsType(source, R.id.trading_type, "field 'trading_type'", AppCompatTextView.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view7f0907a7 = Utils.findRequiredView(source, R.id.ivToolbarGoBack, "method 'onViewClicked'");
        // The debouncing listener drops clicks that arrive before the previous one has been
        // handled, so a double tap runs onViewClicked only once.
        view7f0907a7.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

	/**
	 * Copies target into a local before nulling the field so the views can still be cleared; a
	 * second call finds null and throws.
	 */
	@Override public void unbind() {
        ActualAccountBookScreenResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
		target.totalProfitTv = null;
		target.totalCountTv = null;
		target.date_radius = null;
		target.code_no = null;
		target.collection_type = null;
		target.favorable_type = null;
		target.equipment_type = null;
		target.trading_type = null;
		target.mRecyclerView = null;
		target.refreshLayout = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the back
        // view no longer keeps it reachable.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }

}
