/*
 * Binds the four views GoodsPreviewFailedActivity uses and sends clicks on toolbarBack, the only
 * clickable one, through a debouncing listener to its onViewClicked(View). unbind() clears the
 * target first, so a second call throws, then nulls the four fields and removes that one listener.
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

/**
 * 审核失败
 */

public class GoodsPreviewFailedActivity_ViewBinding implements Unbinder {
  private GoodsPreviewFailedActivity target;

  /**
   * Holds the toolbarBack view so unbind() can detach its listener after the activity's field has
   * been nulled.
   */
  private View view7f0907a7;

  public GoodsPreviewFailedActivity_ViewBinding(GoodsPreviewFailedActivity target) {
    // Uses the window's decor view, so it must run after setContentView; a missing id makes the
    // required lookup throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsPreviewFailedActivity_ViewBinding(final GoodsPreviewFailedActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    view7f0907a7 = view;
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
  public void unbind() {
    GoodsPreviewFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
