/*
 * Connects a CollectionAccountWithdrawalCashRecordActivity to its layout. The constructor finds
 * the title text, the list and the refresh container and stores each in the matching field of the
 * activity. It also wires the back view to the activity's no-argument onViewClicked through a
 * debouncing listener. unbind may run only once after construction; it clears those fields and
 * detaches the listener, so the views no longer reach the activity.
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

/**
 * 提现-提现记录  Activity View 视图
 */
public class CollectionAccountWithdrawalCashRecordActivity_ViewBinding implements Unbinder {
    private CollectionAccountWithdrawalCashRecordActivity target;

    private View view7f0907a7;

    /**
     * Uses the window's decor view as the root for every lookup, so the activity's content view
     * must already be set when this runs.
     */
    public CollectionAccountWithdrawalCashRecordActivity_ViewBinding(CollectionAccountWithdrawalCashRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionAccountWithdrawalCashRecordActivity_ViewBinding(final CollectionAccountWithdrawalCashRecordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back view goes to no field on the activity. It is kept in view7f0907a7 only so
        // unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CollectionAccountWithdrawalCashRecordActivity target = this.target;
        // After the first unbind, target is null, so a repeat call throws instead of touching
        // views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // The anonymous listener captures target, so clearing it stops the back view from keeping
        // the activity reachable.
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
