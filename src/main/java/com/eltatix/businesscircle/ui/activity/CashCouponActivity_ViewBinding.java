/*
 * Binds the coupon activity's views and clicks through Butter Knife. The constructor looks up each
 * view by id under the source root and assigns it to the activity's fields. For the three
 * clickable views it attaches debouncing listeners that forward to onViewClicked, keeping its own
 * reference to each. unbind clears the fields and the listeners and can run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CashCouponActivity target;

  /**
   * These view references are kept only so that unbind can remove their listeners.
   */
  private View toolbarRightTv;

  private View coupon_add_image;

  private View toolbarBack;

  /**
   * When no source is given, the window's decor view is used as the root for every lookup.
   */
  public CashCouponActivity_ViewBinding(CashCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CashCouponActivity_ViewBinding(final CashCouponActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is missing, and the description string is used in that
    // error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTv = view;
    // Butter Knife's debouncing listener drops clicks that come too close together before
    // forwarding to onViewClicked, which applies its own fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // noDataView is bound as a plain View, so no cast is needed.
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    target.addDataView = Utils.findRequiredViewAsType(source, R.id.add, "field 'addDataView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_add_image, "field 'coupon_add_image' and method 'onViewClicked'");
    target.coupon_add_image = Utils.castView(view, R.id.coupon_add_image, "field 'coupon_add_image'", MovableFloatingActionButton.class);
    coupon_add_image = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack has a method binding only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CashCouponActivity target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.addDataView = null;
    target.coupon_add_image = null;

    // Detaches the listeners so the views no longer refer to the activity after it is unbound.
    toolbarRightTv.setOnClickListener(null);
    toolbarRightTv = null;
    coupon_add_image.setOnClickListener(null);
    coupon_add_image = null;
    toolbarBack.setOnClickListener(null);
    toolbarBack = null;
  }
}
