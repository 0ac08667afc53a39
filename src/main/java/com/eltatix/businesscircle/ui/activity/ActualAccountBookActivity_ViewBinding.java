/*
 * Links ActualAccountBookActivity's annotated fields to views found by id under a source view.
 * Clicks on the filter text, the shop title row and the back button go to onViewClicked through
 * DebouncingOnClickListener. The one-argument constructor uses the activity window's decor view as
 * that source. unbind clears the fields and listeners and may run only once.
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

public class ActualAccountBookActivity_ViewBinding implements Unbinder {
    private ActualAccountBookActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view1615;

    private View view9f5;

    private View view1602;

    public ActualAccountBookActivity_ViewBinding(ActualAccountBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActualAccountBookActivity_ViewBinding(final ActualAccountBookActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing from the layout.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
        View view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
        target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
        view1615 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view1 = Utils.findRequiredView(source, R.id.lin_title, "field 'lin_title' and method 'onViewClicked'");
        target.lin_title = Utils.castView(view1, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
        view9f5 = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", AppCompatTextView.class);
        // The back button has no field, so this reference is the only one kept to it.
        View view2 = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
        view1602 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActualAccountBookActivity target = this.target;
        // A second call to unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views.
        target.toolbarTitle = null;
        target.toolbarRightTv = null;
        target.mExpandlistView = null;
        target.refreshLayout = null;
        target.lin_title = null;
        target.tv_store = null;

        // The listeners are removed so these views no longer call into the activity.
        view1615.setOnClickListener(null);
        view1615 = null;
        view9f5.setOnClickListener(null);
        view9f5 = null;
        view1602.setOnClickListener(null);
        view1602 = null;
    }
}
