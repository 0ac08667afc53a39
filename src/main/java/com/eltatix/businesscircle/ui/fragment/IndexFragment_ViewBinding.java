/*
 * Connects IndexFragment to its inflated layout. The constructor fills twenty-two view fields by
 * id and routes ten clickable views to the fragment's single onViewClicked(View); unbind() clears
 * both sets. Six of the clicked views also fill a typed field. The other four (mssage_center_view,
 * real_time_bill_tv, business_report_tv, call_center_image) exist only as listener holders here.
 * Each clicked view is kept in its own field so unbind can take its listener off, and unbind works
 * exactly once.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CircleImageView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the @BindView fields of IndexFragment and routes its @OnClick ids to the annotated method.
 * A missing id or a view of another type throws as soon as the binding is created.
 */
public class IndexFragment_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a second unbind fails at once with IllegalStateException rather
   * than clearing the fragment's fields twice.
   */
  private IndexFragment target;

  /**
   * This and the nine view fields below hold a clicked view only so that unbind can remove its
   * listener; nothing else in this class reads them.
   */
  private View viewBusinessReportChart;

  private View viewToolbarScanImage;

  private View viewToolbarBillImage;

  private View viewToolbarChartImage;

  private View viewToolbarAddImage;

  private View viewToolbarCenterLayout;

  private View viewMssageCenterView;

  private View viewRealTimeBillTv;

  private View viewBusinessReportTv;

  private View viewCallCenterImage;

  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text is the description used in the error when the lookup fails, naming the
    // fragment field the id belongs to.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarHeadImage = Utils.findRequiredViewAsType(source, R.id.toolbar_head_image, "field 'toolbarHeadImage'", CircleImageView.class);
    target.mAccountBookView = Utils.findRequiredViewAsType(source, R.id.mAccountBookView, "field 'mAccountBookView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The line chart is both a typed field and a click target: one lookup, then castView checks
    // the type, so a view with this id that is not a LineChart fails here.
    view = Utils.findRequiredView(source, R.id.business_report_chart, "field 'businessReportChart' and method 'onViewClicked'");
    target.businessReportChart = Utils.castView(view, R.id.business_report_chart, "field 'businessReportChart'", LineChart.class);
    viewBusinessReportChart = view;
    // Every click in this class goes through a debouncing listener, so a second click that lands
    // before the main thread re-enables clicks is ignored, even on a different bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by the listener, so the fragment
        // stays reachable through this view until unbind removes the listener.
        target.onViewClicked(p0);
      }
    });
    target.todayTurnoverTv = Utils.findRequiredViewAsType(source, R.id.today_turnover_tv, "field 'todayTurnoverTv'", AppCompatTextView.class);
    target.totalTransactionTv = Utils.findRequiredViewAsType(source, R.id.total_transaction_tv, "field 'totalTransactionTv'", AppCompatTextView.class);
    target.totalCustomerTv = Utils.findRequiredViewAsType(source, R.id.total_customer_tv, "field 'totalCustomerTv'", AppCompatTextView.class);
    // message1Tv, message2Tv, message1Tv1 and message2Tv1 are four separate ids, and all four must
    // exist in the layout.
    target.message1Tv = Utils.findRequiredViewAsType(source, R.id.message1_tv, "field 'message1Tv'", AppCompatTextView.class);
    target.message2Tv = Utils.findRequiredViewAsType(source, R.id.message2_tv, "field 'message2Tv'", AppCompatTextView.class);
    target.message1Tv1 = Utils.findRequiredViewAsType(source, R.id.message1_tv1, "field 'message1Tv1'", AppCompatTextView.class);
    target.message2Tv1 = Utils.findRequiredViewAsType(source, R.id.message2_tv1, "field 'message2Tv1'", AppCompatTextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_scan_image, "field 'toolbarScanImage' and method 'onViewClicked'");
    target.toolbarScanImage = Utils.castView(view, R.id.toolbar_scan_image, "field 'toolbarScanImage'", AppCompatImageView.class);
    viewToolbarScanImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_bill_image, "field 'toolbarBillImage' and method 'onViewClicked'");
    target.toolbarBillImage = Utils.castView(view, R.id.toolbar_bill_image, "field 'toolbarBillImage'", AppCompatImageView.class);
    viewToolbarBillImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_chart_image, "field 'toolbarChartImage' and method 'onViewClicked'");
    target.toolbarChartImage = Utils.castView(view, R.id.toolbar_chart_image, "field 'toolbarChartImage'", AppCompatImageView.class);
    viewToolbarChartImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_add_image, "field 'toolbarAddImage' and method 'onViewClicked'");
    target.toolbarAddImage = Utils.castView(view, R.id.toolbar_add_image, "field 'toolbarAddImage'", AppCompatImageView.class);
    viewToolbarAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The click sits on the layout itself; toolbarShopnameTv and toolbarShopMoreImage, bound next,
    // get no listener of their own.
    view = Utils.findRequiredView(source, R.id.toolbar_center_layout, "field 'toolbarCenterLayout' and method 'onViewClicked'");
    target.toolbarCenterLayout = Utils.castView(view, R.id.toolbar_center_layout, "field 'toolbarCenterLayout'", LinearLayout.class);
    viewToolbarCenterLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarShopnameTv = Utils.findRequiredViewAsType(source, R.id.toolbar_shopname_tv, "field 'toolbarShopnameTv'", AppCompatTextView.class);
    target.toolbarShopMoreImage = Utils.findRequiredViewAsType(source, R.id.toolbar_shop_more_image, "field 'toolbarShopMoreImage'", AppCompatImageView.class);
    // The description names only the method because these four views have no field in the
    // fragment, so the lookup checks that the id exists but not the view's type.
    view = Utils.findRequiredView(source, R.id.mssage_center_view, "method 'onViewClicked'");
    viewMssageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.real_time_bill_tv, "method 'onViewClicked'");
    viewRealTimeBillTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_report_tv, "method 'onViewClicked'");
    viewBusinessReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the ten click bindings. Adding another clickable id means adding a view field here,
    // a listener, and a matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.call_center_image, "method 'onViewClicked'");
    viewCallCenterImage = view;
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
    IndexFragment target = this.target;
    // Checked before anything is nulled, so a repeated call changes nothing and only throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment, which can outlive its view, stops holding the old views;
    // reading any of them after unbind gives null.
    target.toolbar = null;
    target.toolbarHeadImage = null;
    target.mAccountBookView = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.appbarLayout = null;
    target.businessReportChart = null;
    target.todayTurnoverTv = null;
    target.totalTransactionTv = null;
    target.totalCustomerTv = null;
    target.message1Tv = null;
    target.message2Tv = null;
    target.message1Tv1 = null;
    target.message2Tv1 = null;
    target.topLayout = null;
    target.toolbarScanImage = null;
    target.toolbarBillImage = null;
    target.toolbarChartImage = null;
    target.toolbarAddImage = null;
    target.toolbarCenterLayout = null;
    target.toolbarShopnameTv = null;
    target.toolbarShopMoreImage = null;

    // Each clicked view drops its listener, which holds the fragment, and then its reference here;
    // the four views without fragment fields can only be reached this way.
    viewBusinessReportChart.setOnClickListener(null);
    viewBusinessReportChart = null;
    viewToolbarScanImage.setOnClickListener(null);
    viewToolbarScanImage = null;
    viewToolbarBillImage.setOnClickListener(null);
    viewToolbarBillImage = null;
    viewToolbarChartImage.setOnClickListener(null);
    viewToolbarChartImage = null;
    viewToolbarAddImage.setOnClickListener(null);
    viewToolbarAddImage = null;
    viewToolbarCenterLayout.setOnClickListener(null);
    viewToolbarCenterLayout = null;
    viewMssageCenterView.setOnClickListener(null);
    viewMssageCenterView = null;
    viewRealTimeBillTv.setOnClickListener(null);
    viewRealTimeBillTv = null;
    viewBusinessReportTv.setOnClickListener(null);
    viewBusinessReportTv = null;
    viewCallCenterImage.setOnClickListener(null);
    viewCallCenterImage = null;
  }
}
