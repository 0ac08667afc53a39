/*
 * Binds the details screen's title, expandable list and refresh layout to the activity's fields.
 * The back button gets a debounced listener that calls the activity's no-argument onViewClicked().
 * unbind() clears the fields and removes that listener, and throws IllegalStateException if called
 * again.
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

public class AdvertMasterDetailsActivity_ViewBinding implements Unbinder {
  private AdvertMasterDetailsActivity target;

  /**
   * The back button has no field on the activity, so this is the only reference unbind() can use
   * to detach its listener.
   */
  private View view7f0907a7;

  public AdvertMasterDetailsActivity_ViewBinding(AdvertMasterDetailsActivity target) {
    // Searches the window's decor view, so the content view must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertMasterDetailsActivity_ViewBinding(final AdvertMasterDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The lookup throws if toolbarBack is missing; the quoted text names the method in that error.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdvertMasterDetailsActivity target = this.target;
    // Clearing target after copying it makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mExpandlistView = null;
    target.refreshLayout = null;

    // The listener captures the activity, so it is removed before the reference is dropped.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
