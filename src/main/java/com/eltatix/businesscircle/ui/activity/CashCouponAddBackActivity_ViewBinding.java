/*
 * Binds the coupon color screen's fields to their views and routes three click targets to its
 * onViewClicked. The two-argument constructor looks up each view by id under the given root and
 * throws when one is absent or of the wrong type. It keeps the clickable views so that unbind can
 * detach their listeners. unbind nulls every field it set and clears those listeners; a second
 * call throws because target is already null.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.DividerView;
import com.xiaozhiguang.views.TagTextView;

public class CashCouponAddBackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private CashCouponAddBackActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it, as are the two views below.
   */
  private View toolbarBackView;

  private View couponLinRulesView;

  private View couponAddNextView;

  public CashCouponAddBackActivity_ViewBinding(CashCouponAddBackActivity target) {
    // Uses the window's decor view as root, so it finds views only once the activity's content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CashCouponAddBackActivity_ViewBinding(final CashCouponAddBackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.coupon_bg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'coupon_bg'", RelativeLayout.class);
    target.states_get = Utils.findRequiredViewAsType(source, R.id.states_get, "field 'states_get'", LinearLayout.class);
    target.states_money = Utils.findRequiredViewAsType(source, R.id.states_money, "field 'states_money'", AppCompatTextView.class);
    target.states_time = Utils.findRequiredViewAsType(source, R.id.states_time, "field 'states_time'", AppCompatTextView.class);
    target.states_ = Utils.findRequiredViewAsType(source, R.id.states_, "field 'states_'", AppCompatTextView.class);
    target.slogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'slogan'", TextView.class);
    target.fullReduction = Utils.findRequiredViewAsType(source, R.id.fullReduction, "field 'fullReduction'", TextView.class);
    target.executionStatus = Utils.findRequiredViewAsType(source, R.id.executionStatus, "field 'executionStatus'", TextView.class);
    target.colorTitle = Utils.findRequiredViewAsType(source, R.id.colorTitle, "field 'colorTitle'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", DividerView.class);
    target.states_title = Utils.findRequiredViewAsType(source, R.id.states_title, "field 'states_title'", TagTextView.class);
    target.mCoupon1 = Utils.findRequiredViewAsType(source, R.id.coupon_1, "field 'mCoupon1'", AppCompatRadioButton.class);
    target.mCoupon2 = Utils.findRequiredViewAsType(source, R.id.coupon_2, "field 'mCoupon2'", AppCompatRadioButton.class);
    target.mCoupon3 = Utils.findRequiredViewAsType(source, R.id.coupon_3, "field 'mCoupon3'", AppCompatRadioButton.class);
    target.mCoupon4 = Utils.findRequiredViewAsType(source, R.id.coupon_4, "field 'mCoupon4'", AppCompatRadioButton.class);
    target.mCoupon5 = Utils.findRequiredViewAsType(source, R.id.coupon_5, "field 'mCoupon5'", AppCompatRadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // The third argument names the bound method in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // Debounced listener; the activity still applies its own fast-click check inside
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_lin_rules, "method 'onViewClicked'");
    couponLinRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    CashCouponAddBackActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.coupon_bg = null;
    target.states_get = null;
    target.states_money = null;
    target.states_time = null;
    target.states_ = null;
    target.slogan = null;
    target.fullReduction = null;
    target.executionStatus = null;
    target.colorTitle = null;
    target.line = null;
    target.states_title = null;
    target.mCoupon1 = null;
    target.mCoupon2 = null;
    target.mCoupon3 = null;
    target.mCoupon4 = null;
    target.mCoupon5 = null;
    target.radio_group = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    couponLinRulesView.setOnClickListener(null);
    couponLinRulesView = null;
    couponAddNextView.setOnClickListener(null);
    couponAddNextView = null;
  }
}
