/*
 * Binds the record-list activity's fields and click handlers to views found in a root view. The
 * constructor assigns the toolbar, list, refresh layout and empty view by id. It attaches
 * debouncing listeners to the toolbar's right text and back button that forward to onViewClicked,
 * and keeps both views for unbind. unbind nulls every field and removes both listeners, and may
 * run once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionOrderRecordActivity_ViewBinding implements Unbinder {
    private CollectionOrderRecordActivity target;

    private View view7f0907b0;
    private View view7f0907a7;

    public CollectionOrderRecordActivity_ViewBinding(CollectionOrderRecordActivity target) {
        // The window's decor view is the search root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionOrderRecordActivity_ViewBinding(final CollectionOrderRecordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        // toolbarRightTv is both a field and a click target, so the view is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        // castView fails when the view at this id is not an AppCompatTextView.
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        view7f0907b0 = view;
        // Repeated rapid taps are filtered before the click reaches the activity's shared handler,
        // which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view7f0907a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionOrderRecordActivity target = this.target;
        // Because target is nulled on the first call, a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mExpandlistView = null;
        target.refreshLayout = null;
        target.emptyView = null;

        // Removing the listeners releases their references to the activity held by the views.
        view7f0907b0.setOnClickListener(null);
        view7f0907b0 = null;
        view7f0907a7.setOnClickListener(null);
        view7f0907a7 = null;
    }
}
