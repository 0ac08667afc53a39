/*
 * Binds the receipts activity's title, list, empty view and refresh layout by view id, and sends
 * back-button taps to its onViewClicked. unbind clears each of these fields and removes the click
 * listener.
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

public class ReceiptsReceivedActivity_ViewBinding implements Unbinder {
  private ReceiptsReceivedActivity target;

  /**
   * Holds the back-button view so unbind can remove its listener.
   */
  private View view7f0907a7;

  /**
   * Searches the activity's window decor view for every bound id.
   */
  public ReceiptsReceivedActivity_ViewBinding(ReceiptsReceivedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptsReceivedActivity_ViewBinding(final ReceiptsReceivedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout or the view has the
    // wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    // The debouncing listener drops rapid repeat taps before onViewClicked runs, and onViewClicked
    // then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptsReceivedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mExpandlistView = null;
    target.lin_empty = null;
    target.refreshLayout = null;

    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
