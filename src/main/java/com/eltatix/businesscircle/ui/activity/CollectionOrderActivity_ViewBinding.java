/*
 * Connects the activity's annotated fields and click handler to its view tree and later
 * disconnects them. The constructor looks up each required view by id, naming the field in the
 * failure message if it is missing. It routes toolbarBack and add_btn clicks to onViewClicked
 * through debouncing listeners. unbind nulls every field and listener and works only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionOrderActivity_ViewBinding implements Unbinder {
    private CollectionOrderActivity target;

    private View toolbarBackView;
    private View addBtnView;

    public CollectionOrderActivity_ViewBinding(CollectionOrderActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set when binding
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderActivity_ViewBinding(final CollectionOrderActivity target, View source) {
        this.target = target;
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
        target.orderListView = Utils.findRequiredViewAsType(source, R.id.orderList, "field 'orderListView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The clicked views are kept in fields so unbind can detach their listeners.
        this.toolbarBackView = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        // The debouncing listener filters repeat clicks before onViewClicked runs its own
        // SingleClickUtil check.
        this.toolbarBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        this.addBtnView = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
        this.addBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionOrderActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which marks this binding as used before the fields are nulled.
        this.target = null;
        target.tablayout = null;
        target.toolbarTitle = null;
        target.toolbarRightImg = null;
        target.orderListView = null;
        target.refreshLayout = null;
        this.toolbarBackView.setOnClickListener(null);
        this.toolbarBackView = null;
        this.addBtnView.setOnClickListener(null);
        this.addBtnView = null;
    }
}
