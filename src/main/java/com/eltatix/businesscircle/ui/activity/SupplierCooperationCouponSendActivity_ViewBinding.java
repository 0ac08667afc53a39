/*
 * Connects the coupon-send activity's fields and back button to the views in its layout, and
 * undoes that. The one-argument constructor uses the window's decor view as the root for the
 * lookups. The two-argument constructor fills toolbarTitle and couponRecyclerView and routes
 * toolbarBack clicks to onViewClicked through a debouncing listener. unbind clears all of these,
 * and a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class SupplierCooperationCouponSendActivity_ViewBinding implements Unbinder {
  private SupplierCooperationCouponSendActivity target;

  private View toolbarBackView;

  public SupplierCooperationCouponSendActivity_ViewBinding(
      SupplierCooperationCouponSendActivity target) {
    // The decor view only holds these ids after setContentView, so binding earlier makes the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierCooperationCouponSendActivity_ViewBinding(
      final SupplierCooperationCouponSendActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.couponRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponRecyclerView, "field 'couponRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener from the same view later.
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
    SupplierCooperationCouponSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails at the check above instead of
    // running twice.
    this.target = null;

    target.toolbarTitle = null;
    target.couponRecyclerView = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
