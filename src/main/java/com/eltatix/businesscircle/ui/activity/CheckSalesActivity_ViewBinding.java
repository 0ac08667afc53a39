/*
 * Binds CheckSalesActivity's annotated view fields by looking up their ids under a root view. It
 * also routes clicks on the back button and the toolbar's right text to onViewClicked. unbind
 * reverses all of this, nulling the fields and detaching the listeners; it may be called only once
 * per binding.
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

public class CheckSalesActivity_ViewBinding implements Unbinder {
  private CheckSalesActivity target;

  /**
   * Kept so unbind can detach the click listener; the back button is not a field on the activity.
   */
  private View toolbarRightTvView;
  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root for every id lookup.
   */
  public CheckSalesActivity_ViewBinding(CheckSalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSalesActivity_ViewBinding(final CheckSalesActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The description string names both the field and the handler; ButterKnife puts it in the
    // exception it throws when the id is absent.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // Clicks pass through ButterKnife's DebouncingOnClickListener before reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSalesActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;

    // Detaching the listeners stops the views from keeping a reference to the finished activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
