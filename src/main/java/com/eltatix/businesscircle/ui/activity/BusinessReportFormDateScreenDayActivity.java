/*
 * Lets the user pick a single day for a report and returns it as the activity result. Day data
 * from the presenter is padded with blank cells so that each model's first date falls in its
 * weekday column. The padded models feed an expandable adapter laid out on a seven-column grid, so
 * each detail row fills one cell. A tap on a day cell puts its date in the result and finishes the
 * activity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.listener.OnItemClickListener;
import com.eltatix.businesscircle.model.ReportDateScreenDayModel;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;
import com.eltatix.businesscircle.module.contract.BusinessReportFormDateScreenContract;
import com.eltatix.businesscircle.module.presenter.BusinessReportFormDateScreenPresenterImple;
import com.eltatix.businesscircle.ui.adapter.BusinessReportFormDateScreenDayExpandAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * desc  每天，每周,每月报表（日期筛选）
 * 1,日，2,周，3，月
 */
public class BusinessReportFormDateScreenDayActivity extends BaseMvpActivity<BusinessReportFormDateScreenContract.IPresenter> implements BusinessReportFormDateScreenContract.IView {

    public static final String EXTRA_REPORT_TYPE = "extra_report_type";

    /**
     * Overwritten in initData; the value is stored but never changes what this screen loads.
     */
    private int sReportType = 1;


    @BindView(R.id.mDayRecyclerView)
    RecyclerView mDayRecyclerView;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;


    private BusinessReportFormDateScreenDayExpandAdapter dayAdapter;

    /**
     * Backing list of the expandable adapter, refilled in place on each response.
     */
    private ArrayList<MultiItemEntity> multiItemEntities = new ArrayList<>();
    /**
     * Holds the models whose detail lists receive the blank padding cells.
     */
    List<ReportDateScreenDayModel> dayModelList = new ArrayList<>();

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
        return R.layout.activity_business_reportform_date_screen_day;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        sReportType = getIntent().getIntExtra(EXTRA_REPORT_TYPE, 0);
        // Day data is requested whatever report type was passed.
        presenter.getScreenDayView();

    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }


    private OnItemClickListener mOnItemClickListener = new OnItemClickListener() {

        @Override
        public void onExpandableItemSubClickListener(View view, int groupPosition, int childPosition) {
            super.onExpandableItemSubClickListener(view, groupPosition, childPosition);
            if (multiItemEntities.size() > 0) {
                // childPosition is used directly as the index into multiItemEntities, and only
                // DetailBean entries produce a result; other entry types are ignored.
                MultiItemEntity multiItemEntity = multiItemEntities.get(childPosition);
                if (multiItemEntity instanceof ReportDateScreenDayModel.DetailBean) {
                    ReportDateScreenDayModel.DetailBean detailBean = (ReportDateScreenDayModel.DetailBean) multiItemEntity;
                    Intent intent = new Intent();
                    // The caller reads the chosen date under the "day" key.
                    intent.putExtra("day", detailBean.getDateTime());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }

        @Override
        public void onItemClickListener(View view, int position) {

        }
    };

    @Override
    public void getScreenDayViewSuccess(List<ReportDateScreenDayModel> data) {
        multiItemEntities.clear();
        dayModelList.addAll(data);
        // Padding happens only at j == 0, before anything has been inserted, so each model is
        // measured once by its real first date; the inserted blanks simply shift the real dates to
        // the right. A model with an empty detail list gets no padding.
        for (int i = 0; i < dayModelList.size(); i++) {
            for (int j = 0; j < dayModelList.get(i).getDetail().size(); j++) {
                if (j == 0) {
                    String dateTime = dayModelList.get(i).getDetail().get(j).getDateTime();
                    int weekday = getWeekday(dateTime);
                    // A weekday value of 1 adds no blanks, while a value of 4 inserts three blank
                    // DetailBeans at the front, so the first date lands in the fourth grid column.
                    for (int k = 0; k < weekday - 1; k++) {
                        dayModelList.get(i).getDetail().add(0, new ReportDateScreenDayModel.DetailBean());
                    }
                }
            }
        }
        // Only the top-level models are added here; their detail cells appear once expandAll runs
        // in notifyDayAdapter.
        multiItemEntities.addAll(dayModelList);
        notifyDayAdapter();
    }


    /**
     * Normalises the date string by parsing it and formatting it back as "yyyy-MM-dd HH:mm:ss",
     * then reads year, month and day from that text. The month is reduced by one because
     * getDayOfWeek is called with a zero-based month.
     */
    private int getWeekday(String dateTime) {
        String s = DateUtil.convertDate2String(DateUtil.parseTimeStringToDate(dateTime), "yyyy-MM-dd HH:mm:ss");
        return DateUtil.getDayOfWeek(DateUtil.getYear(s), DateUtil.getMonth(s) - 1, DateUtil.getDay(s));
    }

    @Override
    public void getScreenDayViewFail(String msg) {

    }

    private void notifyDayAdapter() {

        if (dayAdapter == null) {
            dayAdapter = new BusinessReportFormDateScreenDayExpandAdapter(multiItemEntities);
            mDayRecyclerView.setAdapter(dayAdapter);
            // Seven spans give one column per weekday, which matches the padding built in
            // getScreenDayViewSuccess.
            GridLayoutManager manager = new GridLayoutManager(this, 7);
            //监听设置一行或者多个
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    //类型为1的项目占一格，否则占满一行
                    return dayAdapter.getItemViewType(position)
                            == BusinessReportFormDateScreenDayExpandAdapter.TYPE_LEVEL_1 ? 1 : manager.getSpanCount();
                }
            });
            mDayRecyclerView.setLayoutManager(manager);
            dayAdapter.setOnItemClickListener(mOnItemClickListener);
        } else {
            dayAdapter.notifyDataSetChanged();
        }
        // Runs on every refresh, including the first, so the day cells appear without the user
        // having to expand each group.
        dayAdapter.expandAll();
    }

    /**
     * The month and week callbacks are unused here because this screen only requests day data.
     */
    @Override
    public void getScreenMonthViewSuccess(List<ReportDateScreenMonthModel> data) {

    }

    @Override
    public void getScreenMonthViewFail(String msg) {

    }

    @Override
    public void getScreenWeekViewSuccess(List<ReportDateScreenWeeklyModel> data) {

    }

    @Override
    public void getScreenWeekViewFail(String msg) {

    }

    @Override
    public void showLoading() {
        // Dialog handling comes from the base activity.
        showDialog();

    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
