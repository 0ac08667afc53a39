/*
 * Binds the report screen's views to fields of a BusinessReportFormsActivity, wires two click
 * handlers, and later clears them again. The constructor looks up each required view by id inside
 * a source view, which is the window decor view by default, checks its type and stores it on the
 * target. The date row and the toolbar back button both send debounced clicks to the activity's
 * onViewClicked. Call unbind once after construction: it nulls every bound field and detaches both
 * listeners, and a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.EventNestedScrollView;

public class BusinessReportFormsActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private BusinessReportFormsActivity target;

  /**
   * Kept so unbind can remove the click listeners; the activity has no field for the back button,
   * so toolbarBackView is the only reference this class holds to it.
   */
  private View dateLayoutView;
  private View toolbarBackView;

  /**
   * Binds against the activity's whole window, so the activity's layout must already be set,
   * otherwise the required lookups below fail.
   */
  public BusinessReportFormsActivity_ViewBinding(BusinessReportFormsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessReportFormsActivity_ViewBinding(final BusinessReportFormsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from source or the view is of
    // another class; the quoted string only names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.m_tablayout, "field 'mTablayout'", TabLayout.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    // The date row needs both a field and a listener, so the lookup and the cast are split:
    // findRequiredView fetches the plain View, and castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.date_layout, "field 'dateLayout' and method 'onViewClicked'");
    target.dateLayout = Utils.castView(view, R.id.date_layout, "field 'dateLayout'", LinearLayout.class);
    dateLayoutView = view;
    // DebouncingOnClickListener suppresses further taps that arrive in quick succession, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same handler with the clicked view, so onViewClicked has to tell
        // the date row and the back button apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    target.totalAmountTv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'totalAmountTv'", AppCompatTextView.class);
    target.transactionCountTv = Utils.findRequiredViewAsType(source, R.id.transaction_count_tv, "field 'transactionCountTv'", AppCompatTextView.class);
    target.customersCountTv = Utils.findRequiredViewAsType(source, R.id.customers_count_tv, "field 'customersCountTv'", AppCompatTextView.class);
    target.incomeTrendRb = Utils.findRequiredViewAsType(source, R.id.income_trend_rb, "field 'incomeTrendRb'", AppCompatRadioButton.class);
    target.incomeComparisonRb = Utils.findRequiredViewAsType(source, R.id.income_comparison_rb, "field 'incomeComparisonRb'", AppCompatRadioButton.class);
    target.paymentMethodRb = Utils.findRequiredViewAsType(source, R.id.payment_method_rb, "field 'paymentMethodRb'", AppCompatRadioButton.class);
    target.customersCountRb = Utils.findRequiredViewAsType(source, R.id.customers_count_rb, "field 'customersCountRb'", AppCompatRadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", EventNestedScrollView.class);
    target.horizontalScrollview = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollview, "field 'horizontalScrollview'", HorizontalScrollView.class);
    target.incomeTrendDescribeTv1 = Utils.findRequiredViewAsType(source, R.id.income_trend_describe_tv1, "field 'incomeTrendDescribeTv1'", AppCompatTextView.class);
    target.incomeTrendDescribeTv2 = Utils.findRequiredViewAsType(source, R.id.income_trend_describe_tv2, "field 'incomeTrendDescribeTv2'", AppCompatTextView.class);
    target.incomeTrendChart = Utils.findRequiredViewAsType(source, R.id.income_trend_chart, "field 'incomeTrendChart'", LineChart.class);
    target.incomeCompareDescribeTv1 = Utils.findRequiredViewAsType(source, R.id.income_compare_describe_tv1, "field 'incomeCompareDescribeTv1'", AppCompatTextView.class);
    target.incomeCompareDescribeTv2 = Utils.findRequiredViewAsType(source, R.id.income_compare_describe_tv2, "field 'incomeCompareDescribeTv2'", AppCompatTextView.class);
    target.incomeCompareDescribeImage = Utils.findRequiredViewAsType(source, R.id.income_compare_describe_image, "field 'incomeCompareDescribeImage'", AppCompatImageView.class);
    target.incomeCompareChart = Utils.findRequiredViewAsType(source, R.id.income_compare_chart, "field 'incomeCompareChart'", BarChart.class);
    target.paymentMethodChart = Utils.findRequiredViewAsType(source, R.id.payment_method_chart, "field 'paymentMethodChart'", PieChart.class);
    target.customerCountDescribeTv1 = Utils.findRequiredViewAsType(source, R.id.customer_count_describe_tv1, "field 'customerCountDescribeTv1'", AppCompatTextView.class);
    target.customerCountDescribeTv2 = Utils.findRequiredViewAsType(source, R.id.customer_count_describe_tv2, "field 'customerCountDescribeTv2'", AppCompatTextView.class);
    target.customerCountDescribeImage = Utils.findRequiredViewAsType(source, R.id.customer_count_describe_image, "field 'customerCountDescribeImage'", AppCompatImageView.class);
    target.customerCountChart = Utils.findRequiredViewAsType(source, R.id.customer_count_chart, "field 'customerCountChart'", BarChart.class);
    // The back button is looked up only to attach its listener; its description names a method
    // rather than a field because nothing on the activity stores it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local and the field is cleared before the views are released, so
    // a repeated unbind fails the null check and throws instead of running twice.
    BusinessReportFormsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that touches these view fields sees null.
    target.toolbarTitle = null;
    target.mTablayout = null;
    target.dateTv = null;
    target.dateLayout = null;
    target.totalAmountTv = null;
    target.transactionCountTv = null;
    target.customersCountTv = null;
    target.incomeTrendRb = null;
    target.incomeComparisonRb = null;
    target.paymentMethodRb = null;
    target.customersCountRb = null;
    target.radiogroup = null;
    target.scrollview = null;
    target.horizontalScrollview = null;
    target.incomeTrendDescribeTv1 = null;
    target.incomeTrendDescribeTv2 = null;
    target.incomeTrendChart = null;
    target.incomeCompareDescribeTv1 = null;
    target.incomeCompareDescribeTv2 = null;
    target.incomeCompareDescribeImage = null;
    target.incomeCompareChart = null;
    target.paymentMethodChart = null;
    target.customerCountDescribeTv1 = null;
    target.customerCountDescribeTv2 = null;
    target.customerCountDescribeImage = null;
    target.customerCountChart = null;

    // Listeners are detached before the stored views are dropped, because these two fields are the
    // only way this class can reach those views, and removing the listeners ends their callbacks
    // into the target.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
