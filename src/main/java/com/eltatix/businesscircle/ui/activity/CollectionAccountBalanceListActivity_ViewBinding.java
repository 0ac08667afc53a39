/*
 * Binds CollectionAccountBalanceListActivity's toolbar title, RecyclerView and refresh layout to
 * the activity, and sends back-button clicks to its no-argument onViewClicked(). unbind() clears
 * those fields and the listener once.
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

public class CollectionAccountBalanceListActivity_ViewBinding implements Unbinder {
  private CollectionAccountBalanceListActivity target;

  /**
   * Kept so unbind() can detach the back button's listener.
   */
  private View view7f0907a7;

  public CollectionAccountBalanceListActivity_ViewBinding(
      CollectionAccountBalanceListActivity target) {
    // Lookups start at the decor view, the root of the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAccountBalanceListActivity_ViewBinding(
      final CollectionAccountBalanceListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button is found only to attach a listener; it gets no field on the target.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionAccountBalanceListActivity target = this.target;
    // Throws if bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Detaching the listener releases its reference to the activity.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
