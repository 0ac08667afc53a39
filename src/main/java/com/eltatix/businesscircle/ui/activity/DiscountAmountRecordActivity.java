/*
 * Shows the daily return rows for one monthly row that another screen passes in through the
 * intent. It asks the presenter for days matching that row's id, both at start and on pull to
 * refresh. getReturnDaySuccess merges results into modelList the same way the month screen does:
 * it replaces the list on page 1, appends on later pages, and advances pageIndex only for a
 * non-empty page. The switch record callbacks from the shared contract are left empty.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.model.SwitchRecord;
import com.eltatix.businesscircle.module.contract.DiscountAmountRechargeContract;
import com.eltatix.businesscircle.module.presenter.DisountAmountRechargePresenterImple;
import com.eltatix.businesscircle.ui.adapter.DiscountAmountRecordAdapter;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class DiscountAmountRecordActivity extends BaseMvpActivity<DiscountAmountRechargeContract.IPresenter> implements
        DiscountAmountRechargeContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.toolbarRightImgTwo)
    AppCompatImageView toolbarRightImgTwo;
    @BindView(R.id.mRecyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The month row read from the EXTRA_MODEL extra. When it is absent or empty, no day request is
     * ever made.
     */
    MchReturnMonthViewListResult data;

    private DiscountAmountRecordAdapter adapter;
    /**
     * Local page counter. getReturnDay receives only the id, so this counter affects only how
     * results merge into the list.
     */
    private int pageIndex = 1;

    private List<MchReturnDayViewListResult> modelList = new ArrayList<>();
    /**
     * When false, load-more only closes its indicator. The success path sets it to false.
     */
    boolean isLoadMore = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disount_amount_details;
    }

    @Override
    protected DiscountAmountRechargeContract.IPresenter createPresenter() {
        return new DisountAmountRechargePresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        data = getIntent().getParcelableExtra("EXTRA_MODEL");
        toolbarTitle.setText("佣金明细");
        toolbarRightImg.setVisibility(View.GONE);
        toolbarRightImgTwo.setVisibility(View.GONE);
        refreshLayout.setOnRefreshLoadMoreListener(this);//添加刷新
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (!EmptyUtil.isEmpty(data)) {
            // The first request uses only the month row's id.
            presenter.getReturnDay(data.getId());
        }
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightImg, R.id.toolbarRightImgTwo})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        // Of the three bound ids, only the back button has a case. Taps on the two right images do
        // nothing.
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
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
    public void getReturnDaySuccess(List<MchReturnDayViewListResult> returnList) {
        // There are three cases. An empty later page shows a toast. An empty first page clears the
        // list and hides it. Otherwise the page replaces the list on page 1 or is appended, and
        // pageIndex advances.
        if (pageIndex != 1 && returnList.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && returnList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            isLoadMore = false;
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(returnList);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getReturnDayFail(String msg) {
        // Only stops the refresh animation. The list and pageIndex are left as they were.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getReturnmchswitchrecordSuccess(List<SwitchRecord> switchRecord) {

    }

    @Override
    public void getReturnmchswitchrecordFail(String msg) {

    }

    /**
     * The adapter is built once over modelList and later only notified. Either way the refresh
     * layout stops animating.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new DiscountAmountRecordAdapter(this, modelList);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Unless isLoadMore is true, pulling up only ends the animation and sends no request.
        if (!isLoadMore) {
            onPauseRefreshLayout(refreshLayout);
        } else {
            if (!EmptyUtil.isEmpty(data)) {
                presenter.getReturnDay(data.getId());
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the next successful result replace the current rows instead of
        // being appended.
        pageIndex = 1;
        if (!EmptyUtil.isEmpty(data)) {
            presenter.getReturnDay(data.getId());
        }
    }

}
