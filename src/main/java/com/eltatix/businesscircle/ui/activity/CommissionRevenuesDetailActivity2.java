/*
 * Shows a paged list of account records in one of two expandable lists, filled from the presenter
 * and re-queried whenever the filter changes. initData reads the filter from the launching intent
 * and requests page 1. getWaterSuccess and getWaterDateSuccess merge each page into modelList or
 * modelListDate, advance pageIndex and call notifyAdapter, which picks the visible list and the
 * empty view. Pull-to-refresh and filter events reset pageIndex and both lists before requesting
 * again, while load-more calls getDataMore with the current page and a cursor taken from the last
 * loaded record. The filter lives in a static CommissionScreen that the screen activity can read
 * through getCommissionScreen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AccountRecordsViewListResult;
import com.eltatix.businesscircle.model.AccountRecordsViewListResultData;
import com.eltatix.businesscircle.model.CommissionFuLiRecordList;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.module.contract.CommissionRevenuesDetailContract;
import com.eltatix.businesscircle.module.presenter.CommissionRevenuesDetailPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CommissionRevenuesDetailsAdapter2;
import com.eltatix.businesscircle.ui.adapter.CommissionRevenuesDetailsAdapterDate2;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view for CommissionRevenuesDetailPresenterImple, and as its own
 * refresh/load-more listener for the SmartRefreshLayout.
 */
public class CommissionRevenuesDetailActivity2 extends BaseMvpActivity<CommissionRevenuesDetailContract.IPresenter> implements CommissionRevenuesDetailContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    @BindView(R.id.mExpandlistViewDate)
    FloatExpandableListView mExpandlistViewDate;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;
    @BindView(R.id.head_title)
    LinearLayout head_title;
    @BindView(R.id.date_tv)
    AppCompatTextView date_tv;
    @BindView(R.id.total_count_tv)
    AppCompatTextView total_count_tv;

    private AccountRecordsViewListResultData accountRecordsViewListResultData;

    /**
     * Static, so one filter object is shared by every instance and by any class calling
     * getCommissionScreen; it lasts until the back button sets it to null.
     */
    private static CommissionScreen commissionScreen = new CommissionScreen();//筛选条件
    /**
     * Groups for the main list; each group carries a records list plus year and month, which also
     * serve as the paging cursor for getWater.
     */
    List<AccountRecordsViewListResult> modelList = new ArrayList<>();
    private CommissionRevenuesDetailsAdapter2 adapter;
    /**
     * Next page to request, starting at 1; success callbacks raise it only after a page is
     * accepted, and refresh or a new filter sets it back to 1.
     */
    private int pageIndex = 1;

    /**
     * Backing list for the date-filtered view; getWaterDateSuccess keeps at most one element here
     * and appends every later page's records to it.
     */
    List<AccountRecordsViewListResultData> modelListDate = new ArrayList<>();
    CommissionRevenuesDetailsAdapterDate2 adapterDate;

    /**
     * Default comma-separated type list, sent whenever the filter's IDValue is empty.
     */
    private String type = "5,14,17,18,21,24,30,31,32,33,26,35";


    @Override
    protected CommissionRevenuesDetailContract.IPresenter createPresenter() {
        return new CommissionRevenuesDetailPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_revenues_detail;
    }

    /**
     * Returning true turns on the base activity's event-bus registration; receiveEvent is where
     * this class handles incoming MessageEvent codes.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Registers this activity for both pull-to-refresh and load-more callbacks from
        // refreshLayout.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        tv_empty.setVisibility(View.VISIBLE);
        mExpandlistView.setVisibility(View.GONE);

        // A missing or empty extra is replaced by a fresh CommissionScreen, so later code can read
        // the filter without a null check.
        commissionScreen = getIntent().getParcelableExtra("EXTRA_MODEL");
        if (EmptyUtil.isEmpty(commissionScreen)) {
            commissionScreen = new CommissionScreen();
        }
        // Marks the filter as still able to load more; getWaterSuccess clears the flag once an
        // empty page comes back.
        commissionScreen.setNeedLordMore(true);
        head_title.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.commission_6);
        toolbarRightTv.setText(R.string.toolbar_screen);
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Each list gets its own inflated header built from the same layout, parented with
        // attachToRoot false so only setHeaderView adds it.
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_member_details_mm, mExpandlistView, false));
        mExpandlistViewDate.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_member_details_mm, mExpandlistViewDate, false));
        // Binding both adapters here, while the lists are still empty, makes adapter and
        // adapterDate non-null before onRefresh or receiveEvent call notifyDataSetChanged on them;
        // with modelList empty this also shows head_title and the empty view.
        notifyAdapter(0);

        // First page with no dates and a cursor of 0; a monthDate shaped like yyyy-MM gives the
        // year from characters 0 to 3 and the month from characters 5 and 6, each parsed by
        // Integer.parseInt, and an empty monthDate sends 0 for both.
        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1, pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", 0,
                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));
    }

    /**
     * Never returns null: after the back button clears the static field, callers get a new empty
     * CommissionScreen.
     */
    public static CommissionScreen getCommissionScreen() {
        return EmptyUtil.isEmpty(commissionScreen) ? new CommissionScreen() : commissionScreen;
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.head_title})
    public void onViewClicked(View view) {
        // Drops repeated taps on the same view that SingleClickUtil reports as too fast.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            // Tapping the empty-state header opens the filter screen with setTime(true); the
            // toolbar button below opens it with setTime(false). In both cases the current filter
            // is handed over with load-more turned back on.
            case R.id.head_title:
                commissionScreen = getCommissionScreen();
                commissionScreen.setNeedLordMore(true);
                commissionScreen.setTime(true);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity2((Activity) mContext, commissionScreen);
                break;
            case R.id.toolbarBack:
                // Clears the shared static filter before finishing, so the next visit starts from
                // the intent extra or a new CommissionScreen.
                commissionScreen = null;
                finish();
                break;
            case R.id.toolbarRightTv:
                commissionScreen = getCommissionScreen();
                commissionScreen.setNeedLordMore(true);
                commissionScreen.setTime(false);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity2(this, commissionScreen);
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
     * Refreshes both adapters and then shows one list: type 0 shows the grouped list, any other
     * value shows the date list. When the chosen list is empty it shows tv_empty and head_title,
     * with the filter's date range and a zero total.
     */
    private void notifyAdapter(int type) {
        // Expands every current group before the adapter is created or notified, so loaded groups
        // appear opened.
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }
        if (adapter == null) {
            adapter = new CommissionRevenuesDetailsAdapter2(this, mExpandlistView, modelList);
            mExpandlistView.setAdapter(adapter);
            // Expands any group again as soon as it collapses, so the user cannot fold groups
            // away; the date list below gets the same listener.
            mExpandlistView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    mExpandlistView.expandGroup(groupPosition);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        for (int i = 0; i < modelListDate.size(); i++) {
            mExpandlistViewDate.expandGroup(i);
        }

        if (adapterDate == null) {
            adapterDate = new CommissionRevenuesDetailsAdapterDate2(this, mExpandlistViewDate, modelListDate);
            mExpandlistViewDate.setAdapter(adapterDate);
            mExpandlistViewDate.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    mExpandlistViewDate.expandGroup(groupPosition);
                }
            });
        } else {
            adapterDate.notifyDataSetChanged();
        }


        // The grouped list takes this branch; getWaterSuccess always passes 0 here.
        if (type == 0) {
            mExpandlistView.setVisibility(View.VISIBLE);
            mExpandlistViewDate.setVisibility(View.GONE);
            if (EmptyUtil.isEmpty(modelList)) {
                mExpandlistView.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                head_title.setVisibility(View.VISIBLE);
                // With no monthDate the header shows start and end joined by "至", using today's
                // date for any missing end. With a monthDate it shows the text from index 5 onward
                // plus "月", so a yyyy-MM value shows only its month part.
                date_tv.setText(EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? (EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTodayDate() : commissionScreen.getStartDate()) + "至" +
                        (EmptyUtil.isEmpty(commissionScreen.getEndDate()) ? DateUtil.getTodayDate() : commissionScreen.getEndDate()) :
                        (EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? DateUtil.getMonth() : commissionScreen.getMonthDate().substring(5)) + "月");
                total_count_tv.setText("0笔 0元");
            } else {
                mExpandlistView.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                head_title.setVisibility(View.GONE);
            }

      } else {
            mExpandlistView.setVisibility(View.GONE);
            mExpandlistViewDate.setVisibility(View.VISIBLE);

            // Date-list branch, reached from getWaterDateSuccess with type 1.
            if (EmptyUtil.isEmpty(modelListDate)) {
                mExpandlistViewDate.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                head_title.setVisibility(View.VISIBLE);
                // Time types 0 and 1 show the month part of monthDate; any other time type shows
                // the start and end dates joined by "至".
                date_tv.setText(commissionScreen.getTimeType() == 1 || commissionScreen.getTimeType() == 0 ? commissionScreen.getMonthDate().substring(5) + "月" :
                        commissionScreen.getStartDate() + "至" + commissionScreen.getEndDate());
                total_count_tv.setText("0笔 0元");
            } else {
                mExpandlistViewDate.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                head_title.setVisibility(View.GONE);
            }
        }


        // Every call to notifyAdapter ends by passing the refresh layout to onPauseRefreshLayout,
        // so the date-result path settles the layout through here.
        onPauseRefreshLayout(refreshLayout);
    }



    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> resultList) {

    }

    @Override
    public void getFuliFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    /***
     *积分、提成数据
     */
    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> resultList) {
        // The refresh layout is settled first; the list is then made visible and notifyAdapter(0)
        // at the end sets the final visibility.
        onPauseRefreshLayout(refreshLayout);
        mExpandlistView.setVisibility(View.VISIBLE);
        // An empty page after page 1 is taken as the end of the data: the user is told loading is
        // complete, load-more is switched off, and pageIndex stays where it is.
        if (pageIndex != 1 && resultList.size() == 0) {
            toast(R.string.loading_complete);
            commissionScreen.setNeedLordMore(false);
        } else if (pageIndex == 1 && resultList.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            commissionScreen.setNeedLordMore(false);
        } else {
            // Page 1 replaces the old groups, and any later page is appended to them.
            if (pageIndex == 1) {
                modelList.clear();
            }
            if (resultList.size() >= 1) {
                if (!EmptyUtil.isEmpty(resultList.get(0).getRecords())) {
                    // A first group with a count of 0 has its records joined to the last group
                    // already shown rather than added as a new group. For example, with modelList
                    // [A holding 10 records] and a result [X holding 3, Y], A ends with 13
                    // records, X is removed from the result and modelList becomes [A, Y].
                    if (resultList.get(0).getCount()==0) {
                        if (!EmptyUtil.isEmpty(modelList)) {
                            List<AccountRecordsViewListResult.RecordsBean> beanList = modelList.get(modelList.size() - 1).getRecords();
                            beanList.addAll(resultList.get(0).getRecords());
                            modelList.get(modelList.size() - 1).setRecords(beanList);
                            resultList.remove(0);
                            modelList.addAll(resultList);
                        } else {
                            modelList.addAll(resultList);
                        }
                    } else {
                        modelList.addAll(resultList);
                    }

                } else {
                    // When the first returned group has no records, nothing from this page is
                    // added, and only the visibility is set from whether earlier groups exist;
                    // pageIndex still advances.
                    if (EmptyUtil.isEmpty(modelList)) {
                        mExpandlistView.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        mExpandlistView.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                }
            }
            // Advances only after a non-empty page, so the next load-more asks for the following
            // page.
            pageIndex++;
        }
        // Run on every path, including the empty ones, so the adapter, the empty-state header and
        // the refresh layout stay in step with modelList.
        notifyAdapter(0);
    }

    @Override
    public void getWaterFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    /*** 筛选条件回调*/
    @Override
    protected void receiveEvent(MessageEvent event) {
        // Receives the filter chosen on the screen activity; any event code other than the filter
        // code is ignored.
        switch (event.getCode()) {
            case CommonTools.EVENT_CODE_COMMSISSION_SCREEN:
                //筛选
                pageIndex = 1;
                modelListDate.clear();
                modelList.clear();
                // Both adapters are told the lists were cleared before any new request is sent, so
                // stale rows are not shown while it is pending.
                adapter.notifyDataSetChanged();
                adapterDate.notifyDataSetChanged();
                commissionScreen = (CommissionScreen) event.getData();
                commissionScreen.setNeedLordMore(true);
                // selectTimeTypeOrNull picks between the commission filter (0) and the points
                // filter (1), and timeType 0 versus any other value picks getWater or
                // getWaterDate; any other selectTimeTypeOrNull sends no request.
                if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
                    // 提成
                    if (commissionScreen.getTimeType() == 0) {
                        // The lists were cleared just above, so every cursor argument here
                        // evaluates to 0. The dates are joined with "", so a null date is sent as
                        // the text null.
                        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1,
                                pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getStartDate() + "",
                                commissionScreen.getEndDate() + "",
                                EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getRecords().get(modelList.get(modelList.size()-1).getRecords().size()-1).getId(),
                                EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getYear(),
                                EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getMonth());
                    } else {
                        // 日期搜索
                        presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                                pageIndex, CommonTools.COMMON_PAGESIZE_10,
                                commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                                commissionScreen.getEndDate() + "",
                                EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
                    }
                } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
                    //积分
                    if (commissionScreen.getTimeType() == 0) {
                        // Points with time type 0 send no dates and take year and month from
                        // monthDate, the same way initData does.
                        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1, pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", 0,
                                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));

                    } else {
                        // 日期搜索
                        presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                                pageIndex, CommonTools.COMMON_PAGESIZE_10,
                                commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                                commissionScreen.getEndDate() + "",
                                EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
                    }

                }
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // With both lists empty nothing can be paged, so the layout is settled straight away with
        // a toast instead of sending a request.
        if (EmptyUtil.isEmpty(modelList) && EmptyUtil.isEmpty(modelListDate)) {
            toastSuccess("已经加载全部数据！");
            onPauseRefreshLayout(refreshLayout);
        } else {
            getDataMore();
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging and empties both lists before requesting again; adapter and adapterDate
        // were created in initData, so the notify calls are safe to make.
        pageIndex = 1;
        modelListDate.clear();
        modelList.clear();
        adapter.notifyDataSetChanged();
        adapterDate.notifyDataSetChanged();

        // Same branch choice as receiveEvent, but run with the filter already stored; since both
        // lists were just cleared, every cursor argument evaluates to 0.
        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            // 提成
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1,
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getStartDate() + "",
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getRecords().get(modelList.get(modelList.size()-1).getRecords().size()-1).getId(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getYear(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getMonth());
            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            //积分
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1, pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", 0,
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));

            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
            }

        }
    }

    /**
     * Requests the current pageIndex using the stored filter, and chooses between getWater and
     * getWaterDate the same way onRefresh does.
     */
    void getData() {
        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            // 提成
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1,
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getStartDate() + "",
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getRecords().get(modelList.get(modelList.size()-1).getRecords().size()-1).getId(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getYear(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getMonth());
            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            //积分
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1, pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", 0,
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));

            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getMonthDate(),
                        commissionScreen.getEndDate(), 0);
            }

        }


    }

   /**
    * Load-more request: pageIndex was already advanced by the last success callback. The cursor is
    * the id of the last record in the last loaded group, plus that group's year and month for
    * getWater, or the id of the last record in modelListDate for getWaterDate.
    */
   void getDataMore() {


        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            // 提成
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1,
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getStartDate() + "",
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getRecords().get(modelList.get(modelList.size()-1).getRecords().size()-1).getId(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getYear(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getMonth());
            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            //积分
            if (commissionScreen.getTimeType() == 0) {
                // Unlike initData and receiveEvent, the points filter with time type 0 pages here
                // by start and end dates and the last-record cursor, not by year and month taken
                // from monthDate.
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), 1,
                        pageIndex, CommonTools.COMMON_PAGESIZE_10, commissionScreen.getStartDate() + "",
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getRecords().get(modelList.get(modelList.size()-1).getRecords().size()-1).getId(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getYear(),
                        EmptyUtil.isEmpty(modelList)?0:modelList.get(modelList.size()-1).getMonth());

            } else {
                // 日期搜索
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(), commissionScreen.getTimeType(),
                        pageIndex, CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelListDate)?0:modelListDate.get(modelListDate.size()-1).getRecords().get(modelListDate.get(modelListDate.size()-1).getRecords().size()-1).getId());
            }
        }
    }

    /**
     * Unlike getWaterSuccess, this neither turns off needLordMore nor settles the refresh layout
     * directly; the layout is settled by notifyAdapter(1) at the end.
     */
    @Override
    public void getWaterDateSuccess(AccountRecordsViewListResultData resultList) {
        // An empty page after page 1 only shows a toast; an empty first page shows the empty view,
        // and notifyAdapter(1) then also shows head_title with the filter's dates.
        if (pageIndex != 1 && resultList.getRecords().size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && resultList.getRecords().size() == 0) {
            mExpandlistViewDate.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            // A first page replaces whatever the date list held before.
            if (pageIndex == 1) {
                modelListDate.clear();
            }
            if (resultList.getRecords().size() >= 1) {
                if (!EmptyUtil.isEmpty(resultList.getRecords())) {
                    // The date view is kept as one group: the first page's object becomes element
                    // 0, and each later page's records are appended to element 0's records, so two
                    // pages of 10 leave one group with 20 records.
                    if (EmptyUtil.isEmpty(modelListDate)) {
                        modelListDate.add(resultList);
                    } else {
                        List<AccountRecordsViewListResultData.RecordsDTO> records = modelListDate.get(0).getRecords();
                        records.addAll(resultList.getRecords());
                        modelListDate.get(0).setRecords(records);
                    }
                } else {
                    if (EmptyUtil.isEmpty(modelListDate)) {
                        mExpandlistViewDate.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        mExpandlistViewDate.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                }
            }
            // Advances only for a non-empty page, so getDataMore asks for the next page while the
            // cursor moves forward with the last record id.
            pageIndex++;
        }
        // Type 1 makes notifyAdapter hide the grouped list and show the date list or its empty
        // state.
        notifyAdapter(1);
    }

    @Override
    public void getWaterDateFail(String msg) {
        // A failed date request only settles the refresh layout; the loaded records and pageIndex
        // stay as they were, so a later load-more retries the same page.
        onPauseRefreshLayout(refreshLayout);
    }
}
