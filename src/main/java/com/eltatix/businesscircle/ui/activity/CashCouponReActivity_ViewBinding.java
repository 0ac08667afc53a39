/*
 * Binds six fields of CashCouponReActivity to views under a source view and routes clicks on the
 * toolbar back view to the activity's onViewClicked. unbind nulls the fields, detaches the
 * listener and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashCouponReActivity_ViewBinding implements Unbinder {
  private CashCouponReActivity target;

  /**
   * Kept so unbind can remove the click listener from the back view.
   */
  private View view7f0901ae;

  @UiThread
  public CashCouponReActivity_ViewBinding(CashCouponReActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponReActivity_ViewBinding(CashCouponReActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // noDataView is declared as a plain View, so findRequiredView is used without a type check. It
    // throws only if the id is missing.
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0901ae = view;
    // Butter Knife's debouncing listener lets a quick double tap on back call onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashCouponReActivity target = this.target;
    // A second unbind call fails here, because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.radio_group = null;
    target.noDataView = null;

    // Detaching the listener breaks the reference chain from the view back to this binding and the
    // activity.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
  }
}
