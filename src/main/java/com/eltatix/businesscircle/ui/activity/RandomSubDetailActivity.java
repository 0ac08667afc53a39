/*
 * Shows a paged, pull-to-refresh list of RandomSubDetailBean records. Each onResume and each
 * pull-to-refresh resets pageIndex to 1 and asks the presenter for that page, while load-more asks
 * for the current pageIndex. The presenter replies through getRandomSubDetailListSuccess or
 * getRandomSubDetailListFail. Those callbacks merge rows into modelList, advance pageIndex, switch
 * between the list and the empty view, and stop the refresh animation. The adapter holds modelList
 * itself, so the list must be changed in place and then notified, never replaced.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.RandomSubDetailBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.RandomSubDetailAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RandomSubDetailActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {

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
     * The adapter holds this same list object, so it may only be cleared or appended to, never
     * reassigned.
     */
    private List<RandomSubDetailBean> modelList = new ArrayList<>();
    private RandomSubDetailAdapter adapter;
    /**
     * The next page to request, counted from 1. It moves forward only after a page arrives with
     * rows, so once pages 1 and 2 have loaded it is 3.
     */
    private int pageIndex = 1;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("付款随机减");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This activity handles both refresh and load-more events itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new RandomSubDetailAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil.isFastClick reports true for this view, on top of the
        // binding's own debouncing.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, CashCouponReActivity.class);
                break;
        }

    }

    private void notifyAdapter() {
        // Builds the adapter here if initData has not yet set one.
        if (adapter == null) {
            adapter = new RandomSubDetailAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Resetting before the request makes the success callback treat the reply as page 1 and
        // replace the old rows.
        presenter.getRandomSubDetailList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no reset here, so the reply is appended; pageIndex was already advanced by the
        // last page that had rows.
        presenter.getRandomSubDetailList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void onResume() {
        // Reloads page 1 every time the screen returns to the foreground, before super.onResume;
        // the rows arrive later through the view callbacks.
        pageIndex = 1;
        presenter.getRandomSubDetailList(pageIndex, CommonTools.COMMON_PAGESIZE_10);
        super.onResume();
    }

    @Override
    public void getRandomSubDetailListSuccess(List<RandomSubDetailBean> dataBeans) {
        // dataBeans must be non-null. An empty reply after page 1 means there are no more rows, so
        // the user sees a toast and the current rows stay.
        if (pageIndex != 1 && dataBeans.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && dataBeans.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            modelList.clear();
        } else {
            // Only a first page replaces the list; later pages are appended. Example: page 1 with
            // 10 rows leaves 10 rows and pageIndex 2, then a reply of 4 rows makes 14 rows and
            // pageIndex 3.
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            modelList.addAll(dataBeans);
            pageIndex++;
        }
        // Checks the empty view again against the list's final size.
        if (modelList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else if (pageIndex == 1) {
            noDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        notifyAdapter();
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getRandomSubDetailListFail(String error) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_random_sub_detail;
    }
}
