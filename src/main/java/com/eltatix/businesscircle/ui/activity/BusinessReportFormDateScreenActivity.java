/*
 * Lets the user pick a week or a month for a report and hands the choice back to the caller as the
 * activity result. initData reads the report type from the launching intent, shows the matching
 * list and asks the presenter for that data. The presenter answers through the IView callbacks,
 * which refill the lists the adapters were built over. A tap on a child row of a group is turned
 * into result extras, and the activity then finishes.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;
import com.eltatix.businesscircle.module.contract.BusinessReportFormDateScreenContract;
import com.eltatix.businesscircle.module.presenter.BusinessReportFormDateScreenPresenterImple;
import com.eltatix.businesscircle.ui.adapter.BusinessReportFormDateScreenMonthAdapter;
import com.eltatix.businesscircle.ui.adapter.BusinessReportFormDateScreenWeeklyAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  每天，每周,每月报表（日期筛选）
 * 1,日，2,周，3，月
 */
public class BusinessReportFormDateScreenActivity extends BaseMvpActivity<BusinessReportFormDateScreenContract.IPresenter> implements BusinessReportFormDateScreenContract.IView {

    /**
     * Intent key for the report type; 2 shows the weekly list, 3 the monthly list, and any other
     * value shows neither list.
     */
    public static final String EXTRA_REPORT_TYPE = "extra_report_type";

    /**
     * Overwritten in initData by the intent value, which becomes 0 when the extra is absent.
     */
    private int sReportType = 2;

    @BindView(R.id.mWeekRecyclerView)
    RecyclerView mWeekRecyclerView;
    @BindView(R.id.mMonthRecyclerView)
    RecyclerView mMonthRecyclerView;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    private BusinessReportFormDateScreenWeeklyAdapter weekAdapter;

    /**
     * The adapters keep these exact list objects, so responses refill them in place; assigning new
     * lists would leave the adapters showing the old rows.
     */
    private List<ReportDateScreenWeeklyModel> weeklyModelList = new ArrayList<>();
    private List<ReportDateScreenMonthModel> monthModelList = new ArrayList<>();
    private BusinessReportFormDateScreenMonthAdapter monthAdapter;

    @Override
    protected BusinessReportFormDateScreenContract.IPresenter createPresenter() {
        return new BusinessReportFormDateScreenPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_date_selected);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_reportform_date_screen;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sReportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        // Only the chosen RecyclerView is made visible, and only one presenter request is made, so
        // the other list stays as the layout defines it.
        if (sReportType == 2) {
            mWeekRecyclerView.setVisibility(View.VISIBLE);
            presenter.getScreenWeekView();
        } else if (sReportType == 3) {
            mMonthRecyclerView.setVisibility(View.VISIBLE);
            presenter.getScreenMonthView();
        }
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Clicks that SingleClickUtil judges to come too quickly are ignored, so a quick double
        // tap cannot act twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }


    /**
     * Weekly selection: groupPosition indexes weeklyModelList and childPosition indexes that
     * model's week list; for example, group 1 and child 3 return the fourth week of the second
     * model.
     */
    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        @Override
        public void onExpandableItemSubClickListener(View view, int groupPosition, int childPosition) {
            super.onExpandableItemSubClickListener(view, groupPosition, childPosition);
            // A click that arrives before any data has loaded returns nothing and leaves the
            // screen open.
            if (weeklyModelList.size() > 0) {
                ReportDateScreenWeeklyModel reportDayPayInfoModel = weeklyModelList.get(groupPosition);
                ReportDateScreenWeeklyModel.WeekBean weekBean = reportDayPayInfoModel.getWeek().get(childPosition);
                Intent intent = new Intent();
                // The caller reads the week's start date under "weeklyStartMonday" and its display
                // range under "weekRang".
                intent.putExtra("weeklyStartMonday", weekBean.getStartMoneDay());
                intent.putExtra("weekRang", weekBean.getDateRang());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onItemClickListener(View view, int position) {

        }
    };


    /**
     * Monthly selection works like the weekly one, but returns the group's year together with the
     * tapped month.
     */
    private OnItemClickListener mMonthOnItemClickListener = new OnItemClickListener() {

        @Override
        public void onExpandableItemSubClickListener(View view, int groupPosition, int childPosition) {
            super.onExpandableItemSubClickListener(view, groupPosition, childPosition);
            if (monthModelList.size() > 0) {
                ReportDateScreenMonthModel reportDayPayInfoModel = monthModelList.get(groupPosition);
                ReportDateScreenMonthModel.MonthBean monthBean = reportDayPayInfoModel.getMonth().get(childPosition);
                Intent intent = new Intent();
                intent.putExtra("year", reportDayPayInfoModel.getYear());
                intent.putExtra("month", monthBean.getMonth());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void onItemClickListener(View view, int position) {

        }
    };

    @Override
    public void getScreenWeekViewSuccess(List<ReportDateScreenWeeklyModel> data) {
        // Clearing and then adding keeps the list instance that the adapter holds.
        weeklyModelList.clear();
        weeklyModelList.addAll(data);
        notifyWeeklyAdapter();
    }

    /**
     * The first response creates the adapter and attaches the click listener; later responses only
     * refresh it, so the listener is never attached twice.
     */
    private void notifyWeeklyAdapter() {
        if (weekAdapter == null) {
            weekAdapter = new BusinessReportFormDateScreenWeeklyAdapter(weeklyModelList);
            mWeekRecyclerView.setAdapter(weekAdapter);
            weekAdapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            weekAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed request leaves the current list unchanged and shows no message.
     */
    @Override
    public void getScreenWeekViewFail(String msg) {

    }

    /**
     * initData here never requests day data, so these day callbacks have nothing to do.
     */
    @Override
    public void getScreenDayViewSuccess(List<ReportDateScreenDayModel> data) {

    }

    @Override
    public void getScreenDayViewFail(String msg) {

    }

    @Override
    public void getScreenMonthViewSuccess(List<ReportDateScreenMonthModel> data) {
        monthModelList.clear();
        monthModelList.addAll(data);
        notifyMonthAdapter();
    }

    private void notifyMonthAdapter() {
        if (monthAdapter == null) {
            monthAdapter = new BusinessReportFormDateScreenMonthAdapter(monthModelList);
            mMonthRecyclerView.setAdapter(monthAdapter);
            monthAdapter.setOnItemClickListener(mMonthOnItemClickListener);
        } else {
            monthAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void getScreenMonthViewFail(String msg) {

    }

    /**
     * The loading dialog comes from the base activity and is shown and dismissed at the
     * presenter's request.
     */
    @Override
    public void showLoading() {
        showDialog();

    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
