/*
 * Connects ShopManagementActivity's annotated fields and its click handler to views in the layout,
 * and later releases them. The constructor looks up each id under a root view and fails if a view
 * is missing. It assigns the four fields and routes both toolbar clicks through a debouncing
 * listener into onViewClicked. The two click views are kept so unbind can detach their listeners.
 * unbind can run only once.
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

public class ShopManagementActivity_ViewBinding implements Unbinder {
  private ShopManagementActivity target;

  private View toolbarRightImgView;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  public ShopManagementActivity_ViewBinding(ShopManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopManagementActivity_ViewBinding(final ShopManagementActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // toolbarRightImg is both a field and a click source, so the view is found once, cast for the
    // field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // toolbarBack has a click binding but no field.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopManagementActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
