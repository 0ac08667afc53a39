/*
 * Binds a BankCardSelectedActivity's toolbar views, list and refresh layout to its fields, and
 * sends clicks on the toolbar right text and the back button to the activity's onViewClicked. The
 * constructor must run after the layout is inflated, since each view is looked up by id and a
 * missing one throws. unbind reverses the wiring and can run only once.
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

public class BankCardSelectedActivity_ViewBinding implements Unbinder {
  private BankCardSelectedActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the target's own field is
   * cleared separately.
   */
  private View view7f0907b0;

  private View view7f0907a7;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public BankCardSelectedActivity_ViewBinding(BankCardSelectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardSelectedActivity_ViewBinding(final BankCardSelectedActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when this id is not found in
    // the layout.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // toolbarBack is bound for its click only, so no field is set on the target for it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardSelectedActivity target = this.target;
    // Clearing target on the first call makes any later unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRightTv = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity, which they capture
    // through the final target parameter.
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
