/*
 * Connects a StoreToolsTypeActivity to its layout: the constructor fills the toolbarTitle and
 * mRecyclerView fields from the view tree and routes taps on toolbarBack to onViewClicked().
 * unbind() clears those fields and the listener, and a second unbind() throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class StoreToolsTypeActivity_ViewBinding implements Unbinder {
  private StoreToolsTypeActivity target;

  /**
   * Held only so unbind() can detach the click listener from the back view.
   */
  private View toolbarBackView;

  @UiThread
  public StoreToolsTypeActivity_ViewBinding(StoreToolsTypeActivity target) {
    // Without an explicit root, the lookup starts at the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreToolsTypeActivity_ViewBinding(StoreToolsTypeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener drops repeat taps that arrive before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StoreToolsTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
