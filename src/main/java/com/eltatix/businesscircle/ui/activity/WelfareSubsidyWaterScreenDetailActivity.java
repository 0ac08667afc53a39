/*
 * Shows the result of a filtered query over welfare flow records: a summary line with date, count
 * and total, three amounts, and a paged list of records. The filter criteria arrive as a
 * parcelable model in the intent, missing dates are given defaults, and initData sends the request
 * for the first page. getFilterSuccess takes the summary from the first page only, puts records
 * into modelList and advances pageIndex. onLoadMore requests the next page using the last record's
 * id, and onRefresh goes back to page one. pageIndex and modelList are shared by the request and
 * response paths, so each response is read against the current pageIndex.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FuliStatisticsScreenView;
import com.eltatix.businesscircle.model.WelfareSubsidyDetailsSreenModel;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyWaterScreenContract;
import com.eltatix.businesscircle.module.presenter.WelfareSubsidyWaterScreenPresenterImple;
import com.eltatix.businesscircle.ui.adapter.WelfareSubsidyWaterDetailsScreenAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WelfareSubsidyWaterScreenDetailActivity extends BaseMvpActivity<WelfareSubsidyWaterScreenContract.IPresenter> implements WelfareSubsidyWaterScreenContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarLeftImage)
    ImageView toolbarLeftImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.dateTv)
    AppCompatTextView dateTv;
    @BindView(R.id.countTv)
    AppCompatTextView countTv;
    @BindView(R.id.cashAmountTv)
    AppCompatTextView cashAmountTv;
    @BindView(R.id.frozenAmountTv)
    AppCompatTextView frozenAmountTv;
    @BindView(R.id.superAmountTv)
    AppCompatTextView superAmountTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Filter criteria. initData replaces this with the intent extra and creates a new model when
     * the extra is absent.
     */
    WelfareSubsidyDetailsSreenModel model = new WelfareSubsidyDetailsSreenModel();
    WelfareSubsidyWaterDetailsScreenAdapter adapter;
    /**
     * Summary shown at the top. It comes from the first page's response and is kept while later
     * pages load.
     */
    FuliStatisticsScreenView screenView = new FuliStatisticsScreenView();
    List<FuliStatisticsScreenView.RecordsDTO> modelList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, onRefresh sets it back to 1, and it advances only when
     * a response brings records.
     */
    private int pageIndex = 1;
    /**
     * Gate checked by onLoadMore; while it is false, load-more only stops the animation and shows
     * the all-loaded toast.
     */
    boolean isNeedLoadMore = true;

    @Override
    protected WelfareSubsidyWaterScreenContract.IPresenter createPresenter() {
        return new WelfareSubsidyWaterScreenPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_subsidy_water_screen;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Empty end or start times are filled with today's date, and an empty month time with the
        // current month in yyyy-MM form. A missing extra gives a fresh model that is filled the
        // same way.
        model = getIntent().getParcelableExtra("EXTRA_MODEL");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        if (EmptyUtil.isEmpty(model)) {
            if (model == null) {
                model = new WelfareSubsidyDetailsSreenModel();
            }
            if (EmptyUtil.isEmpty(model.getEndTime())) {
                model.setEndTime(DateUtil.getTodayDate());
            }
            if (EmptyUtil.isEmpty(model.getStartTime())) {
                model.setStartTime(DateUtil.getTodayDate());
            }
            if (EmptyUtil.isEmpty(model.getMonthTime())){
                model.setMonthTime(DateUtil.getTime(new Date(),"yyyy-MM"));
            }
        } else {
            if (EmptyUtil.isEmpty(model.getEndTime())) {
                model.setEndTime(DateUtil.getTodayDate());
            }
            if (EmptyUtil.isEmpty(model.getStartTime())) {
                model.setStartTime(DateUtil.getTodayDate());
            }
            if (EmptyUtil.isEmpty(model.getMonthTime())){
                model.setMonthTime(DateUtil.getTime(new Date(),"yyyy-MM"));
            }
        }
        toolbarRightTv.setText("明细");
        toolbarRightTv.setVisibility(View.INVISIBLE);
        toolbarTitle.setText("筛选结果");

        ImmersionBar
                .with(this)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
        // The first argument is 1 in month mode and 2 otherwise. The date argument is the month
        // time in month mode and the start date otherwise. The final 0 takes the place of the
        // last-record id that onLoadMore sends.
        presenter.getFilter(model.isMonth() ? 1 : 2, pageIndex, CommonTools.COMMON_PAGESIZE_10, model.isMonth() ? model.getMonthTime() : model.getStartTime(), model.getEndTime(), 0);
    }

    private BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
        }
    };

    //数据发生改变添加适配器
    private void notifyAdapter() {

        // The adapter is created over modelList on the first call. Later calls only notify it,
        // because modelList is changed in place.
        if (adapter == null) {
            adapter = new WelfareSubsidyWaterDetailsScreenAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(mOnItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFilterSuccess(FuliStatisticsScreenView pm) {
        // The refresh or load-more animation is stopped first, whatever the response holds.
        onPauseRefreshLayout(refreshLayout);
        // Only a first-page response replaces the summary, so loading page 3 never changes the
        // totals shown from page 1.
        if (pageIndex == 1) {
            screenView = pm;
        }
        dateTv.setText(screenView.getDate());
        countTv.setText("共" + screenView.getCount() + "笔，总计：" + DateUtil.removeZeros(screenView.getAmount()) + "元");
        cashAmountTv.setText(DateUtil.removeZeros(screenView.getCashAmount()));
        frozenAmountTv.setText(DateUtil.removeZeros(screenView.getFrozenAmount()));
        superAmountTv.setText(DateUtil.removeZeros(screenView.getSuperAmount()));

        if (!EmptyUtil.isEmpty(pm)){
            if (pm.getRecords() != null) {
                // A later page with no records means the end was reached, so only a toast is
                // shown. An empty first page hides the list and clears old rows. Otherwise a first
                // page replaces the list, a later page appends to it, and pageIndex advances; for
                // example, page 1 with ten records leaves pageIndex at 2, and an empty page 2 then
                // keeps it at 2.
                if (pageIndex != 1 && pm.getRecords().size() == 0) {
                    toast(R.string.loading_complete);
                } else if (pageIndex == 1 && pm.getRecords().size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    modelList.clear();
                } else {
                    if (pageIndex == 1) {
                        modelList.clear();
                    }
                    mRecyclerView.setVisibility(View.VISIBLE);
                    modelList.addAll(pm.getRecords());
                    pageIndex++;
                }
            }
        }
        // The adapter is notified in every success case, including when records is null.
        notifyAdapter();
    }

    @Override
    public void getFilterFail(String s) {
        // On failure the list and pageIndex stay unchanged, so a later load-more asks for the same
        // page again.
        onPauseRefreshLayout(refreshLayout);
    }


    /**
     * initData hides the right toolbar text and its case does nothing, so only the back image has
     * an effect: it finishes the activity.
     */
    @OnClick({R.id.toolbarLeftImage, R.id.toolbarRightTv})
    public void onViewClicked(View v) {
        if (SingleClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbarLeftImage:
                finish();
                break;
            case R.id.toolbarRightTv:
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

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // When rows exist, the next page is requested with pageIndex and the id of the last row as
        // the position marker. substring(0, 7) keeps only the year-month part of the month time,
        // so "yyyy-MM-dd" becomes "yyyy-MM". With no rows there is nothing to continue from, so
        // the animation stops and the all-loaded toast is shown.
        if (isNeedLoadMore) {
            if (!EmptyUtil.isEmpty(modelList)) {
                presenter.getFilter(model.isMonth() ? 1 : 2, pageIndex, CommonTools.COMMON_PAGESIZE_10, model.isMonth() ? model.getMonthTime().substring(0, 7) : model.getStartTime(), model.getEndTime(), modelList.get(modelList.size() - 1).getId());
            } else {
                onPauseRefreshLayout(refreshLayout);
                toastSuccess("已经加载全部数据~");
            }
        } else {
            onPauseRefreshLayout(refreshLayout);
            toastSuccess("已经加载全部数据~");
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to page 1 before the request makes getFilterSuccess replace the summary and
        // clear the list instead of appending. The trailing 0 again stands in for the last-record
        // id.
        pageIndex = 1;
        presenter.getFilter(model.isMonth() ? 1 : 2, pageIndex, CommonTools.COMMON_PAGESIZE_10, model.isMonth() ? model.getMonthTime().substring(0, 7) : model.getStartTime(), model.getEndTime(), 0);
    }
}
