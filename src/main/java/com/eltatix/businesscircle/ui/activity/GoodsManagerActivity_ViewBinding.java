/*
 * Wires the views of a GoodsManagerActivity layout into that activity's fields and routes clicks
 * on twelve of them to its single onViewClicked(View) method. The constructor looks up each
 * required view by id and casts it to the field's type. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind() reverses this: it detaches
 * the target, nulls every bound field on the activity and removes each stored listener. The
 * constructor must run after the activity's content view is set, and unbind() may be called only
 * once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, which is how a second unbind()
   * call is detected.
   */
  private GoodsManagerActivity target;

  /**
   * Each view7f… field holds one clickable view so that unbind() can remove the listener set on
   * it; the twelve fields match the twelve setOnClickListener calls in the constructor.
   */
  private View view7f0907a7;

  private View view7f090741;

  private View view7f0905ae;

  private View view7f0902aa;

  private View view7f0901ed;

  private View view7f090348;

  private View view7f090314;

  private View view7f09050a;

  private View view7f090952;

  private View view7f090955;

  private View view7f0906c6;

  private View view7f0901b6;

  /**
   * Binds against the window's decor view, so the lookup covers the whole window; it only succeeds
   * once setContentView has put the layout in place, otherwise the first required lookup fails.
   */
  public GoodsManagerActivity_ViewBinding(GoodsManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup goes through Utils.findRequiredView or findRequiredViewAsType, which throw
   * IllegalStateException naming the field when the id is absent or the view has another type. A
   * layout change that drops or retypes one of these views therefore fails here at bind time
   * rather than later with a null field.
   */
  public GoodsManagerActivity_ViewBinding(final GoodsManagerActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once and then cast, so the same View
    // object serves the field, the stored reference for unbind() and the listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    view7f0907a7 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, and doClick passes the clicked view on; onViewClicked must tell all twelve sources
    // apart by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handler are found and typed in one call and need no stored view
    // for unbind().
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.sucess_review_icon = Utils.findRequiredViewAsType(source, R.id.sucess_review_icon, "field 'sucess_review_icon'", ImageView.class);
    target.sucess_review_msg_count = Utils.findRequiredViewAsType(source, R.id.sucess_review_msg_count, "field 'sucess_review_msg_count'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.sucess_review_view, "field 'sucess_review_view' and method 'onViewClicked'");
    target.sucess_review_view = Utils.castView(view, R.id.sucess_review_view, "field 'sucess_review_view'", RelativeLayout.class);
    view7f090741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pending_review_icon = Utils.findRequiredViewAsType(source, R.id.pending_review_icon, "field 'pending_review_icon'", ImageView.class);
    target.pending_review_msg_count = Utils.findRequiredViewAsType(source, R.id.pending_review_msg_count, "field 'pending_review_msg_count'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.pending_review_view, "field 'pending_review_view' and method 'onViewClicked'");
    target.pending_review_view = Utils.castView(view, R.id.pending_review_view, "field 'pending_review_view'", RelativeLayout.class);
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fail_review_icon = Utils.findRequiredViewAsType(source, R.id.fail_review_icon, "field 'fail_review_icon'", ImageView.class);
    target.fail_review_msg_count = Utils.findRequiredViewAsType(source, R.id.fail_review_msg_count, "field 'fail_review_msg_count'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.fail_review_view, "field 'fail_review_view' and method 'onViewClicked'");
    target.fail_review_view = Utils.castView(view, R.id.fail_review_view, "field 'fail_review_view'", RelativeLayout.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupon_add_image, "field 'coupon_add_image' and method 'onViewClicked'");
    // The floating button is cast to the app's MovableFloatingActionButton; if the layout puts
    // another class at this id, the type check throws.
    target.coupon_add_image = Utils.castView(view, R.id.coupon_add_image, "field 'coupon_add_image'", MovableFloatingActionButton.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Field names and ids differ from here on (mTotalIncome comes from total_income); the quoted
    // description names the field, so any error message refers to mTotalIncome.
    target.mTotalIncome = Utils.findRequiredViewAsType(source, R.id.total_income, "field 'mTotalIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.income_record, "field 'mIncomeRecord' and method 'onViewClicked'");
    target.mIncomeRecord = Utils.castView(view, R.id.income_record, "field 'mIncomeRecord'", TextView.class);
    view7f090348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWaitIncome = Utils.findRequiredViewAsType(source, R.id.wait_income, "field 'mWaitIncome'", TextView.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'mOrderNumber'", TextView.class);
    target.mWaitRushNum = Utils.findRequiredViewAsType(source, R.id.wait_rush_num, "field 'mWaitRushNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hot_more, "field 'mHotMore' and method 'onViewClicked'");
    target.mHotMore = Utils.castView(view, R.id.hot_more, "field 'mHotMore'", TextView.class);
    view7f090314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotShop = Utils.findRequiredViewAsType(source, R.id.hot_shop, "field 'mHotShop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'mMore' and method 'onViewClicked'");
    target.mMore = Utils.castView(view, R.id.more, "field 'mMore'", TextView.class);
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHotGoodsView = Utils.findRequiredViewAsType(source, R.id.hot_goods_view, "field 'mHotGoodsView'", LinearLayout.class);
    // Only the wait-shipped row has a count text bound; the wait_used, shipped and completion rows
    // bind just their clickable container.
    target.mWaitShippedMsgCount = Utils.findRequiredViewAsType(source, R.id.wait_shipped_msg_count, "field 'mWaitShippedMsgCount'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.wait_shipped_view, "field 'mWaitShippedView' and method 'onViewClicked'");
    target.mWaitShippedView = Utils.castView(view, R.id.wait_shipped_view, "field 'mWaitShippedView'", RelativeLayout.class);
    view7f090952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_used_view, "field 'mWaitUsedView' and method 'onViewClicked'");
    target.mWaitUsedView = Utils.castView(view, R.id.wait_used_view, "field 'mWaitUsedView'", RelativeLayout.class);
    view7f090955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipped_view, "field 'mShippedView' and method 'onViewClicked'");
    target.mShippedView = Utils.castView(view, R.id.shipped_view, "field 'mShippedView'", RelativeLayout.class);
    view7f0906c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.completion_view, "field 'mCompletionView' and method 'onViewClicked'");
    target.mCompletionView = Utils.castView(view, R.id.completion_view, "field 'mCompletionView'", RelativeLayout.class);
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view tree; code in the
    // activity that reads these fields after unbind() sees null.
    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.toolbarRightTv = null;
    target.sucess_review_icon = null;
    target.sucess_review_msg_count = null;
    target.sucess_review_view = null;
    target.pending_review_icon = null;
    target.pending_review_msg_count = null;
    target.pending_review_view = null;
    target.fail_review_icon = null;
    target.fail_review_msg_count = null;
    target.fail_review_view = null;
    target.mRecyclerView = null;
    target.coupon_add_image = null;
    target.refreshLayout = null;
    target.mTotalIncome = null;
    target.mIncomeRecord = null;
    target.mWaitIncome = null;
    target.mOrderNumber = null;
    target.mWaitRushNum = null;
    target.mHotMore = null;
    target.mHotShop = null;
    target.mMore = null;
    target.mHotGoodsView = null;
    target.mWaitShippedMsgCount = null;
    target.mWaitShippedView = null;
    target.mWaitUsedView = null;
    target.mShippedView = null;
    target.mCompletionView = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity as target; the stored view reference is then dropped as well.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f090741.setOnClickListener(null);
    view7f090741 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f090348.setOnClickListener(null);
    view7f090348 = null;
    view7f090314.setOnClickListener(null);
    view7f090314 = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f090952.setOnClickListener(null);
    view7f090952 = null;
    view7f090955.setOnClickListener(null);
    view7f090955 = null;
    view7f0906c6.setOnClickListener(null);
    view7f0906c6 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
