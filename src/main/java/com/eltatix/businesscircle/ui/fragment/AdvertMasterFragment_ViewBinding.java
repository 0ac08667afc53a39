/*
 * Copies views from an inflated layout into fields of an AdvertMasterFragment and sends clicks on
 * four of them to its onViewClicked method; unbind undoes all of this. The constructor looks up
 * each view by id and fails at once with a message naming the field if the id is missing or the
 * view has the wrong type. It keeps the four clickable views in private fields so that unbind can
 * remove their listeners later. unbind may run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.LoopViewPager;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertMasterFragment_ViewBinding implements Unbinder {
  private AdvertMasterFragment target;

  /**
   * Kept only so unbind can remove the click listener. The typed fragment field rechargeBtn is set
   * to null separately.
   */
  private View rechargeBtnView;

  private View detailsBtnView;

  private View advertManagementTvView;

  /**
   * This is the only reference to the toolbar image, because no fragment field receives it.
   * Without it, unbind could not remove its listener.
   */
  private View toolbarRightImgView;

  public AdvertMasterFragment_ViewBinding(final AdvertMasterFragment target, View source) {
    this.target = target;

    View view;
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.bannerLayout, "field 'bannerLayout'", FrameLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", LoopViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", CircleIndicator.class);
    target.marketingAccountBalanceTv = Utils.findRequiredViewAsType(source, R.id.marketing_account_balance_tv, "field 'marketingAccountBalanceTv'", AppCompatTextView.class);
    // The raw view is found first and cast in a second step, because the same view object is
    // needed for the typed field and for the listener. The description names both the field and
    // the method, so a missing-id error points at both.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", MaterialButton.class);
    rechargeBtnView = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so onViewClicked
    // is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this one handler. The fragment must tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsBtn' and method 'onViewClicked'");
    target.detailsBtn = Utils.castView(view, R.id.details_btn, "field 'detailsBtn'", MaterialButton.class);
    detailsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advert_management_tv, "field 'advertManagementTv' and method 'onViewClicked'");
    target.advertManagementTv = Utils.castView(view, R.id.advert_management_tv, "field 'advertManagementTv'", AppCompatTextView.class);
    advertManagementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalAdvertCountTv = Utils.findRequiredViewAsType(source, R.id.total_advert_count_tv, "field 'totalAdvertCountTv'", AppCompatTextView.class);
    target.totalCPMcountTv = Utils.findRequiredViewAsType(source, R.id.total_cpm_count_tv, "field 'totalCPMcountTv'", AppCompatTextView.class);
    target.totalCPCcountTv = Utils.findRequiredViewAsType(source, R.id.total_cpc_count_tv, "field 'totalCPCcountTv'", AppCompatTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.day7Rb = Utils.findRequiredViewAsType(source, R.id.day7_rb, "field 'day7Rb'", AppCompatRadioButton.class);
    target.day14Rb = Utils.findRequiredViewAsType(source, R.id.day14_rb, "field 'day14Rb'", AppCompatRadioButton.class);
    target.day30Rb = Utils.findRequiredViewAsType(source, R.id.day30_rb, "field 'day30Rb'", AppCompatRadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.effectAnalysisChart = Utils.findRequiredViewAsType(source, R.id.effect_analysis_chart, "field 'effectAnalysisChart'", LineChart.class);
    // Only a click listener is bound here; no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "method 'onViewClicked'");
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is set to null, which makes the guard work: a
    // second unbind finds null and throws instead of clearing fields twice.
    AdvertMasterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to views that are no longer
    // shown. Any later use of these fields in the fragment fails with NullPointerException instead
    // of touching stale views.
    target.bannerLayout = null;
    target.mViewPager = null;
    target.mIndicator = null;
    target.marketingAccountBalanceTv = null;
    target.rechargeBtn = null;
    target.detailsBtn = null;
    target.advertManagementTv = null;
    target.totalAdvertCountTv = null;
    target.totalCPMcountTv = null;
    target.totalCPCcountTv = null;
    target.refreshLayout = null;
    target.day7Rb = null;
    target.day14Rb = null;
    target.day30Rb = null;
    target.radiogroup = null;
    target.effectAnalysisChart = null;

    // The listeners are removed because each anonymous listener holds target. Leaving them
    // attached would keep the fragment reachable from its views.
    rechargeBtnView.setOnClickListener(null);
    rechargeBtnView = null;
    detailsBtnView.setOnClickListener(null);
    detailsBtnView = null;
    advertManagementTvView.setOnClickListener(null);
    advertManagementTvView = null;
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
  }
}
