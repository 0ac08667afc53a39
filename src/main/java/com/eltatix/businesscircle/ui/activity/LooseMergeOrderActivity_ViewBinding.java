/*
 * Assigns LooseMergeOrderActivity's toolbar, list and refresh fields from a root view and sends
 * toolbarBack clicks to onViewClicked. The one-argument constructor uses the window's decor view,
 * so it needs the content view to be set already. unbind clears the fields and the listener once;
 * a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LooseMergeOrderActivity_ViewBinding implements Unbinder {
  private LooseMergeOrderActivity target;

  /**
   * Kept so unbind can remove the click listener set on toolbarBack.
   */
  private View view7f0907a7;

  public LooseMergeOrderActivity_ViewBinding(LooseMergeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LooseMergeOrderActivity_ViewBinding(final LooseMergeOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // toolbarBack is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LooseMergeOrderActivity target = this.target;
    // target is nulled before the fields so that any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Clearing the listener stops the view from keeping the activity reachable through it.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
