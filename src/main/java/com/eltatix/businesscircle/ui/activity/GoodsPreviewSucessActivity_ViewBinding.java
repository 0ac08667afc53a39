/*
 * Connects GoodsPreviewSucessActivity to its views. The constructor finds the toolbar back button,
 * title, list, refresh layout and radio group by id under the given root view, stores them in the
 * activity's fields, and sends back-button clicks to onViewClicked. The one-argument constructor
 * uses the activity's window decor view as that root. unbind() reverses this by clearing the
 * fields and the click listener so the binding no longer holds the activity or its views, and it
 * may be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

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

public class GoodsPreviewSucessActivity_ViewBinding implements Unbinder {
  private GoodsPreviewSucessActivity target;

  private View toolbarBackView;

  @UiThread
  public GoodsPreviewSucessActivity_ViewBinding(GoodsPreviewSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPreviewSucessActivity_ViewBinding(final GoodsPreviewSucessActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and the message names the
    // field and the method. The view is kept in toolbarBackView so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPreviewSucessActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.radio_group = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
