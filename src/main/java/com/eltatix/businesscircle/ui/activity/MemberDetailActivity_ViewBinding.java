/*
 * Connects MemberDetailActivity to its layout in ButterKnife's generated style. The constructor
 * looks up every annotated view in the source view, assigns it to the activity's fields, and
 * attaches debounced click listeners that send the balance, coupon and back views to
 * onViewClicked. It keeps the three clickable views so that unbind can remove their listeners.
 * unbind then clears every field it set and may be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MemberDetailActivity_ViewBinding implements Unbinder {
  private MemberDetailActivity target;

  /**
   * The clickable views are held here, apart from the activity fields, so that unbind can detach
   * their listeners. toolbarBack has no field on the activity at all.
   */
  private View balanceViewClick;

  private View couponCountViewClick;

  private View toolbarBackClick;

  @UiThread
  public MemberDetailActivity_ViewBinding(MemberDetailActivity target) {
    // With only an activity given, the window's decor view is used as the root to search, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberDetailActivity_ViewBinding(final MemberDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has the wrong type. A layout
    // that does not match therefore fails at bind time, not later with a null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.couponCount = Utils.findRequiredViewAsType(source, R.id.couponCount, "field 'couponCount'", TextView.class);
    target.cumulativeRPAmount = Utils.findRequiredViewAsType(source, R.id.cumulativeRPAmount, "field 'cumulativeRPAmount'", TextView.class);
    target.cumulativeConsumeAmount = Utils.findRequiredViewAsType(source, R.id.cumulativeConsumeAmount, "field 'cumulativeConsumeAmount'", TextView.class);
    target.cumulativeConsumeCount = Utils.findRequiredViewAsType(source, R.id.cumulativeConsumeCount, "field 'cumulativeConsumeCount'", TextView.class);
    target.cumulativeRechargeAmount = Utils.findRequiredViewAsType(source, R.id.cumulativeRechargeAmount, "field 'cumulativeRechargeAmount'", TextView.class);
    target.cumulativePresentAmount = Utils.findRequiredViewAsType(source, R.id.cumulativePresentAmount, "field 'cumulativePresentAmount'", TextView.class);
    target.cumulativeRechargeCount = Utils.findRequiredViewAsType(source, R.id.cumulativeRechargeCount, "field 'cumulativeRechargeCount'", TextView.class);
    // The view is looked up once and then used for both the field cast and the click listener. The
    // description string names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.balanceView, "field 'balanceView' and method 'onViewClicked'");
    target.balanceView = Utils.castView(view, R.id.balanceView, "field 'balanceView'", LinearLayout.class);
    balanceViewClick = view;
    // The DebouncingOnClickListener drops clicks that follow too closely after one it has just
    // handled, on top of the activity's own SingleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponCountView, "field 'couponCountView' and method 'onViewClicked'");
    target.couponCountView = Utils.castView(view, R.id.couponCountView, "field 'couponCountView'", LinearLayout.class);
    couponCountViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is needed only for its click, so it gets a listener but is never assigned to
    // a field.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClick = view;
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
    MemberDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a call made during the teardown also sees
    // the bindings as gone.
    this.target = null;

    target.toolbarTitle = null;
    target.header = null;
    target.nickName = null;
    target.phone = null;
    target.balance = null;
    target.couponCount = null;
    target.cumulativeRPAmount = null;
    target.cumulativeConsumeAmount = null;
    target.cumulativeConsumeCount = null;
    target.cumulativeRechargeAmount = null;
    target.cumulativePresentAmount = null;
    target.cumulativeRechargeCount = null;
    target.balanceView = null;
    target.couponCountView = null;

    // The listeners are detached from the stored views, so the views no longer hold anonymous
    // listeners that reference the activity.
    balanceViewClick.setOnClickListener(null);
    balanceViewClick = null;
    couponCountViewClick.setOnClickListener(null);
    couponCountViewClick = null;
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
  }
}
