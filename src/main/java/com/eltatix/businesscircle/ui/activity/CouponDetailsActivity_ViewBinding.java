/*
 * Implements ButterKnife's Unbinder for CouponDetailsActivity. The constructor looks up each view
 * by id under a root view and assigns it to the matching activity field, and unbind clears those
 * fields again. The two-argument constructor does the work. The one-argument form uses the
 * activity window's decor view as the root, so it must run after the content view is set, or the
 * lookups fail. Each binding object serves one activity instance and can be unbound only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CouponDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private CouponDetailsActivity target;

  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponDetailsActivity_ViewBinding(CouponDetailsActivity target, View source) {
    this.target = target;

    target.mCashMoney = Utils.findRequiredViewAsType(source, R.id.cash_money, "field 'mCashMoney'", TextView.class);
    target.mMchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mMchName'", TextView.class);
    target.mUserCouponState = Utils.findRequiredViewAsType(source, R.id.userCouponState, "field 'mUserCouponState'", TextView.class);
    target.mCouponNum = Utils.findRequiredViewAsType(source, R.id.coupon_num, "field 'mCouponNum'", TextView.class);
    target.mOrderAmount = Utils.findRequiredViewAsType(source, R.id.orderAmount, "field 'mOrderAmount'", TextView.class);
    target.mOrderAmountView = Utils.findRequiredViewAsType(source, R.id.orderAmountView, "field 'mOrderAmountView'", LinearLayout.class);
    target.mDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'mDiscountedPrice'", TextView.class);
    target.mDiscountedPriceView = Utils.findRequiredViewAsType(source, R.id.discountedPriceView, "field 'mDiscountedPriceView'", LinearLayout.class);
    target.mTheAmountActuallyPaid = Utils.findRequiredViewAsType(source, R.id.theAmountActuallyPaid, "field 'mTheAmountActuallyPaid'", TextView.class);
    target.mTheAmountActuallyPaidView = Utils.findRequiredViewAsType(source, R.id.theAmountActuallyPaidView, "field 'mTheAmountActuallyPaidView'", LinearLayout.class);
    target.mUsageTime = Utils.findRequiredViewAsType(source, R.id.usageTime, "field 'mUsageTime'", TextView.class);
    target.mUsageTimeView = Utils.findRequiredViewAsType(source, R.id.usageTimeView, "field 'mUsageTimeView'", LinearLayout.class);
    target.mUsageDetailsView = Utils.findRequiredViewAsType(source, R.id.usageDetailsView, "field 'mUsageDetailsView'", LinearLayout.class);
    target.mCouponTypeTitle = Utils.findRequiredViewAsType(source, R.id.couponTypeTitle, "field 'mCouponTypeTitle'", TextView.class);
    target.mCouponTypeContent = Utils.findRequiredViewAsType(source, R.id.couponTypeContent, "field 'mCouponTypeContent'", TextView.class);
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.username, "field 'mUsername'", TextView.class);
    target.mCouponType = Utils.findRequiredViewAsType(source, R.id.couponType, "field 'mCouponType'", LinearLayout.class);
    target.mValidityPeriod = Utils.findRequiredViewAsType(source, R.id.validityPeriod, "field 'mValidityPeriod'", TextView.class);
    target.mValidityPeriodView = Utils.findRequiredViewAsType(source, R.id.validityPeriodView, "field 'mValidityPeriodView'", LinearLayout.class);
    target.mTaskMoney = Utils.findRequiredViewAsType(source, R.id.taskMoney, "field 'mTaskMoney'", TextView.class);
    target.mTaskMoneyLin = Utils.findRequiredViewAsType(source, R.id.taskMoney_lin, "field 'mTaskMoneyLin'", LinearLayout.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'mCreateTime'", TextView.class);
    target.mCreateTimeLin = Utils.findRequiredViewAsType(source, R.id.createTime_lin, "field 'mCreateTimeLin'", LinearLayout.class);
    target.mRemark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'mRemark'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
  }

  /**
   * Drops every view reference held by the activity so that the views are not kept alive through
   * it after unbinding.
   */
  @Override
  public void unbind() {
    CouponDetailsActivity target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so the binding lets go of the activity while the local
    // copy is still used to null each view field.
    this.target = null;

    target.mCashMoney = null;
    target.mMchName = null;
    target.mUserCouponState = null;
    target.mCouponNum = null;
    target.mOrderAmount = null;
    target.mOrderAmountView = null;
    target.mDiscountedPrice = null;
    target.mDiscountedPriceView = null;
    target.mTheAmountActuallyPaid = null;
    target.mTheAmountActuallyPaidView = null;
    target.mUsageTime = null;
    target.mUsageTimeView = null;
    target.mUsageDetailsView = null;
    target.mCouponTypeTitle = null;
    target.mCouponTypeContent = null;
    target.mUsername = null;
    target.mCouponType = null;
    target.mValidityPeriod = null;
    target.mValidityPeriodView = null;
    target.mTaskMoney = null;
    target.mTaskMoneyLin = null;
    target.mCreateTime = null;
    target.mCreateTimeLin = null;
    target.mRemark = null;
    target.toolbarTitle = null;
    target.toolbarBack = null;
  }
}
