/*
 * Shows a merchant's sales report for one day, week or month: summary totals, an income-trend line
 * chart, bar charts comparing the last two periods for income and for customers, and a
 * payment-method pie chart. The period comes either from a MessageCenterModel passed in the
 * launching intent (initData) or from a sticky BackPageEvent (backPageEvent). Both paths seed
 * sYear/sMonth/sDay and sReportType through setTime, then build the tabs, and selecting a tab asks
 * the presenter for data. The success callback fills the charts, then sets model to null and
 * resets the date to today, so later tab switches use the current period. A date picker opened
 * from the date row returns through onActivityResult and sends a new request, while the radio
 * buttons and the scroll view keep each other in step.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.model.BusinessReportFormsModel;
import com.eltatix.businesscircle.model.MessageCenterModel;
import com.eltatix.businesscircle.module.contract.BusinessReportFormsContract;
import com.eltatix.businesscircle.module.presenter.BusinessReportFormsPresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MPChartCreator;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.util.chartvalue.IncomeCompareValueFormatter;
import com.eltatix.businesscircle.util.chartvalue.PaymentMothedValueFormatter;
import com.eltatix.businesscircle.widget.EventNestedScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户报表
 */
public class BusinessReportFormsActivity extends BaseMvpActivity<BusinessReportFormsContract.IPresenter> implements BusinessReportFormsContract.IView {
    /**
     * Static, so one value is shared by every instance of this activity and outlives any single
     * one. initData and backPageEvent replace it, setDateLabelText and setTime read it, and
     * obtainBusinessReoprtFormsSuccess sets it to null.
     */
    private static MessageCenterModel model = new MessageCenterModel();
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.m_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.date_tv)
    AppCompatTextView dateTv;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.horizontal_scrollview)
    HorizontalScrollView horizontalScrollview;
    @BindView(R.id.total_amount_tv)
    AppCompatTextView totalAmountTv;
    @BindView(R.id.transaction_count_tv)
    AppCompatTextView transactionCountTv;
    @BindView(R.id.customers_count_tv)
    AppCompatTextView customersCountTv;
    @BindView(R.id.income_trend_rb)
    AppCompatRadioButton incomeTrendRb;
    @BindView(R.id.income_comparison_rb)
    AppCompatRadioButton incomeComparisonRb;
    @BindView(R.id.payment_method_rb)
    AppCompatRadioButton paymentMethodRb;
    @BindView(R.id.customers_count_rb)
    AppCompatRadioButton customersCountRb;
    @BindView(R.id.income_trend_describe_tv1)
    AppCompatTextView incomeTrendDescribeTv1;
    @BindView(R.id.income_trend_describe_tv2)
    AppCompatTextView incomeTrendDescribeTv2;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;
    @BindView(R.id.income_trend_chart)
    LineChart incomeTrendChart;
    @BindView(R.id.income_compare_describe_tv1)
    AppCompatTextView incomeCompareDescribeTv1;
    @BindView(R.id.income_compare_describe_tv2)
    AppCompatTextView incomeCompareDescribeTv2;
    @BindView(R.id.income_compare_describe_image)
    AppCompatImageView incomeCompareDescribeImage;
    @BindView(R.id.income_compare_chart)
    BarChart incomeCompareChart;
    @BindView(R.id.payment_method_chart)
    PieChart paymentMethodChart;
    @BindView(R.id.customer_count_describe_tv1)
    AppCompatTextView customerCountDescribeTv1;
    @BindView(R.id.customer_count_describe_tv2)
    AppCompatTextView customerCountDescribeTv2;
    @BindView(R.id.customer_count_describe_image)
    AppCompatImageView customerCountDescribeImage;
    @BindView(R.id.customer_count_chart)
    BarChart customerCountChart;
    @BindView(R.id.scrollview)
    EventNestedScrollView scrollview;
    /**
     * Scroll offsets of the four report sections, measured in onWindowFocusChanged. Each is a
     * section's top minus the height of the horizontal button bar. They serve as scroll targets
     * for the radio buttons and as band limits in the scroll listener.
     */
    int height1, height2, height3, height4;
    /**
     * The period sent to the presenter. For the week report, sDay holds the week's start day; a
     * month chosen in the picker sets sDay to 1.
     */
    private int sYear, sMonth, sDay;
    /**
     * Chart buffers, filled in pairs of x labels and values. Each update method clears and refills
     * its pair on every response.
     */
    private List<Float> trendData = new ArrayList<>();
    private List<String> xDayValues = new ArrayList<>();
    private List<Float> compareData = new ArrayList<>();
    private List<String> xCompareValues = new ArrayList<>();
    private List<Float> paymentMethodData = new ArrayList<>();
    private List<String> xPaymentMethodData = new ArrayList<>();
    private List<Float> customerData = new ArrayList<>();
    private List<String> xCustomerValues = new ArrayList<>();
    /**
     * Report kind: 1 is day, 2 is week, 3 is month. It always equals the selected tab position
     * plus one, and it decides the label format, the picker to open and the chart arguments.
     */
    private int sReportType = 1;
    /**
     * Window width, read in onWindowFocusChanged and used by setHorizontalViewToCenter to center
     * the checked button.
     */
    int mWidth;
    int heightHorizontalScrollview;
    boolean isFirst = false;
    /**
     * Taken from the BackPageEvent. When it is true and the activity collector holds at most one
     * activity, leaving this screen starts WelcomeActivity before finishing.
     */
    boolean whetherToReturnOffline = false;

    @Override
    protected BusinessReportFormsContract.IPresenter createPresenter() {
        return new BusinessReportFormsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();


    }

    /**
     * Guard that is true while a load started by the intent or an event is pending. It blocks
     * repeated setup in initData and any further events in backPageEvent. The two presenter
     * callbacks clear it, and so does a parse failure in backPageEvent.
     */
    private boolean initializationSuccessful = false;
    /**
     * Merchant id sent with every report request. It stays empty unless a BackPageEvent supplies
     * one through getExt.
     */
    private String mchId = "";
    /**
     * Full setup runs only when the intent carries an EXTRA_MODEL and no load is pending. Charts
     * are styled before any data arrives, and setTime picks the period and report type before the
     * tabs are built, because building the tabs sends the request.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getParcelableExtra("EXTRA_MODEL") != null && !initializationSuccessful) {
            initializationSuccessful = true;
            model = getIntent().getParcelableExtra("EXTRA_MODEL");
            MPChartCreator.createLineChart(incomeTrendChart);
            MPChartCreator.createBarChart(incomeCompareChart);
            MPChartCreator.createPieChart(paymentMethodChart);
            MPChartCreator.createBarChart(customerCountChart);
            // Title is the shop name held by UserInfoUtil followed by the report suffix.
            toolbarTitle.setText(UserInfoUtil.getInstance().getMechantShopName() + "报表");
            setTime();
            // The tab-count check makes sure the listeners and tabs are added only once. The
            // listener is registered before the tabs so that selecting a tab reaches it. Each tab
            // is added selected only when it matches sReportType, which fires onTabSelected and
            // the first request.
            if (mTablayout.getTabCount() < 1) {
                mTablayout.addOnTabSelectedListener(onTabSelectedListener);
                mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_1), 0, sReportType == 1);
                mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_2), 1, sReportType == 2);
                mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_3), 2, sReportType == 3);
                radiogroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
                scrollview.setOnScrollChangedListener(mOnScrollChangedListener);
            }
            XLog.d(String.format("%s年%s月%s日", sYear, sMonth, sDay));
        }
        // Runs on every call, not only the first. It always writes the year-month-day form from
        // the current sYear, sMonth and sDay.
        dateTv.setText(String.format("%s年%s月%s日", sYear, sMonth, sDay));
    }

    /**
     * SingleClickUtil.isFastClick drops rapid repeat taps on the same view before either action
     * runs.
     */
    @OnClick({R.id.date_layout, R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.date_layout:
                if (sReportType == 1) {
                    // The day report uses its own day picker. Week and month both use the general
                    // picker and receive sReportType so it can show the right choices. Both return
                    // through onActivityResult with REQUEST_CODE_DATE_SELECT.
                    JumpUtil.goBusinessReportFormDateScreenDayActivityActivity(this, sReportType, REQUEST_CODE_DATE_SELECT);
                } else {
                    JumpUtil.goBusinessReportFormDateScreenActivity(this, sReportType, REQUEST_CODE_DATE_SELECT);
                }

                break;
            case R.id.toolbarBack:

                // Starts WelcomeActivity first when the screen was opened by an event that asks
                // for it and no other activity is tracked, so leaving the screen does not leave
                // the app with nothing open.
                if (whetherToReturnOffline&&ActivityCollector.getActivitiesCount().size()<=1) {
                    JumpUtil.goActivity(this, WelcomeActivity.class);
                }
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Applies the same return rule as the toolbar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (whetherToReturnOffline&&ActivityCollector.getActivitiesCount().size()<=1) {
            JumpUtil.goActivity(this, WelcomeActivity.class);
        }
        finish();
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // setDateLabelText turns the tab position into sReportType and may move
            // sYear/sMonth/sDay, so it must run before the request reads them.
            setDateLabelText(tab.getPosition());
            presenter.obtainBusinessReoprtForms(sYear, sMonth, sDay, sReportType,mchId);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        // Reselecting the current tab does nothing, so tapping it again does not reload.
        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Loads a report from a sticky event of type 23, 24 or 25. The event's args give the start,
     * end and name, and its ext gives the merchant id. setTime maps the type to report types 1, 2
     * and 3.
     */
    @Override
    protected void backPageEvent(BackPageEvent event) {
        // Events of any other type, and all events while a load is pending, are ignored and left
        // in place.
        if (initializationSuccessful || !(event.getType() == 23 || event.getType() == 24 || event.getType() == 25)) {
            return;
        }
        // Set before parsing so that a second delivery during this one is dropped. It is reset if
        // parsing fails.
        initializationSuccessful = true;
        // Removing the sticky event keeps a later registration from receiving it again.
        EventBusUtil.removeStickyEvent(event);
        Log.d("WDW====", "BackPageEvent");
        MessageCenterModel notice=new MessageCenterModel();
        JSONObject jsonObject = null;
        try {
            // The args are a JSON object with "start", "end" and "name". If parsing fails, the
            // event is dropped and the screen keeps its report, title and merchant.
            jsonObject = new JSONObject(event.getArgs());
            notice.setStart(jsonObject.getString("start"));
            notice.setEnd(jsonObject.getString("end"));
            notice.setName(jsonObject.getString("name"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            initializationSuccessful = false;
            return;
        }
        mchId = event.getExt();
        // Decides whether backing out of this screen should open WelcomeActivity.
        whetherToReturnOffline = event.isBackPageEvent();
        model=notice;
        // A non-zero notice id sends setTime down the branch that reads the dates from the model
        // instead of using today. The voicetype string then picks the report type.
        model.setNoticeId(1);
        model.setVoicetype(String.valueOf(event.getType()));
        model.setMchId(event.getExt());
        toolbarTitle.setText(model.getName() + "报表");
        // The charts are styled again for the new merchant before the request replaces their data.
        MPChartCreator.createLineChart(incomeTrendChart);
        MPChartCreator.createBarChart(incomeCompareChart);
        MPChartCreator.createPieChart(paymentMethodChart);
        MPChartCreator.createBarChart(customerCountChart);
        setTime();
        // When the tabs are created here, their initial selection sends the request. If the tabs
        // already exist, the tab for the report type is selected, which sends the request. When it
        // is already selected, no selection event fires, so the else branch asks the presenter directly.
        if (mTablayout.getTabCount() < 1) {
            mTablayout.addOnTabSelectedListener(onTabSelectedListener);
            mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_1), 0, sReportType == 1);
            mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_2), 1, sReportType == 2);
            mTablayout.addTab(mTablayout.newTab().setText(R.string.business_report_forms_3), 2, sReportType == 3);
            radiogroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
            scrollview.setOnScrollChangedListener(mOnScrollChangedListener);
        } else if (mTablayout.getSelectedTabPosition() != sReportType - 1 && mTablayout.getTabAt(sReportType - 1) != null) {
            mTablayout.getTabAt(sReportType - 1).select();
        } else {
            presenter.obtainBusinessReoprtForms(sYear, sMonth, sDay, sReportType,mchId);
        }
        XLog.d(String.format("%s年%s月%s日", sYear, sMonth, sDay));
    }

    /**
     * Sets sReportType to position plus one and rewrites the date label for that kind. Day and
     * month only format the current sYear/sMonth/sDay; month drops the day. Week may move the date
     * to a week start. Any other position changes nothing.
     */
    private void setDateLabelText(int position) {
        switch (position) {
            case 0:
                sReportType = 1;
                dateTv.setText(String.format("%s年%s月%s日", sYear, sMonth, sDay));
                break;
            case 1:
                sReportType = 2;
                // With no model, the current week comes from DateUtil's week-start and week-end
                // dates. sYear/sMonth/sDay move to the week start, and the label shows the
                // week-of-month number and the start and end as month.day.
                if (EmptyUtil.isEmpty(model)) {
                    String startTime = DateUtil.getFirstDayOfWeekDate();
                    String end = DateUtil.getEndDayOfWeekDate();
                    sYear = DateUtil.getYear(startTime);
                    sMonth = DateUtil.getMonth(startTime);
                    sDay = DateUtil.getDay(startTime);
                    dateTv.setText(String.format("%s年%s月第%s周 %s~%s", sYear, sMonth, DateUtil.getWeekOfMonth(sYear, sMonth, sDay),
                            String.format("%s.%s", DateUtil.getMonth(startTime), DateUtil.getDay(startTime)),
                            String.format("%s.%s", DateUtil.getMonth(end), DateUtil.getDay(end))));
                } else if (!EmptyUtil.isEmpty(model.getTitle()) && !model.getVoicetype().equals("24")) {
                    String startTime = model.getStart();
                    String end = model.getEnd();
                    if (EmptyUtil.isEmpty(model.getStart())) {
                        // An end of at most seven characters is year-month only, so "-01" is
                        // appended to make a full date. The first day of that month is then passed
                        // to DateUtil's week helpers for the start and end.
                        String firstDayOfMonth = DateUtil.getFirstDayDateOfMonth(model.getEnd().length() > 7 ? model.getEnd() : model.getEnd() + "-01");
                        startTime = DateUtil.getFirstDayOfWeek(firstDayOfMonth);
                        end = DateUtil.getLastDayOfWeek(DateUtil.getFirstDayDateOfMonth(model.getEnd().length() > 7 ? model.getEnd() : model.getEnd() + "-01"));
                    }
                    // The fixed substrings assume a "yyyy-MM-dd" prefix: characters 0–3 are the
                    // year, 5–6 the month, 8–9 the day.
                    sYear = Integer.parseInt(startTime.substring(0, 4));
                    sMonth = Integer.parseInt(startTime.substring(5, 7));
                    sDay = Integer.parseInt(startTime.substring(8, 10));
                    dateTv.setText(String.format("%s年%s月第%s周 %s~%s", sYear, sMonth, DateUtil.getWeekOfMonth(sYear, sMonth, sDay),
                                String.format("%s.%s", sMonth, sDay),
                                String.format("%s.%s", Integer.parseInt(end.substring(5, 7)), Integer.parseInt(end.substring(8, 10)))));
                }
                break;
            case 2:
                sReportType = 3;
                dateTv.setText(String.format("%s年%s月", sYear, sMonth));
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the period and report type before the tabs are selected. With no model, or a model
     * with notice id 0, it uses today; only the notice-id-0 case writes a label. Otherwise the end
     * date sets sYear/sMonth/sDay, and the type string picks the report kind. An unknown type
     * keeps the current sReportType and label.
     */
    private void setTime() {
        if (!EmptyUtil.isEmpty(model)) {
            if (model.getNoticeId() == 0) {
                sYear = DateUtil.getYear();
                sMonth = DateUtil.getMonth();
                sDay = DateUtil.getDay();
                dateTv.setText(String.format("%s年%s月%s日", sYear, sMonth, sDay));
            } else {
                // The end must begin with "yyyy-MM-dd"; the same fixed offsets are used below.
                sYear = Integer.parseInt(model.getEnd().substring(0, 4));
                sMonth = Integer.parseInt(model.getEnd().substring(5, 7));
                sDay = Integer.parseInt(model.getEnd().substring(8, 10));
                if (model.getVoicetype().equals("23")) {
                    sReportType = 1;
                    dateTv.setText(String.format("%s年%s月%s日", sYear, sMonth, sDay));
                } else if (model.getVoicetype().equals("24")) {
                    sReportType = 2;
                    String startTime = model.getStart();
                    String end = model.getEnd();
                    // When the start is missing, the week containing the end date is computed by
                    // DateUtil.
                    if (EmptyUtil.isEmpty(model.getStart())) {
                        startTime = DateUtil.getFirstDayOfWeekDate(model.getEnd());
                        end = DateUtil.getEndDayOfWeekDate(model.getEnd());
                    }
                    // For the week report, the stored date is the week start, not the end that was
                    // parsed above.
                    sYear = Integer.parseInt(startTime.substring(0, 4));
                    sMonth = Integer.parseInt(startTime.substring(5, 7));
                    sDay = Integer.parseInt(startTime.substring(8, 10));
                    dateTv.setText(String.format("%s年%s月第%s周 %s~%s", sYear, sMonth, DateUtil.getWeekOfMonth(sYear, sMonth, sDay),
                            String.format("%s.%s", sMonth, sDay),
                            String.format("%s.%s", Integer.parseInt(end.substring(5, 7)), Integer.parseInt(end.substring(8, 10)))));
                } else if (model.getVoicetype().equals("25")) {
                    sReportType = 3;
                    dateTv.setText(String.format("%s年%s月", sYear, sMonth));
                }
            }
        } else {
            sYear = DateUtil.getYear();
            sMonth = DateUtil.getMonth();
            sDay = DateUtil.getDay();
        }
    }

    /**
     * Shared by both pickers so that onActivityResult can recognize their result.
     */
    private final int REQUEST_CODE_DATE_SELECT = 1004;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_report_forms;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Views have their real positions only after layout, so the measurements are taken here, not
     * in initData. They are redone on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mWidth = DisplayUtil.getWindowWidth(this);
        heightHorizontalScrollview = horizontalScrollview.getHeight();
        height1 = incomeTrendDescribeTv1.getTop() - heightHorizontalScrollview;
        height2 = incomeCompareDescribeTv1.getTop() - heightHorizontalScrollview;
        height3 = paymentMethodChart.getTop() - heightHorizontalScrollview;
        height4 = customerCountDescribeTv1.getTop() - heightHorizontalScrollview;
    }

    /**
     * Scrolls the page to the section of the radio button the user tapped, then centers that
     * button in the horizontal bar.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {


        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {

            View radioButton = radioGroup.findViewById(i);
            // Only a pressed button counts as a user tap. The scroll listener checks buttons in
            // code, which also fires this listener, so without this test scrolling would jump the
            // page back to a section top.
            if (!radioButton.isPressed()) {
                return;
            }
            switch (i) {
                case R.id.income_trend_rb:
                    scrollview.scrollTo(0, height1);
                    break;
                case R.id.income_comparison_rb:
                    scrollview.scrollTo(0, height2);
                    break;
                case R.id.payment_method_rb:
                    scrollview.scrollTo(0, height3);
                    break;
                case R.id.customers_count_rb:
                    scrollview.scrollTo(0, height4);
                    break;
                default:
                    break;
            }
            setHorizontalViewToCenter();
        }
    };

    /**
     * Worked example: with mWidth 1080, a checked button 200 wide and left at 900 gives offset 440
     * and a target of 460. The button then sits from 440 to 640 on screen, centered at 540.
     * Targets outside the scroll range are clamped by HorizontalScrollView.
     */
    private void setHorizontalViewToCenter() {

        View radioButton = radiogroup.findViewById(radiogroup.getCheckedRadioButtonId());
        // 将选中的RadioButton放到最中间
        int offset = (mWidth - radioButton.getWidth()) / 2;
        int toScrollX = radioButton.getLeft() - offset;
        horizontalScrollview.smoothScrollTo(toScrollX, 0);
    }

    /**
     * Checks the button for the section in view and recenters the bar on every scroll.
     */
    private EventNestedScrollView.OnScrollChangedListener mOnScrollChangedListener = new EventNestedScrollView.OnScrollChangedListener() {

        @Override
        public void onScrollChanged(NestedScrollView scrollView, int x, int y, int oldx, int oldy) {
            // The bands are 0 to height2 for trend, height2 to height3 for comparison, height3 to
            // height4 for payment method, and height4 and beyond for customers. With height2 800,
            // height3 1600 and height4 2400, y 1700 checks the payment-method button.
            if (y >= 0 && y < height2) {
                incomeTrendRb.setChecked(true);
            } else if (y >= height2 && y < height3) {
                incomeComparisonRb.setChecked(true);
            } else if (y >= height3 && y < height4) {
                paymentMethodRb.setChecked(true);

            } else if (y >= height4) {
                customersCountRb.setChecked(true);
            }else {
                // Reached only for negative y.
                radiogroup.clearCheck();
            }

            setHorizontalViewToCenter();
        }
    };

    /**
     * Fills the summary and the four charts from one response.
     */
    @Override
    public void obtainBusinessReoprtFormsSuccess(BusinessReportFormsModel businessReportFormsModel) {
        // Clearing the guard lets later intents or events start a new load.
        initializationSuccessful = false;
        // The amount is formatted by DecimalFormatUtil, trailing zeros are stripped and the text
        // is drawn at 1.5 times size.
        totalAmountTv.setText(SpannableStringUtils.getBuilder(DateUtil.removeZeros(DecimalFormatUtil.format(businessReportFormsModel.getTradeAmount()))).setProportion(1.5f).create());
        transactionCountTv.setText(String.format("%s", businessReportFormsModel.getTradeCount()));
        customersCountTv.setText(String.format("%s", businessReportFormsModel.getPayerCount()));
        // The chart updates read sReportType, sMonth and sDay, so they must run before the reset
        // below replaces them with today's date.
        updateIncomeTrendChart(businessReportFormsModel.getDateRecords());
        updateIncomeCompareChart(businessReportFormsModel.getLastRecord());
        updatePaymemtMethodChart(businessReportFormsModel.getPayTypeRecords());
        updateCustomerCountChart(businessReportFormsModel.getLastPayer());
        // Every branch does the same thing: model becomes null and the date becomes today. Later
        // tab switches then take the no-model path in setDateLabelText.
        if (EmptyUtil.isEmpty(model)) {
            model = null;
            sYear = DateUtil.getYear();
            sMonth = DateUtil.getMonth();
            sDay = DateUtil.getDay();
        } else {
            if (!EmptyUtil.isEmpty(model.getTitle())) {
                model = null;
                sYear = DateUtil.getYear();
                sMonth = DateUtil.getMonth();
                sDay = DateUtil.getDay();
            } else {
                model = null;
                sYear = DateUtil.getYear();
                sMonth = DateUtil.getMonth();
                sDay = DateUtil.getDay();
            }
        }
    }

    /**
     * Only clears the guard. Charts and labels keep whatever they showed before.
     */
    @Override
    public void obtainBusinessReoprtFormsFail(String error) {
        initializationSuccessful = false;
    }

    /**
     * Fills the trend chart in the order received. It then sorts the list with DateRecordsBean's
     * own ordering and shows its first entry as the peak. Day and month record counts are not
     * limited here.
     */
    private void updateIncomeTrendChart(List<BusinessReportFormsModel.DateRecordsBean> dateRecords) {
        xDayValues.clear();
        trendData.clear();
        for (BusinessReportFormsModel.DateRecordsBean record : dateRecords) {
            xDayValues.add(record.getDateTime());
            trendData.add((float) (record.getAmount()));
        }
        // With fewer than two records, the buffers are refilled but the chart and labels keep
        // their previous content.
        if (dateRecords.size() < 2) {
            return;
        }
        // Each report kind passes its own numeric arguments to setLineChartData. The day report
        // shows only the peak time, while week and month also show its amount.
        switch (sReportType) {
            case 1:
                MPChartCreator.setLineChartData(incomeTrendChart, xDayValues, trendData,
                        4f, 24, Color.rgb(255, 181, 84));
                // Sorting happens after the buffers are copied, so the chart keeps the received
                // order. It reorders the list held by the response model.
                Collections.sort(dateRecords);
                incomeTrendDescribeTv1.setText(String.format("%s月%s日收入最高时间是", sMonth, sDay));
                incomeTrendDescribeTv2.setText(dateRecords.get(0).getDateTime());
                break;
            case 2:
                MPChartCreator.setLineChartData(incomeTrendChart, xDayValues, trendData,
                        1f, 7, Color.rgb(255, 181, 84));
                Collections.sort(dateRecords);
                incomeTrendDescribeTv1.setText(String.format("%s月第%s周收入最高的一天是", sMonth, DateUtil.getWeekOfMonth(sYear, sMonth, sDay)));
                incomeTrendDescribeTv2.setText(String.format("%s %s元", dateRecords.get(0).getDateTime(),
                        DateUtil.removeZeros(DecimalFormatUtil.format(dateRecords.get(0).getAmount()))));
                break;
            case 3:
                MPChartCreator.setLineChartData(incomeTrendChart, xDayValues, trendData,
                        5f, 31, Color.rgb(255, 181, 84));
                Collections.sort(dateRecords);
                incomeTrendDescribeTv1.setText(String.format("%s月收入最高的一天是", sMonth));
                incomeTrendDescribeTv2.setText(String.format("%s %s元", dateRecords.get(0).getDateTime(),
                        DateUtil.removeZeros(DecimalFormatUtil.format(dateRecords.get(0).getAmount()))));
                break;
            default:
                break;
        }
    }

    /**
     * The chart shows every record, but the text compares only the first two. Index 0 is treated
     * as the earlier period and index 1 as the later one.
     */
    private void updateIncomeCompareChart(List<BusinessReportFormsModel.LastRecordBean> lastRecord) {
        xCompareValues.clear();
        compareData.clear();
        for (BusinessReportFormsModel.LastRecordBean record : lastRecord) {
            // For week reports, each x label becomes "month, week N" from the record's date, using
            // DateUtil.getWeekOfMonth. Other kinds use the date string as received.
            if (sReportType == 2) {
                Date parseTimeStringToDate = DateUtil.parseTimeStringToDate(record.getDateTime());
                String startDate = DateUtil.convertDate2String(parseTimeStringToDate, "yyyy-MM-dd HH:mm:ss");
                int DateStartMonth = DateUtil.getMonth(startDate);
                xCompareValues.add(String.format("%s月第%s周", DateStartMonth, DateUtil.getWeekOfMonth(parseTimeStringToDate)));
            } else {
                xCompareValues.add(record.getDateTime());
            }
            compareData.add((float) (record.getAmount()));
        }
        if (lastRecord.size() < 2) {
            return;
        }
        switch (sReportType) {
            case 1:
                MPChartCreator.setBarChartData(incomeCompareChart, xCompareValues, compareData,
                        1f, 24, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_RMB));
                double paramAmount = lastRecord.get(0).getAmount();
                double curAmount = lastRecord.get(1).getAmount();
                // The change is later minus earlier. For example, 900 after 1200 gives -300, shown
                // as a decline of ¥ 300. A change of zero also takes the decline text and icon.
                double growthRate = (curAmount - paramAmount);
                incomeCompareDescribeTv1.setText(String.format("%s比%s %s", lastRecord.get(1).getDateTime(),
                        lastRecord.get(0).getDateTime(), growthRate > 0 ? "增长" : "下降"));
                incomeCompareDescribeTv2.setText(DateUtil.removeZeros(String.format("¥ %s", DecimalFormatUtil.format(Math.abs(growthRate)))));
                incomeCompareDescribeImage.setImageResource(growthRate > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            case 2:
                MPChartCreator.setBarChartData(incomeCompareChart, xCompareValues, compareData,
                        1f, 7, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_RMB));

                double preAmount = lastRecord.get(0).getAmount();
                double nextAmount = lastRecord.get(1).getAmount();

                Date preWeek = DateUtil.parseTimeStringToDate(lastRecord.get(0).getDateTime());
                String preWeekStartDate = DateUtil.convertDate2String(preWeek, "yyyy-MM-dd HH:mm:ss");
                Date nextWeek = DateUtil.parseTimeStringToDate(lastRecord.get(1).getDateTime());
                String nextWeekStartDate = DateUtil.convertDate2String(nextWeek, "yyyy-MM-dd HH:mm:ss");

                double weekGrowthRate = (nextAmount - preAmount);
                incomeCompareDescribeTv1.setText(String.format("%s月第%s周比%s月第%s周 %s",
                        DateUtil.getMonth(nextWeekStartDate), DateUtil.getWeekOfMonth(nextWeek),
                        DateUtil.getMonth(preWeekStartDate), DateUtil.getWeekOfMonth(preWeek),
                        weekGrowthRate > 0 ? "增长" : "下降"));
                incomeCompareDescribeTv2.setText(DateUtil.removeZeros(String.format("¥ %s", DecimalFormatUtil.format(Math.abs(weekGrowthRate)))));
                incomeCompareDescribeImage.setImageResource(weekGrowthRate > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            case 3:
                MPChartCreator.setBarChartData(incomeCompareChart, xCompareValues, compareData,
                        1f, 31, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_RMB));
                double lastMonthAmount = lastRecord.get(0).getAmount();
                double curMonthAmount = lastRecord.get(1).getAmount();
                double growthMonthRate = (curMonthAmount - lastMonthAmount);
                incomeCompareDescribeTv1.setText(String.format("%s月比%s月 %s",
                        lastRecord.get(1).getDateTime(), lastRecord.get(0).getDateTime(),
                        growthMonthRate > 0 ? "增长" : "下降"));
                incomeCompareDescribeTv2.setText(DateUtil.removeZeros(String.format("¥ %s", DecimalFormatUtil.format(Math.abs(growthMonthRate)))));
                incomeCompareDescribeImage.setImageResource(growthMonthRate > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the pie chart from the payment-type records. Values, names and colors are appended
     * together, so a slice's color matches its name by index. Unlike the other charts, it is drawn
     * even when the list is empty.
     */
    private void updatePaymemtMethodChart(List<BusinessReportFormsModel.PayTypeRecordsBean> payTypeRecords) {
        paymentMethodData.clear();
        xPaymentMethodData.clear();
        List<Integer> colors = new ArrayList<>();
        for (BusinessReportFormsModel.PayTypeRecordsBean payType : payTypeRecords) {
            // Types with a zero or negative amount get no slice.
            if (payType.getAmount() <= 0) {
                continue;
            }
            paymentMethodData.add((float) (payType.getAmount()));
            // Pay types 1, 2 and 3 each get a fixed name and color.
            if (payType.getPayType() == 1) {
                colors.add(Color.rgb(81, 191, 146));
                xPaymentMethodData.add("微信");
            } else if (payType.getPayType() == 2) {
                xPaymentMethodData.add("支付宝");
                colors.add(Color.rgb(86, 148, 224));
            } else if (payType.getPayType() == 3) {
                xPaymentMethodData.add("云闪付");
                colors.add(Color.rgb(239, 187, 73));
            }
        }
        // The boxed color list is turned into the int array that setPieChartData takes.
        MPChartCreator.setPieChartData(paymentMethodChart, paymentMethodData, xPaymentMethodData,
                colors.stream().mapToInt(Integer::valueOf).toArray(), new PaymentMothedValueFormatter(PaymentMothedValueFormatter.FORMAR_TYPE));
    }

    /**
     * Same pattern as the income comparison but with payer counts: the chart shows all entries,
     * and the text compares index 1 with index 0.
     */
    private void updateCustomerCountChart(List<BusinessReportFormsModel.LastPayerBean> lastPayer) {
        xCustomerValues.clear();
        customerData.clear();
        for (BusinessReportFormsModel.LastPayerBean payer : lastPayer) {
            if (sReportType == 2) {
                Date parseTimeStringToDate = DateUtil.parseTimeStringToDate(payer.getDateTime());
                String startDate = DateUtil.convertDate2String(parseTimeStringToDate, "yyyy-MM-dd HH:mm:ss");
                int DateStartMonth = DateUtil.getMonth(startDate);
                xCustomerValues.add(String.format("%s月第%s周", DateStartMonth, DateUtil.getWeekOfMonth(parseTimeStringToDate)));
            } else {
                xCustomerValues.add(payer.getDateTime());
            }
            customerData.add((float) (payer.getPayerCount()));
        }
        // With fewer than two entries, the chart and text keep their previous content.
        if (lastPayer.size() < 2) {
            return;
        }
        switch (sReportType) {
            case 1:
                MPChartCreator.setBarChartData(customerCountChart, xCustomerValues, customerData,
                        1f, 24, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_PEOPLE));
                customerCountDescribeTv1.setText("10月30日比29日减少");
                int last = lastPayer.get(0).getPayerCount();
                int next = lastPayer.get(1).getPayerCount();
                customerCountDescribeTv1.setText(String.format("%s比%s %s", lastPayer.get(1).getDateTime(),
                        lastPayer.get(0).getDateTime(),
                        (next - last) > 0 ? "增长" : "下降"));
                // The label shows the size of the integer difference in people; its sign decides
                // the growth or decline text and icon. For example, 35 after 40 gives "5人" with
                // the decline icon.
                customerCountDescribeTv2.setText(String.format("%s人", Math.abs(next - last)));
                customerCountDescribeImage.setImageResource((next - last) > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            case 2:
                MPChartCreator.setBarChartData(customerCountChart, xCustomerValues, customerData,
                        1f, 7, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_PEOPLE));
                int preAmount = lastPayer.get(0).getPayerCount();
                int nextAmount = lastPayer.get(1).getPayerCount();

                Date preWeek = DateUtil.parseTimeStringToDate(lastPayer.get(0).getDateTime());
                String preWeekStartDate = DateUtil.convertDate2String(preWeek, "yyyy-MM-dd HH:mm:ss");
                Date nextWeek = DateUtil.parseTimeStringToDate(lastPayer.get(1).getDateTime());
                String nextWeekStartDate = DateUtil.convertDate2String(nextWeek, "yyyy-MM-dd HH:mm:ss");

                customerCountDescribeTv1.setText(String.format("%s月第%s周比%s月第%s周 %s",
                        DateUtil.getMonth(nextWeekStartDate), DateUtil.getWeekOfMonth(nextWeek),
                        DateUtil.getMonth(preWeekStartDate), DateUtil.getWeekOfMonth(preWeek),
                        (nextAmount - preAmount) > 0 ? "增长" : "下降"));
                customerCountDescribeTv2.setText(String.format("%s人", Math.abs(nextAmount - preAmount)));
                customerCountDescribeImage.setImageResource((nextAmount - preAmount) > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            case 3:
                MPChartCreator.setBarChartData(customerCountChart, xCustomerValues, customerData,
                        1f, 31, MPChartCreator.COLORS_BAR, new IncomeCompareValueFormatter(IncomeCompareValueFormatter.FORMAR_PEOPLE));
                int lastAmount = lastPayer.get(0).getPayerCount();
                int nextMonthAmount = lastPayer.get(1).getPayerCount();
                customerCountDescribeTv1.setText(String.format("%s比%s %s",
                        lastPayer.get(1).getDateTime(), lastPayer.get(0).getDateTime(),
                        (nextMonthAmount - lastAmount) > 0 ? "增长" : "下降"));
                customerCountDescribeTv2.setText(String.format("%s人", Math.abs(nextMonthAmount - lastAmount)));
                customerCountDescribeImage.setImageResource((nextMonthAmount - lastAmount) > 0 ? R.drawable.trend_growth : R.drawable.trend_down);
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Applies the picked period and requests the report for the current sReportType. Cancelled
     * results, other request codes and null data change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_DATE_SELECT) {
                if (data == null) {
                    return;
                } else {
                    switch (sReportType) {
                        case 1:
                            //按天
                            String currentTime = data.getStringExtra("day");
                            // The day string is parsed and reformatted to "yyyy-MM-dd HH:mm:ss" so
                            // DateUtil's year, month and day getters can read it.
                            Date parseTimeStringToDate = DateUtil.parseTimeStringToDate(currentTime);
                            String startDate = DateUtil.convertDate2String(parseTimeStringToDate, "yyyy-MM-dd HH:mm:ss");
                            sYear = DateUtil.getYear(startDate);
                            sMonth = DateUtil.getMonth(startDate);
                            sDay = DateUtil.getDay(startDate);
                            dateTv.setText(String.format("%s年%s月%s日", sYear, sMonth, sDay));
                            break;
                        case 2:
                            // The week picker returns the week's start day, stored as sDay, and a
                            // ready-made range text, added verbatim to the label.
                            String timeString = data.getStringExtra("weeklyStartMonday");
                            String weekRang = data.getStringExtra("weekRang");
                            Date parseTimeStringToDateByWeek = DateUtil.parseTimeStringToDate(timeString);
                            String startDateByWeek = DateUtil.convertDate2String(parseTimeStringToDateByWeek, "yyyy-MM-dd HH:mm:ss");
                            sYear = DateUtil.getYear(startDateByWeek);
                            sMonth = DateUtil.getMonth(startDateByWeek);
                            sDay = DateUtil.getDay(startDateByWeek);
                            dateTv.setText(String.format("%s年%s月第%s周 %s", sYear, sMonth, DateUtil.getWeekOfMonth(sYear, sMonth, sDay), weekRang));
                            break;
                        case 3:
                            // Year and month come as ints with fixed fallbacks, and the day is
                            // pinned to the first of the month.
                            sYear = data.getIntExtra("year", 2019);
                            sMonth = data.getIntExtra("month", 10);
                            sDay = 1;
                            dateTv.setText(String.format("%s年%s月", sYear, sMonth));
                            break;
                        default:
                            break;
                    }
                    // Sent for every report kind once the date has been applied, with the current
                    // merchant id.
                    presenter.obtainBusinessReoprtForms(sYear, sMonth, sDay, sReportType,mchId);
                }
            }
        }
    }

}
