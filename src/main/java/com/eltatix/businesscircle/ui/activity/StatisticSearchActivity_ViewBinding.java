/*
 * Connects StatisticSearchActivity's fields and clicks to its layout. Each bound view is looked up
 * by id and cast to the field's declared type. The clear icon, search button and toolbar back view
 * each get a debouncing listener that forwards to onViewClicked. Those three views are kept here
 * so that unbind can detach their listeners; unbind nulls every field and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticSearchActivity_ViewBinding implements Unbinder {
    private StatisticSearchActivity target;

    /**
     * Kept only so unbind can remove their click listeners; toolbarBack has no activity field, so
     * this is the only reference to it.
     */
    private View emptyView;
    private View btnSearchView;
    private View toolbarBackView;

    @UiThread
    public StatisticSearchActivity_ViewBinding(StatisticSearchActivity target) {
        // Uses the window's decor view as the search root, so every id must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StatisticSearchActivity_ViewBinding(final StatisticSearchActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // One local is reused for each view that needs both a field cast and a listener, so each
        // of those views is looked up only once.
        View view;
        view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
        // castView checks that the found view is an AppCompatImageView. The message names both the
        // field and the method, so the error says what needed this id if it is missing or of
        // another type.
        target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
        emptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'onViewClicked'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", MaterialButton.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // toolbarBack is looked up only for its listener, yet findRequiredView still requires it,
        // so a layout without it fails here.
        view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        toolbarBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        StatisticSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.empty = null;
        target.mSearchEt = null;
        target.btn_search = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the anonymous listeners.
        emptyView.setOnClickListener(null);
        emptyView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
