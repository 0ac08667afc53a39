/*
 * Binds CollectionAccountBalanceDetailsActivity's toolbar title, filter text, expandable list and
 * refresh layout to the activity, and sends clicks on the filter text and back button to
 * onViewClicked(View). The constructor looks up each view by id and attaches debouncing listeners.
 * unbind() clears all four fields and both listeners, and may run only once.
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

public class CollectionAccountBalanceDetailsActivity_ViewBinding implements Unbinder {
  private CollectionAccountBalanceDetailsActivity target;

  /**
   * The clickable views are held here so unbind() can detach their listeners.
   */
  private View view7f0907b0;

  private View view7f0907a7;

  public CollectionAccountBalanceDetailsActivity_ViewBinding(
      CollectionAccountBalanceDetailsActivity target) {
    // Every lookup below uses the activity's decor view as its root.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAccountBalanceDetailsActivity_ViewBinding(
      final CollectionAccountBalanceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Found once, then cast and stored as a field, because the filter text is both a field and a
    // click source.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    view7f0907b0 = view;
    // Debouncing drops fast repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button gets only a listener and no field on the target.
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
    CollectionAccountBalanceDetailsActivity target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mExpandlistView = null;
    target.refreshLayout = null;

    // Detaching the listeners ends their hold on the activity through the captured target.
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
