/*
 * Binds the eleven annotated view fields of ExchangeRecordFilterActivity to views found under a
 * root view, and clears them again in unbind. No listeners are set here; the activity wires its
 * own clicks in initData after binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ExchangeRecordFilterActivity_ViewBinding implements Unbinder {
  private ExchangeRecordFilterActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs.
   */
  public ExchangeRecordFilterActivity_ViewBinding(ExchangeRecordFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required. A view that is missing from the layout, or has a different class,
   * throws here with the quoted field name in the message.
   */
  public ExchangeRecordFilterActivity_ViewBinding(ExchangeRecordFilterActivity target, View source) {
    this.target = target;

    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'mToolbarRightTv'", AppCompatTextView.class);
    target.mCouponStatusRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponStatusRecyclerView, "field 'mCouponStatusRecyclerView'", RecyclerView.class);
    target.mCouponTypeRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponTypeRecyclerView, "field 'mCouponTypeRecyclerView'", RecyclerView.class);
    target.mStartTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'mStartTimeTv'", AppCompatTextView.class);
    target.mStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'mStartTimeLayout'", LinearLayout.class);
    target.mEndTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'mEndTimeTv'", AppCompatTextView.class);
    target.mEndTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'mEndTimeLayout'", LinearLayout.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.timeView, "field 'mTimeView'", LinearLayout.class);
    target.mCouponAddNext = Utils.findRequiredViewAsType(source, R.id.coupon_add_next, "field 'mCouponAddNext'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ExchangeRecordFilterActivity target = this.target;
    // Single use: target is cleared before the fields, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Nothing else needs
    // detaching because this binding set no listeners.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mCouponStatusRecyclerView = null;
    target.mCouponTypeRecyclerView = null;
    target.mStartTimeTv = null;
    target.mStartTimeLayout = null;
    target.mEndTimeTv = null;
    target.mEndTimeLayout = null;
    target.mTimeView = null;
    target.mCouponAddNext = null;
  }
}
