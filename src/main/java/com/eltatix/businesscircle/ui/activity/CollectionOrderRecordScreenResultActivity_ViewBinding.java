/*
 * Binds the activity's annotated view fields and its back-button click to views found in a layout,
 * and undoes this on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument form fetches each required view by id, and the back view forwards debounced clicks
 * to onViewClicked. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException.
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

public class CollectionOrderRecordScreenResultActivity_ViewBinding implements Unbinder {
    private CollectionOrderRecordScreenResultActivity target;

    /**
     * Holds the back view so unbind can detach the click listener set on it.
     */
    private View view7f0907a7;

    public CollectionOrderRecordScreenResultActivity_ViewBinding(CollectionOrderRecordScreenResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderRecordScreenResultActivity_ViewBinding(final CollectionOrderRecordScreenResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description naming the field it fills, so a missing or mistyped
        // view is reported by that name.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
        target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        // The debouncing listener filters rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CollectionOrderRecordScreenResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to the bound views.
        target.toolbarTitle = null;
        target.totalProfitTv = null;
        target.totalCountTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
