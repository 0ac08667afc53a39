/*
 * Looks up seven views of SalesFilterResultActivity's layout by id and stores each one in the
 * matching field of the activity, then sets those fields back to null on unbind. Every lookup is
 * required, so a missing id or a view of the wrong type fails at bind time instead of leaving a
 * null field behind.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesFilterResultActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the bindings as already cleared.
     */
    private SalesFilterResultActivity target;

    @UiThread
    public SalesFilterResultActivity_ViewBinding(SalesFilterResultActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SalesFilterResultActivity_ViewBinding(SalesFilterResultActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotalTv'", AppCompatTextView.class);
        target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'mEndTimeLayout'", AppCompatTextView.class);
        target.mGoodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'mGoodlist'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.noDataView = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'noDataView'", LinearLayout.class);
        target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SalesFilterResultActivity target = this.target;
        // A second unbind call fails here instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to views it no longer uses after
        // unbinding.
        target.toolbarTitle = null;
        target.mTotalTv = null;
        target.mEndTimeLayout = null;
        target.mGoodlist = null;
        target.mRefreshLayout = null;
        target.noDataView = null;
        target.mToolbarBack = null;
    }
}
