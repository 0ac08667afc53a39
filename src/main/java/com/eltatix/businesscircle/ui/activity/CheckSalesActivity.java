/*
 * Shows a paged list of sales records, reloading from page one on every resume and on
 * pull-to-refresh, and appending further pages on load-more. The presenter fetches each page and
 * reports back through getCheckSalesListSuccess or getCheckSalesListFail. pageIndex is the shared
 * state between these paths: the request methods read it, and the success callback resets or
 * advances it. Tapping an item child opens the detail screen for that row's order number, and the
 * toolbar's right text opens the filter screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CheckSalesModel;
import com.eltatix.businesscircle.module.contract.CheckSalesContract;
import com.eltatix.businesscircle.module.presenter.CheckSalesPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CheckSalesAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 核销记录
 */
public class CheckSalesActivity extends BaseMvpActivity<CheckSalesContract.IPresenter> implements CheckSalesContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_empty)
    View noDataView;

    /**
     * Created in initData over modelList, so the adapter and this activity share one list and only
     * need notifyDataSetChanged after it changes.
     */
    private CheckSalesAdapter adapter;
    private List<CheckSalesModel> modelList = new ArrayList<>();
    /**
     * Holds the most recently tapped row; it is reassigned on each item child click.
     */
    private CheckSalesModel checkSalesModel = new CheckSalesModel();
    /**
     * Next page to request, 1-based; it only advances after a non-empty page arrives.
     */
    private int pageIndex = 1;

    @Override
    protected CheckSalesContract.IPresenter createPresenter() {
        return new CheckSalesPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_sales;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("核销记录");
        toolbarRightTv.setText("筛选");
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity itself receives both pull-to-refresh and load-more events.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new CheckSalesAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Ignores the click when SingleClickUtil.isFastClick(view) returns true.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack: // 返回
                finish();
                break;
            case R.id.toolbarRightTv: // 筛选
                JumpUtil.goActivity(this, SalesFilterActivity.class);
                break;
        }
    }

    /**
     * Rebuilds the adapter only if it is missing, otherwise refreshes it against the shared
     * modelList; either way the refresh layout is stopped.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CheckSalesAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts from the first page; the success callback then clears the old
        // rows.
        pageIndex = 1;
        presenter.getCheckSalesList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses pageIndex as already advanced by the last successful load, so no increment is
        // needed here.
        presenter.getCheckSalesList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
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
    protected void onResume() {
        // Each time the screen returns to the foreground, it reloads from page one, so changes
        // made on other screens show without a manual refresh.
        pageIndex = 1;
        presenter.getCheckSalesList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
        super.onResume();
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            // position indexes modelList, which the adapter displays directly.
            checkSalesModel = modelList.get(position);
            JumpUtil.goActivity(CheckSalesActivity.this, CheckSalesDetailActivity.class, checkSalesModel.getOrderNo());
        }
    };

    @Override
    public void getCheckSalesListSuccess(List<CheckSalesModel> list) {
        // A null list changes nothing except stopping the refresh layout below.
        if (list != null) {
            // Example: page 1 returned 10 rows, so pageIndex is 2. If load-more then returns 0
            // rows, this branch only shows a toast, and pageIndex stays 2.
            if (pageIndex != 1 && list.size() == 0) {
                toast(R.string.loading_complete);
            } else if (pageIndex == 1 && list.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                noDataView.setVisibility(View.VISIBLE);
                modelList.clear();
            } else {
                // First page replaces the rows, while later pages are appended after them.
                if (pageIndex == 1) {
                    modelList.clear();
                }
                mRecyclerView.setVisibility(View.VISIBLE);
                noDataView.setVisibility(View.GONE);
                modelList.addAll(list);
                // Advances only after rows were added, so a failed or empty load retries the same
                // page.
                pageIndex++;
            }
            notifyAdapter();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getCheckSalesListFail(String error) {
        toast(error);
        onPauseRefreshLayout(refreshLayout);
    }
}
