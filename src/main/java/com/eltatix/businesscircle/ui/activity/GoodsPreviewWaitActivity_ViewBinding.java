/*
 * Connects GoodsPreviewWaitActivity to its views. The constructor finds the toolbar back button,
 * title, list and refresh layout by id under the given root, assigns them to the activity's fields
 * and sends back-button clicks to onViewClicked. The one-argument form uses the window's decor
 * view as the root. unbind() clears those fields and the click listener so the binding stops
 * holding the activity, and it throws if called twice. Unlike the approved screen's binding, this
 * one binds no radio group.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsPreviewWaitActivity_ViewBinding implements Unbinder {
  private GoodsPreviewWaitActivity target;

  private View toolbarBackView;

  @UiThread
  public GoodsPreviewWaitActivity_ViewBinding(GoodsPreviewWaitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPreviewWaitActivity_ViewBinding(final GoodsPreviewWaitActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no toolbarBack view. The view is also kept so unbind() can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, then
    // calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPreviewWaitActivity target = this.target;
    // Guards against a second unbind(), since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Detaches the click listener, whose anonymous class captures the activity, before dropping
    // the view reference.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
