/*
 * Connects FlowMasterFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields, and hooks three views to the fragment's single
 * onViewClicked(View); unbind() undoes both. The three clicked views are also kept here, because
 * one of them has no fragment field and the listeners must be cleared from the views themselves.
 * The constructor needs the layout to exist already, and unbind works once only.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.LoopViewPager;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of FlowMasterFragment and routes its @OnClick ids to the annotated
 * method. A missing id or a view of another type throws as soon as the binding is created.
 */
public class FlowMasterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a second unbind call finds null and throws instead of
   * touching the fragment again.
   */
  private FlowMasterFragment target;

  private View viewWithdrawalCashBtn;

  private View viewDetailsBtn;

  /**
   * The only reference to the advert management view, since the fragment has no field for it;
   * without this, unbind could not remove its listener.
   */
  private View viewAdvertManagementTv;

  public FlowMasterFragment_ViewBinding(final FlowMasterFragment target, View source) {
    this.target = target;

    View view;
    target.totalAdvertTv = Utils.findRequiredViewAsType(source, R.id.total_advert_tv, "field 'totalAdvertTv'", AppCompatTextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LoopViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", CircleIndicator.class);
    target.commissionAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.commission_account_balance_tv, "field 'commissionAccountBalanceTv'", AppCompatTextView.class);
    // Looked up as a plain View first, so the same reference serves both the typed field and the
    // click listener; the quoted text names both the field and the method, so a failed lookup
    // reports both.
    view = Utils.findRequiredView(source, R.id.withdrawal_cash_btn, "field 'withdrawalCashBtn' and method 'onViewClicked'");
    target.withdrawalCashBtn = Utils.castView(view, R.id.withdrawal_cash_btn, "field 'withdrawalCashBtn'", MaterialButton.class);
    viewWithdrawalCashBtn = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread
    // re-enables clicks after the previous one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views call the same method, so the View passed in is the only thing that tells
        // them apart.
        target.onViewClicked(p0);
      }
    });
    target.totalProfitAllTv = Utils.findRequiredViewAsType(source, R.id.total_profit_all_tv, "field 'totalProfitAllTv'", AppCompatTextView.class);
    target.totalProfitMonthTv = Utils.findRequiredViewAsType(source, R.id.total_profit_month_tv, "field 'totalProfitMonthTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsBtn' and method 'onViewClicked'");
    target.detailsBtn = Utils.castView(view, R.id.details_btn, "field 'detailsBtn'", MaterialButton.class);
    viewDetailsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbar_layout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbar_layout'", AppBarLayout.class);
    // Bound for the click only, with no castView, because no fragment field is typed as this view.
    view = Utils.findRequiredView(source, R.id.advert_management_tv, "method 'onViewClicked'");
    viewAdvertManagementTv = view;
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
    FlowMasterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalAdvertTv = null;
    target.bannerLayout = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.commissionAccountBalanceTv = null;
    target.withdrawalCashBtn = null;
    target.totalProfitAllTv = null;
    target.totalProfitMonthTv = null;
    target.detailsBtn = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.appbar_layout = null;

    // Listeners are removed because each one holds the fragment; clearing only the field
    // references would leave the views pointing back at it.
    viewWithdrawalCashBtn.setOnClickListener(null);
    viewWithdrawalCashBtn = null;
    viewDetailsBtn.setOnClickListener(null);
    viewDetailsBtn = null;
    viewAdvertManagementTv.setOnClickListener(null);
    viewAdvertManagementTv = null;
  }
}
