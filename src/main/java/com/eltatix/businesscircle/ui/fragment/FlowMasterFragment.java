/*
 * Dashboard for a flow master, made of a banner carousel, a summary of balance and profits, and a
 * paged earnings list. initData, updateInfo and onRefresh ask the presenter for banners, the
 * summary and earnings page 1. The callbacks fill the views and modelList and stop the refresh
 * indicator. The withdrawal screen is opened for a result, and the summary reloads when it returns
 * RESULT_OK. A MessageEvent with code 14 reloads the summary and page 1. pageIndex is shared by
 * the refresh, load-more and event paths.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.model.FlowMasterInfoModel;
import com.eltatix.businesscircle.model.FlowMasterProfitModel;
import com.eltatix.businesscircle.module.contract.FlowMasterContract;
import com.eltatix.businesscircle.module.presenter.FlowMasterPresenterImple;
import com.eltatix.businesscircle.ui.activity.CommissionRevenuesDetailActivity;
import com.eltatix.businesscircle.ui.activity.FlowMasterAdvertManagementActivity;
import com.eltatix.businesscircle.ui.adapter.BannerPagerAdapter;
import com.eltatix.businesscircle.ui.adapter.FlowMasterProfitAdapter;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.XLog;
import com.eltatix.businesscircle.widget.LoopViewPager;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class FlowMasterFragment extends BaseMvpFragment<FlowMasterContract.IPresenter> implements FlowMasterContract.IView, OnRefreshLoadMoreListener {

    @BindView(R.id.total_advert_tv)
    AppCompatTextView totalAdvertTv;
    @BindView(R.id.bannerLayout)
    FrameLayout bannerLayout;
    @BindView(R.id.mViewPager)
    LoopViewPager mViewPager;
    @BindView(R.id.mIndicator)
    CircleIndicator mIndicator;
    @BindView(R.id.commission_account_balance_tv)
    AppCompatTextView commissionAccountBalanceTv;
    @BindView(R.id.withdrawal_cash_btn)
    MaterialButton withdrawalCashBtn;
    @BindView(R.id.total_profit_all_tv)
    AppCompatTextView totalProfitAllTv;
    @BindView(R.id.total_profit_month_tv)
    AppCompatTextView totalProfitMonthTv;
    @BindView(R.id.details_btn)
    MaterialButton detailsBtn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbar_layout;
    private FlowMasterProfitAdapter adapter;
    /**
     * Banner location passed unchanged to every obtainBanners call.
     */
    private int mLocation = 3;
    private List<FlowMasterProfitModel> modelList = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Last balance from the summary; it is handed to the withdrawal screen and set to 0 when the
     * summary fails.
     */
    private double mCommissionBalance;
    /**
     * Request code used to open the withdrawal screen and matched again in onActivityResult.
     */
    private final int REQUEST_CODE_COMMISSBALANCE = 1001;
    /**
     * Full image addresses, rebuilt from scratch each time banners load.
     */
    private List<String> bannerList = new ArrayList<>();

    public static FlowMasterFragment newInstance(String params) {
        FlowMasterFragment fragment = new FlowMasterFragment();
        Bundle args = new Bundle();
        args.putString("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected FlowMasterContract.IPresenter createPresenter() {
        return new FlowMasterPresenterImple();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("params");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_flow_master_new, container, false);
    }

    /**
     * Only this path registers the refresh listener and the layout manager; the adapter is created
     * later, by the first earnings callback.
     */
    @Override
    protected void initData() {
        pageIndex = 1;
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        initBanner();
        presenter.obtainBanners(mLocation);
        presenter.getFlowMasterInfo();
        presenter.getFlowMasterEarns(pageIndex);

    }

    private void initBanner() {
        ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Height is the window width divided by 2.6, which keeps the banner at a 2.6:1 ratio; a
        // 1080 px window gives 415.38, truncated to 415.
        layoutParams.height = (int) (DisplayUtil.getWindowWidth(activity) / 1f / 2.6);
        bannerLayout.setLayoutParams(layoutParams);
    }

    @Override
    protected void updateInfo() {
        pageIndex = 1;
        initBanner();
        // The list is emptied up front, and is filled again when the first earnings page arrives.
        modelList.clear();
        // The adapter stays null until the first earnings response, so it is checked before
        // notifying.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        presenter.obtainBanners(mLocation);
        presenter.getFlowMasterInfo();
        presenter.getFlowMasterEarns(pageIndex);
    }


    @OnClick({R.id.withdrawal_cash_btn, R.id.details_btn, R.id.advert_management_tv})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            //管理广告
            case R.id.advert_management_tv:
                JumpUtil.goActivity(activity, FlowMasterAdvertManagementActivity.class);
                break;
            //提现
            case R.id.withdrawal_cash_btn:
                // Only a master may withdraw; everyone else gets a warning toast.
                if (UserInfoUtil.getInstance().isMaster()) {
                    // The outcome comes back through onActivityResult with
                    // REQUEST_CODE_COMMISSBALANCE.
                    JumpUtil.goFlowMasterWithdrawalsCashActivity(this, mCommissionBalance, REQUEST_CODE_COMMISSBALANCE);
                } else {
                    toastWarning(getString(R.string.no_permission_function));
                }
                break;
            //明细
            case R.id.details_btn:
                // An empty CommissionScreen is passed to the details screen.
                CommissionScreen commissionScreen = new CommissionScreen();
                JumpUtil.goActivity(getActivity(), commissionScreen, CommissionRevenuesDetailActivity.class);
                break;
        }
    }

    /**
     * The first call creates the adapter and its row-click handler, which opens a bill-details web
     * page for the row's id. Later calls only redraw the list. Both stop the refresh indicator.
     */
    private void notifyAdapter() {
        if (adapter == null) {
            adapter = new FlowMasterProfitAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (SingleClickUtil.isFastClick(view)) {
                    return;
                }
                // The lambda's own adapter parameter hides the field, so this.adapter is used to
                // read the row.
                FlowMasterProfitModel model = this.adapter.getData().get(position);
                JumpUtil.goCommonWebActivity(getActivity(), getString(R.string.bill_details), "https://h5.example/earningsDetails?id=" + model.getId());
            });
        } else {
            adapter.notifyDataSetChanged();
        }
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void obtainBannersSuccess(List<String> bannerList) {
        // Cleared first so that repeated loads do not pile up banners; each returned path is
        // prefixed with the image host.
        this.bannerList.clear();
        for (String item : bannerList) {
            this.bannerList.add("https://images.example" + item);
        }
        // A new pager adapter is built on each success, and the indicator is registered as its
        // observer so the dots follow the page count.
        BannerPagerAdapter adapter = new BannerPagerAdapter(activity, this.bannerList);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());
    }

    @Override
    public void obtainBannersFail(String msg) {
    }

    @Override
    public void getFlowMasterInfoSuccess(FlowMasterInfoModel flowMasterInfoModel) {
        // Logs the balance cut to 2 decimals with RoundingMode.DOWN, so 12.349 logs as 12.34; the
        // text view below shows the raw value.
        XLog.d("---不四舍五入:" + new BigDecimal(flowMasterInfoModel.getAlAccount()).setScale(2, RoundingMode.DOWN).doubleValue() + "   " + flowMasterInfoModel.toString());

        // Kept for the withdrawal button, which passes it on.
        mCommissionBalance = flowMasterInfoModel.getAlAccount();
        commissionAccountBalanceTv.setText(String.format("%s", flowMasterInfoModel.getAlAccount()));
        totalProfitAllTv.setText(flowMasterInfoModel.getAlAdvAcount() + "");
        totalProfitMonthTv.setText(flowMasterInfoModel.getAlMonthRevenue() + "");
        totalAdvertTv.setText(String.format("%s", flowMasterInfoModel.getAlTotal()));
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFlowMasterInfoFail(String msg) {
        // Zeroed so that the withdrawal screen does not receive an older balance.
        mCommissionBalance = 0D;
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getFlowMasterEarnsSuccess(List<FlowMasterProfitModel> dataList) {
        // Same three cases as the advert list. The difference is that an empty page 1 hides the
        // list here instead of showing an empty view; for example page 2 with 0 rows only shows a
        // toast and leaves pageIndex at 2.
        if (pageIndex != 1 && dataList.size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && dataList.size() == 0) {
            mRecyclerView.setVisibility(View.GONE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            modelList.addAll(dataList);
            pageIndex++;
        }
        notifyAdapter();
    }

    @Override
    public void getFlowMasterEarnsFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets paging and reloads the banners, the summary and the first
        // earnings page.
        pageIndex = 1;
        presenter.obtainBanners(mLocation);
        presenter.getFlowMasterInfo();
        presenter.getFlowMasterEarns(pageIndex);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the current pageIndex; getFlowMasterEarnsSuccess advances it only when rows
        // arrive.
        presenter.getFlowMasterEarns(pageIndex);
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The summary is reloaded only when the withdrawal screen returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_COMMISSBALANCE) {
                presenter.getFlowMasterInfo();
            }
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // 14: flow master balance changed
        if (event.getCode() == 14) {
            presenter.getFlowMasterInfo();
            // Paging is reset so the earnings response replaces the list, and the app bar is
            // expanded so the refreshed summary is visible.
            pageIndex = 1;
            presenter.getFlowMasterEarns(pageIndex);
            appbar_layout.setExpanded(true);
        }
    }
}
