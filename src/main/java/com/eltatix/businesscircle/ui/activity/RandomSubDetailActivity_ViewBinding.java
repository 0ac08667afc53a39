/*
 * Binds RandomSubDetailActivity's toolbar, list, refresh layout and empty view to its fields.
 * Clicks on the toolbar's right text view and back view go to onViewClicked through debounced
 * listeners. Those two clickable views are kept in fields so that unbind can remove their
 * listeners before dropping every reference, and a second unbind call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RandomSubDetailActivity_ViewBinding implements Unbinder {
  private RandomSubDetailActivity target;

  private View view7f0907b0;

  private View view7f0907a7;

  @UiThread
  public RandomSubDetailActivity_ViewBinding(RandomSubDetailActivity target) {
    // Searches from the decor view, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSubDetailActivity_ViewBinding(final RandomSubDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // toolbarRightTv is both a field and a click target, so it is found as a plain View and then
    // cast, letting one reference serve both roles; castView throws if it is not an
    // AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // noDataView is declared as a plain View, so no cast is needed.
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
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
  @CallSuper
  public void unbind() {
    RandomSubDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;

    // Listeners are detached before the references are cleared, because after that the views can
    // no longer be reached.
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
