/*
 * Connects CashCouponAddActivity to its layout. The constructor finds each required view under a
 * root view and writes it into the activity's fields. It also attaches listeners that forward back
 * and next taps to onViewClicked. unbind undoes all of this and may run only once per instance.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CashCouponAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which marks the bindings as cleared.
   */
  private CashCouponAddActivity target;

  /**
   * Views kept here so unbind can detach the click listeners it installed.
   */
  private View toolbarBackView;
  private View couponAddNextView;

  public CashCouponAddActivity_ViewBinding(CashCouponAddActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CashCouponAddActivity_ViewBinding(final CashCouponAddActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cashMoney, "field 'cashMoney'", AppCompatTextView.class);
    target.cashCount = Utils.findRequiredViewAsType(source, R.id.cashCount, "field 'cashCount'", AppCompatTextView.class);
    target.everyoneDayCount = Utils.findRequiredViewAsType(source, R.id.everyoneDayCount, "field 'everyoneDayCount'", AppCompatTextView.class);
    target.everyoneChangeCount = Utils.findRequiredViewAsType(source, R.id.everyoneChangeCount, "field 'everyoneChangeCount'", AppCompatTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both ids route to the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.coupon_add_next, "method 'onViewClicked'");
    couponAddNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashCouponAddActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.cashMoney = null;
    target.cashCount = null;
    target.everyoneDayCount = null;
    target.everyoneChangeCount = null;
    target.remark = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    couponAddNextView.setOnClickListener(null);
    couponAddNextView = null;
  }
}
