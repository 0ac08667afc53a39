/*
 * Shows a paged, filterable commission revenue ledger in two expandable lists. The main list is
 * filled by presenter.getWater with groups that carry a year and month, and the second list by
 * presenter.getWaterDate with a single group. The filter lives in the static commissionScreen: it
 * is read from the launching intent, replaced by a filter-screen event, and read again on refresh
 * and load-more to choose the request, its dates and its paging cursor. Success callbacks merge
 * the page into modelList or modelListDate, advance pageIndex and call notifyAdapter, which shows
 * the matching list or the empty view with a date label.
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
import com.eltatix.businesscircle.ui.adapter.CommissionRevenuesDetailsAdapter;
import com.eltatix.businesscircle.ui.adapter.CommissionRevenuesDetailsAdapterDate;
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
 * 佣金流水明细
 */
public class CommissionRevenuesDetailActivity extends BaseMvpActivity<CommissionRevenuesDetailContract.IPresenter> implements CommissionRevenuesDetailContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    /**
     * Summary row shown only while the active list is empty. Tapping it opens the filter screen in
     * time mode (see onViewClicked).
     */
    @BindView(R.id.head_title)
    LinearLayout head_title;
    @BindView(R.id.date_tv)
    AppCompatTextView date_tv;
    @BindView(R.id.total_count_tv)
    AppCompatTextView total_count_tv;
    /**
     * Displays modelList, the groups returned by getWater. Only one of the two lists is visible at
     * a time, chosen by the argument to notifyAdapter.
     */
    @BindView(R.id.mExpandlistView)
    FloatExpandableListView mExpandlistView;
    /**
     * Displays modelListDate, filled by getWaterDateSuccess. That method keeps at most one group
     * in the list.
     */
    @BindView(R.id.mExpandlistViewDate)
    FloatExpandableListView mExpandlistViewDate;
    /**
     * Empty-state view. notifyAdapter shows it whenever the list selected by its argument has no
     * groups.
     */
    @BindView(R.id.tv_empty)
    LinearLayout tv_empty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created on the first notifyAdapter call and reused afterwards; later changes only call
     * notifyDataSetChanged on it.
     */
    private CommissionRevenuesDetailsAdapter adapter;

    /**
     * Groups already loaded for the main list. The last record of the last group supplies the
     * cursor id, year and month for the next getWater page.
     */
    List<AccountRecordsViewListResult> modelList = new ArrayList<>();
    /**
     * One-based page counter shared by both request kinds. It is reset to 1 on refresh and on a
     * new filter, and increases only after a page that returned data.
     */
    private int pageIndex = 1;

    /**
     * Created lazily in notifyAdapter, like adapter, and bound to modelListDate.
     */
    CommissionRevenuesDetailsAdapterDate adapterDate;
    List<AccountRecordsViewListResultData> modelListDate = new ArrayList<>();
    private AccountRecordsViewListResultData accountRecordsViewListResultData;

    /**
     * Static, so one filter object is shared by every instance of this activity and outlives a
     * finished activity. It is cleared only by the back button. getCommissionScreen substitutes a
     * fresh object when it is empty.
     */
    private static CommissionScreen commissionScreen = new CommissionScreen();

    /**
     * Comma-separated type list sent as the first request argument whenever the filter has no ID
     * value of its own.
     */
    private String type = "2,23,5,14,17,18,21,24,30,31,32,33,34,26,35,27";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_revenues_detail;
    }

    @Override
    protected CommissionRevenuesDetailContract.IPresenter createPresenter() {
        return new CommissionRevenuesDetailPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // This activity receives both pull-to-refresh and load-more callbacks from the layout.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tv_empty.setVisibility(View.VISIBLE);
        mExpandlistView.setVisibility(View.GONE);
        // The caller may pass a filter under EXTRA_MODEL. When isEmpty reports it missing, a new
        // default filter is used, so later code can dereference commissionScreen without a check.
        commissionScreen = (CommissionScreen) getIntent().getParcelableExtra("EXTRA_MODEL");
        if (EmptyUtil.isEmpty(commissionScreen)) {
            commissionScreen = new CommissionScreen();
        }
        commissionScreen.setNeedLordMore(true);
        head_title.setVisibility(View.GONE);
        toolbarTitle.setText(R.string.commission_6);
        toolbarRightTv.setText(R.string.toolbar_screen);
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
        toolbarRightTv.setVisibility(View.VISIBLE);
        // Both lists get the same header layout, inflated separately, because one view can be
        // attached to only one parent.
        mExpandlistView.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_member_details_mm, mExpandlistView, false));
        mExpandlistViewDate.setHeaderView(getLayoutInflater().inflate(R.layout.item_parent_member_details_mm, mExpandlistViewDate, false));
        // Runs before any data arrives. It creates both adapters with empty lists, and because
        // modelList is empty it shows the empty view and the date label.
        notifyAdapter(0);
        // First page of the main list. Without a month filter, year and month are 0. Otherwise the
        // first four characters of the month value are parsed as the year and the characters at
        // indexes 5–6 as the month, so a value shaped "YYYY-MM" with month part "07" sends month
        // 7. A shorter or non-numeric value throws.
        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                2, pageIndex, CommonTools.COMMON_PAGESIZE_10, "", "", 0,
                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));

    }

    /**
     * Does not store the new object it creates; callers assign the result back to commissionScreen
     * themselves.
     */
    public static CommissionScreen getCommissionScreen() {
        return EmptyUtil.isEmpty(commissionScreen) ? new CommissionScreen() : commissionScreen;
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.head_title})
    public void onViewClicked(View view) {
        // Repeated taps within the fast-click window are ignored, so the filter screen is not
        // opened twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                // Clearing the shared filter means the next launch without an extra starts from
                // defaults rather than the last filter.
                commissionScreen = null;
                finish();
                break;
            case R.id.toolbarRightTv:
                commissionScreen = getCommissionScreen();
                commissionScreen.setNeedLordMore(true);
                // The toolbar action and the header both open the same filter screen; setTime
                // tells it whether it was entered for general filtering (false) or for picking a
                // time range (true).
                commissionScreen.setTime(false);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity(CommissionRevenuesDetailActivity.this, commissionScreen);
                break;
            case R.id.head_title:
                commissionScreen = getCommissionScreen();
                commissionScreen.setNeedLordMore(true);
                commissionScreen.setTime(true);
                JumpUtil.goCommissionRevenuesDetailsScreenActivity((Activity) mContext, commissionScreen);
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
     * Refreshes both adapters, then chooses the visible list: p == 0 selects the main list, any
     * other value selects the date list. An empty selected list is replaced by the empty view plus
     * a summary row with a date label and zero totals. It always ends by releasing the refresh
     * layout, so callers that reach it need not do so themselves.
     */
    private void notifyAdapter(int p) {
        // Groups are expanded before the adapter is refreshed, so every group arriving from a page
        // is shown open.
        for (int i = 0; i < modelList.size(); i++) {
            mExpandlistView.expandGroup(i);
        }
        if (adapter == null) {
            adapter = new CommissionRevenuesDetailsAdapter(this, mExpandlistView, modelList);
            // 绑定Adapter
            mExpandlistView.setAdapter(adapter);

            // 分组始终保持展开
            mExpandlistView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                // Re-expanding on every collapse keeps the groups permanently open; user taps on a
                // group header have no visible effect.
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
            adapterDate = new CommissionRevenuesDetailsAdapterDate(this, mExpandlistViewDate, modelListDate);
            // 绑定Adapter
            mExpandlistViewDate.setAdapter(adapterDate);

            // 分组始终保持展开
            mExpandlistViewDate.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
                @Override
                public void onGroupCollapse(int groupPosition) {
                    mExpandlistViewDate.expandGroup(groupPosition);

                }
            });
        } else {
            adapterDate.notifyDataSetChanged();
        }
        // Only the list named by p is updated for visibility; the other list is hidden even if it
        // holds data.
        if (p == 0) {
            mExpandlistView.setVisibility(View.VISIBLE);
            mExpandlistViewDate.setVisibility(View.GONE);
            if (EmptyUtil.isEmpty(modelList)) {
                mExpandlistView.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);//没有数据
                head_title.setVisibility(View.VISIBLE);
                // With no month filter, the label is "start至end", and today's date replaces a
                // missing bound. With a month filter, the label is everything after index 5 of the
                // month value followed by 月, so a month part "07" reads "07月". The inner month
                // check is only reached when the month value is present.
                date_tv.setText(EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ?
                        (EmptyUtil.isEmpty(commissionScreen.getStartDate()) ? DateUtil.getTodayDate() : commissionScreen.getStartDate()) + "至" +
                                (EmptyUtil.isEmpty(commissionScreen.getEndDate()) ? DateUtil.getTodayDate() : commissionScreen.getEndDate())
                        : (EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? DateUtil.getMonth() : commissionScreen.getMonthDate().substring(5)) + "月");
                // Totals are fixed at zero here because this branch runs only when no groups are
                // loaded.
                total_count_tv.setText("0笔 0元");
            } else {
                mExpandlistView.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                head_title.setVisibility(View.GONE);
            }
        } else {
            mExpandlistView.setVisibility(View.GONE);
            mExpandlistViewDate.setVisibility(View.VISIBLE);
            if (EmptyUtil.isEmpty(modelListDate)) {
                mExpandlistViewDate.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);//没有数据
                head_title.setVisibility(View.VISIBLE);
                // Time types 0 and 1 show the month label, and any other type shows the start and
                // end dates. Unlike the p == 0 branch, there is no fallback to today, so the month
                // value must be present for types 0 and 1.
                date_tv.setText(commissionScreen.getTimeType() == 1 || commissionScreen.getTimeType() == 0 ? commissionScreen.getMonthDate().substring(5) + "月" : commissionScreen.getStartDate() + "至" + commissionScreen.getEndDate());
                total_count_tv.setText("0笔 0元");
            } else {
                mExpandlistViewDate.setVisibility(View.VISIBLE);
                tv_empty.setVisibility(View.GONE);
                head_title.setVisibility(View.GONE);
            }
        }
        // This is the single place where a successful page, or the first empty display, releases
        // the refresh or load-more animation.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFuliSuccess(List<CommissionFuLiRecordList> result) {
    }

    @Override
    public void getFuliFail(String msg) {
        // Only releases the pull state; lists, page counter and filter are left as they were.
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * Merges one getWater page into modelList. An empty first page shows the empty view, and an
     * empty later page shows the completion toast. Both empty cases clear needLordMore on the
     * filter and leave pageIndex unchanged. A page with data advances pageIndex. The method always
     * ends with notifyAdapter(0).
     */
    @Override
    public void getWaterSuccess(List<AccountRecordsViewListResult> result) {
        onPauseRefreshLayout(refreshLayout);
        mExpandlistView.setVisibility(View.VISIBLE);
        // Visibility set in these branches can be overridden by notifyAdapter(0) at the end, which
        // decides again from modelList.
        if (pageIndex != 1 && result.size() == 0) {
            toast(R.string.loading_complete);
            commissionScreen.setNeedLordMore(false);
        } else if (pageIndex == 1 && result.size() == 0) {
            mExpandlistView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            commissionScreen.setNeedLordMore(false);
        } else {
            // Page 1 replaces the list, so stale groups from a previous filter or refresh cannot
            // remain in front of new ones.
            if (pageIndex == 1) {
                modelList.clear();
            }
            if (result.size() >= 1) {

                if (!EmptyUtil.isEmpty(result.get(0).getRecords())) {
                    // A first group with count 0 is treated as the continuation of the group
                    // already shown last. If modelList ends with a group of 10 records and the
                    // page starts with a count-0 group of 3, that last group grows to 13 records
                    // and the page's remaining groups are appended after it.
                    if (result.get(0).getCount() == 0) {
                        if (!EmptyUtil.isEmpty(modelList)) {
                            List<AccountRecordsViewListResult.RecordsBean> list = modelList.get(modelList.size() - 1).getRecords();
                            list.addAll(result.get(0).getRecords());
                            modelList.get(modelList.size() - 1).setRecords(list);
                            // The merged group is removed from the page's own list before addAll,
                            // so its records are not added a second time as a separate group.
                            result.remove(0);
                            modelList.addAll(result);
                        } else {
                            modelList.addAll(result);
                        }
                    } else {
                        modelList.addAll(result);
                    }
                } else {
                    // A first group without records adds nothing; the view choice here depends
                    // only on what was loaded earlier.
                    if (EmptyUtil.isEmpty(modelList)) {
                        mExpandlistView.setVisibility(View.GONE);
                        tv_empty.setVisibility(View.VISIBLE);
                    } else {
                        mExpandlistView.setVisibility(View.VISIBLE);
                        tv_empty.setVisibility(View.GONE);
                    }
                }
            }
            // Advanced only for a non-empty page. An empty page therefore leaves the counter where
            // it was, and the next load-more asks for the same page again.
            pageIndex++;
        }
        notifyAdapter(0);
    }

    @Override
    public void getWaterFail(String msg) {
        // Page counter and lists are untouched, so the next load-more retries the same page.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only the filter-screen event code is handled; any other event code is ignored.
     */
    @Override
    protected void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            // This event brings a new filter from the screen-filter activity. Paging and both lists
            // are reset before the request, so the next page is treated as page 1 and replaces
            // what was shown.
            case CommonTools.EVENT_CODE_COMMSISSION_SCREEN:
                pageIndex = 1;
                modelListDate.clear();
                modelList.clear();
                // The event's filter replaces the shared static one, so refresh and load-more use
                // it from now on.
                commissionScreen = (CommissionScreen) event.getData();
                commissionScreen.setNeedLordMore(true);
                // selectTimeTypeOrNull picks how dates are sent, and timeType picks getWater (type
                // 0) or getWaterDate (any other type). Any selectTimeTypeOrNull other than 0 or 1
                // sends no request, leaving both lists empty.
                if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
                    if (commissionScreen.getTimeType() == 0) {
                        // Because both lists were just cleared, the cursor arguments (last record
                        // id, year, month) all evaluate to 0 here.
                        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                                2,
                                pageIndex,
                                CommonTools.COMMON_PAGESIZE_10,
                                commissionScreen.getStartDate() + "", commissionScreen.getEndDate() + "",
                                EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getRecords().get(modelList.get(modelList.size() - 1).getRecords().size() - 1).getId(),
                                EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getYear(),
                                EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getMonth());
                    } else {
                        // Type 1 sends the month value as the start, and other types send the
                        // start date. The cursor id is 0 because modelListDate was just cleared.
                        presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                                commissionScreen.getTimeType(),
                                pageIndex,
                                CommonTools.COMMON_PAGESIZE_10,
                                commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                                commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                        modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
                    }
                } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
                    // In this mode a month-only request is sent: the date strings are empty and
                    // the year and month are parsed from the month value, as in initData.
                    if (commissionScreen.getTimeType() == 0) {
                        presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                                2,
                                pageIndex,
                                CommonTools.COMMON_PAGESIZE_10,
                                "", "", 0,
                                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                                EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));
                    } else {
                        presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                                commissionScreen.getTimeType(),
                                pageIndex,
                                CommonTools.COMMON_PAGESIZE_10,
                                commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                                commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                        modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
                    }
                }
                break;
        }
    }

    /**
     * Stops with a toast only when both lists are empty. Otherwise the next page is requested
     * through getDataMore using the current filter and pageIndex.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (EmptyUtil.isEmpty(modelList) && EmptyUtil.isEmpty(modelListDate)) {
            toastSuccess("已经加载全部数据！");
            onPauseRefreshLayout(refreshLayout);
            return;
        } else {
            getDataMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The reset comes before the request so the response is handled as page 1 and replaces the
        // current groups. Every cursor argument below then reads as 0.
        pageIndex = 1;
        modelListDate.clear();
        modelList.clear();
        // Same branching as the filter event; a selectTimeTypeOrNull other than 0 or 1 sends
        // nothing, and the pull animation then keeps running until another callback releases it.
        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getStartDate() + "", commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getRecords().get(modelList.get(modelList.size() - 1).getRecords().size() - 1).getId(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getYear(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getMonth());
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        "", "", 0,
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
            }
        }

    }

    /**
     * Sends a request for the current pageIndex with the same branching as getDataMore. It differs
     * only in the selectTimeTypeOrNull 1 branches: type 0 sends month-only arguments, and other
     * types send the raw month value and end date with cursor id 0.
     */
    void getData() {
        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getStartDate() + "", commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getRecords().get(modelList.get(modelList.size() - 1).getRecords().size() - 1).getId(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getYear(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getMonth());
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        "", "", 0,
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(0, 4)),
                        EmptyUtil.isEmpty(commissionScreen.getMonthDate()) ? 0 : Integer.parseInt(commissionScreen.getMonthDate().substring(5, 7)));
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getMonthDate(),
                        commissionScreen.getEndDate(), 0);
            }
        }

    }

    /**
     * Builds the next-page request from the current filter. The cursor is the id of the last
     * record in the last loaded group: for getWater it is sent with that group's year and month,
     * and for getWaterDate it is the last record of modelListDate.
     */
    void getDataMore() {
        if (commissionScreen.getSelectTimeTypeOrNull() == 0) {
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getStartDate() + "", commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getRecords().get(modelList.get(modelList.size() - 1).getRecords().size() - 1).getId(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getYear(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getMonth());
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
            }
        } else if (commissionScreen.getSelectTimeTypeOrNull() == 1) {
            // Unlike refresh and the filter event, load-more in month mode sends the start and end
            // dates and the cursor from the loaded groups instead of parsing the month value
            // again.
            if (commissionScreen.getTimeType() == 0) {
                presenter.getWater(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        2,
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getStartDate() + "", commissionScreen.getEndDate() + "",
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getRecords().get(modelList.get(modelList.size() - 1).getRecords().size() - 1).getId(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getYear(),
                        EmptyUtil.isEmpty(modelList) ? 0 : modelList.get(modelList.size() - 1).getMonth());
            } else {
                presenter.getWaterDate(EmptyUtil.isEmpty(commissionScreen.getIDValue()) ? type : commissionScreen.getIDValue(),
                        commissionScreen.getTimeType(),
                        pageIndex,
                        CommonTools.COMMON_PAGESIZE_10,
                        commissionScreen.getTimeType() == 1 ? commissionScreen.getMonthDate() : commissionScreen.getStartDate(),
                        commissionScreen.getEndDate() + "", EmptyUtil.isEmpty(modelListDate) ? 0 :
                                modelListDate.get(modelListDate.size() - 1).getRecords().get(modelListDate.get(modelListDate.size() - 1).getRecords().size() - 1).getId());
            }
        }

    }


    /**
     * Merges one getWaterDate page into modelListDate. Unlike getWaterSuccess, it changes no flag
     * on the filter and does not release the refresh layout itself; notifyAdapter(1) at the end
     * does that.
     */
    @Override
    public void getWaterDateSuccess(AccountRecordsViewListResultData result) {
        // An empty later page only shows the completion toast; an empty first page shows the empty
        // view. Neither case advances pageIndex.
        if (pageIndex != 1 && result.getRecords().size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && result.getRecords().size() == 0) {
            mExpandlistViewDate.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            if (pageIndex == 1) {
                modelListDate.clear();
            }
            // The outer size check and the inner isEmpty check test the same records, so only the
            // first inner branch runs here.
            if (result.getRecords().size() >= 1) {

                if (!EmptyUtil.isEmpty(result.getRecords())) {
                    // The first page becomes the list's only group; later pages append their
                    // records to that group. This keeps modelListDate at one group, so the last
                    // group used as the cursor is that same group.
                    if (EmptyUtil.isEmpty(modelListDate)) {
                        modelListDate.add(result);
                    } else {
                        // Records are appended to the existing group's list and set back on it, so
                        // the header stays single while the rows grow.
                        List<AccountRecordsViewListResultData.RecordsDTO> list = modelListDate.get(0).getRecords();
                        list.addAll(result.getRecords());
                        modelListDate.get(0).setRecords(list);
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
            // Advanced only after records arrived, matching the rule in getWaterSuccess.
            pageIndex++;
        }
        // Argument 1 selects the date list for display and hides the main list.
        notifyAdapter(1);
    }

    @Override
    public void getWaterDateFail(String msg) {
        // Releases the pull state only; modelListDate and pageIndex stay as they were for a retry.
        onPauseRefreshLayout(refreshLayout);
    }

}
