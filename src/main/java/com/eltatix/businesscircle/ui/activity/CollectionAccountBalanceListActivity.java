/*
 * Lists collection-account balances by month in a RecyclerView with pull-to-refresh and load-more;
 * tapping a month opens that month's details. initData sets up the list, the empty view and the
 * adapter, then asks the presenter for page 1, which answers through obtaiBalanceMonthSuccess or
 * obtaiBalanceMonthdFail. Pages are added to modelList, a list the adapter also reads, and
 * pageIndex then advances. An empty first page shows a tappable empty view that reloads from page
 * 1.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionAccountBalanceListModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountBalanceMonthContract;
import com.eltatix.businesscircle.module.presenter.CollectionAccountBalanceMonthPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CollectionAccountBalanceListAdapter;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CollectionAccountBalanceListActivity
 * @Description 收款--余额账户明细列表页
 */
public class CollectionAccountBalanceListActivity extends BaseMvpActivity<CollectionAccountBalanceMonthContract.IPresenter> implements CollectionAccountBalanceMonthContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private CollectionAccountBalanceListAdapter adapter;
    /**
     * Shared with the adapter, which is built over this same list, so changes show after a notify.
     */
    private List<CollectionAccountBalanceListModel> modelList = new ArrayList<>();

    /**
     * Shown as the adapter's empty view when page 1 comes back empty; tapping it runs a refresh.
     */
    private View noDataView;
    /**
     * Page number of the next request; starts at 1, goes up after each non-empty page, and is
     * reset by refresh.
     */
    private int pageIndex = 1;

    @Override
    protected CollectionAccountBalanceMonthContract.IPresenter createPresenter() {
        return new CollectionAccountBalanceMonthPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_balance_details_month);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_account_balance_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The RecyclerView's parent is passed only for layout params; attachToRoot is false, so
        // the adapter places the view.
        noDataView = getLayoutInflater().inflate(R.layout.layout_empty_data, (ViewGroup) mRecyclerView.getParent(), false);
        noDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh(refreshLayout);
            }
        });
        adapter = new CollectionAccountBalanceListAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        // The listener field is already set here, because field initializers run before initData.
        adapter.setOnItemClickListener(onItemClickListener);
        presenter.obtaiBalanceMonth(pageIndex);
    }

    private void addData() {
        for (int i = 0; i < 50; i++) {
            modelList.add(new CollectionAccountBalanceListModel());
        }
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Creates the adapter only if none exists, otherwise refreshes it, and always stops the
     * refresh spinner.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new CollectionAccountBalanceListAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(onItemClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            // The parameter named adapter hides the field, so the activity's adapter is named in
            // full to read the tapped row.
            CollectionAccountBalanceListModel mode = CollectionAccountBalanceListActivity.this.adapter.getData().get(position);
            // DateUtil takes the year and the month out of the row's date so the details screen
            // can request that month.
            int year = DateUtil.getYear(mode.getDate());
            int month = DateUtil.getMonth(mode.getDate());
            JumpUtil.goCollectionAccountBalanceDetailsActivity(CollectionAccountBalanceListActivity.this, year, month);
        }
    };


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        presenter.obtaiBalanceMonth(pageIndex);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.obtaiBalanceMonth(pageIndex);
    }

    @Override
    public void obtaiBalanceMonthSuccess(List<CollectionAccountBalanceListModel> list) {

        // An empty later page means no more data; an empty first page clears the list and shows
        // noDataView; otherwise the page is added.
        if (pageIndex != 1 && list.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && list.size() == 0) {
            // Cleared so that rows from an earlier load do not stay above the empty view.
            modelList.clear();
            adapter.setEmptyView(noDataView);
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            // Makes the list visible again before new rows are added.
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(list);
            // Advanced only after data arrives, so a failed or empty load-more asks for the same
            // page next time.
            pageIndex++;
        }
        notifyAdapter();

    }

    @Override
    public void obtaiBalanceMonthdFail(String error) {
        // pageIndex is unchanged, so the next refresh or load-more retries the same page.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
