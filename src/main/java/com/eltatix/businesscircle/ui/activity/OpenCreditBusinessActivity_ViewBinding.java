/*
 * Connects OpenCreditBusinessActivity to its layout: the constructor looks up the title, list and
 * refresh layout by id into the activity's fields, and gives the back view a debounced click
 * listener that calls the no-argument onViewClicked. unbind clears those fields and the listener,
 * and throws IllegalStateException if it is called a second time.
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

public class OpenCreditBusinessActivity_ViewBinding implements Unbinder {
  private OpenCreditBusinessActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewToolbarBack;

  @UiThread
  public OpenCreditBusinessActivity_ViewBinding(OpenCreditBusinessActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCreditBusinessActivity_ViewBinding(final OpenCreditBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view is of another type; the quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on because onViewClicked here takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenCreditBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind fails at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the back view from keeping the activity reachable.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
