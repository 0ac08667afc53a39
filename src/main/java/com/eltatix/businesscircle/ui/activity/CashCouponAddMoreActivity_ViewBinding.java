/*
 * Binds a CashCouponAddMoreActivity's view fields to views found under a source view and routes
 * four clickable views to the activity's onViewClicked. unbind undoes all of this. The constructor
 * looks up each required view by id and writes it straight into the activity's fields, so the
 * layout must already be inflated. A missing id or a wrong view type makes the Butter Knife lookup
 * throw. The four clickable views are kept in fields so that unbind can detach their listeners.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CashCouponAddMoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Null means the bindings were already cleared, which is what
   * unbind's guard checks.
   */
  private CashCouponAddMoreActivity target;

  /**
   * Each view that gets a click listener is kept here so unbind can remove that listener. The four
   * fields hold the back, start-time, end-time and next views in binding order.
   */
  private View view7f0901ae;

  private View view7f0900c0;

  private View view7f0900c2;

  private View view7f090320;

  @UiThread
  public CashCouponAddMoreActivity_ViewBinding(CashCouponAddMoreActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity window.
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashCouponAddMoreActivity_ViewBinding(CashCouponAddMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mListOfTags = Utils.findRequiredViewAsType(source, R.id.listOfTags, "field 'mListOfTags'", RecyclerView.class);
    target.mCustomCouponName = Utils.findRequiredViewAsType(source, R.id.customCouponName, "field 'mCustomCouponName'", AppCompatEditText.class);
    target.mCustomCouponNameView = Utils.findRequiredViewAsType(source, R.id.customCouponNameView, "field 'mCustomCouponNameView'", LinearLayout.class);
    target.mCustomTagline = Utils.findRequiredViewAsType(source, R.id.customTagline, "field 'mCustomTagline'", AppCompatEditText.class);
    target.mCustomTaglineView = Utils.findRequiredViewAsType(source, R.id.customTaglineView, "field 'mCustomTaglineView'", LinearLayout.class);
    target.mFullAmount = Utils.findRequiredViewAsType(source, R.id.fullAmount, "field 'mFullAmount'", AppCompatEditText.class);
    target.mReducedAmount = Utils.findRequiredViewAsType(source, R.id.reducedAmount, "field 'mReducedAmount'", AppCompatEditText.class);
    target.mAmountView = Utils.findRequiredViewAsType(source, R.id.AmountView, "field 'mAmountView'", LinearLayout.class);
    target.mFullReductionView = Utils.findRequiredViewAsType(source, R.id.fullReductionView, "field 'mFullReductionView'", LinearLayout.class);
    target.mSlogan = Utils.findRequiredViewAsType(source, R.id.slogan, "field 'mSlogan'", AppCompatTextView.class);
    target.mNumberOfCoupons = Utils.findRequiredViewAsType(source, R.id.numberOfCoupons, "field 'mNumberOfCoupons'", AppCompatTextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    target.cashMoney = Utils.findRequiredViewAsType(source, R.id.cashMoney, "field 'cashMoney'", AppCompatEditText.class);
    target.cashCount = Utils.findRequiredViewAsType(source, R.id.cashCount, "field 'cashCount'", AppCompatEditText.class);
    target.everyoneDayCount = Utils.findRequiredViewAsType(source, R.id.everyoneDayCount, "field 'everyoneDayCount'", AppCompatEditText.class);
    target.everyoneChangeCount = Utils.findRequiredViewAsType(source, R.id.everyoneChangeCount, "field 'everyoneChangeCount'", AppCompatEditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatEditText.class);
    // The local view is reused as a scratch variable for each of the four click bindings.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0901ae = view;
    // Butter Knife's DebouncingOnClickListener ignores further clicks until its re-enable post
    // runs on the main thread. A quick double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views call the same method, so the activity must tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    view7f0900c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_add_next, "method 'onViewClicked'");
    view7f090320 = view;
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
    CashCouponAddMoreActivity target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later call fails the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views. Activity code that touches
    // them after unbind sees null.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mListOfTags = null;
    target.mCustomCouponName = null;
    target.mCustomCouponNameView = null;
    target.mCustomTagline = null;
    target.mCustomTaglineView = null;
    target.mFullAmount = null;
    target.mReducedAmount = null;
    target.mAmountView = null;
    target.mFullReductionView = null;
    target.mSlogan = null;
    target.mNumberOfCoupons = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.cashMoney = null;
    target.cashCount = null;
    target.everyoneDayCount = null;
    target.everyoneChangeCount = null;
    target.remark = null;

    // Removing the listener breaks the reference chain from the view back to this binding and the
    // activity.
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f0900c2.setOnClickListener(null);
    view7f0900c2 = null;
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
  }
}
