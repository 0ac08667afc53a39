/*
 * Binds MemberSearchActivity's list, refresh layout and search box fields to views found by id.
 * Clicks on the right toolbar text view go through a debouncing listener to onViewClicked. unbind
 * clears those fields and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberSearchActivity_ViewBinding implements Unbinder {
    private MemberSearchActivity target;

    private View toolbarRightTvClickView;

    @UiThread
    public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
        // The decor view is the root, so the whole activity layout is searched and the content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberSearchActivity_ViewBinding(final MemberSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", ClearEditText.class);
        View view;
        // This view has no field; its reference is kept only so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.toolbarRightTv, "method 'onViewClicked'");
        toolbarRightTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MemberSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind see null and throw.
        this.target = null;

        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.searchTv = null;

        // Detaching the listener stops the view from holding a handler that references the
        // activity.
        toolbarRightTvClickView.setOnClickListener(null);
        toolbarRightTvClickView = null;
    }
}
