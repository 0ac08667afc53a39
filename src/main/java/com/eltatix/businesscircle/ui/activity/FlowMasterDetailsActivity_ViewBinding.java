/*
 * Connects FlowMasterDetailsActivity's three view fields and its back-button click to views found
 * under a root view, and undoes all of it in unbind.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlowMasterDetailsActivity_ViewBinding implements Unbinder {
  private FlowMasterDetailsActivity target;

  private View view7f0907a7;

  public FlowMasterDetailsActivity_ViewBinding(FlowMasterDetailsActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FlowMasterDetailsActivity_ViewBinding(FlowMasterDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong type fails when the binding is built rather
    // than later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    // Kept so unbind can remove its listener.
    view7f0907a7 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FlowMasterDetailsActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mExpandlistView = null;
    target.refreshLayout = null;

    // Detaching the listener stops the view from referring back to the activity.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
