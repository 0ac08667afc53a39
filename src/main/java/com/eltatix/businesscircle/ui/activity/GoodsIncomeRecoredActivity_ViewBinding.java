/*
 * Binds the views of GoodsIncomeRecoredActivity from a root view into its fields and sends
 * back-button clicks to onViewClicked through a Butterknife debouncing listener. unbind undoes
 * this by clearing the fields and the listener. The one-argument constructor searches the window's
 * decor view, so the layout must already be set on the activity. unbind may run only once per
 * binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsIncomeRecoredActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; a null value marks the binding as already cleared.
   */
  private GoodsIncomeRecoredActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View toolbarBackView;

  public GoodsIncomeRecoredActivity_ViewBinding(GoodsIncomeRecoredActivity target) {
    // The decor view is the root of the window, so every required id must already be inflated
    // there or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsIncomeRecoredActivity_ViewBinding(final GoodsIncomeRecoredActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // Rapid repeat taps are filtered by the debouncing base class before they reach the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsIncomeRecoredActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target was set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
