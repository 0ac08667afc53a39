/*
 * Drives an advertiser dashboard with a banner carousel, account totals, and a line chart of
 * clicks and shows over 7, 14 or 30 days. initData sets up the refresh listener, banner size,
 * radio listener and chart, then sends three presenter requests. Pull-to-refresh and updateInfo
 * repeat all three, and the radio group repeats only the chart request. Each result callback fills
 * its views and calls onPauseRefreshLayout. chartDays and mAccountAmount carry the chosen range
 * and the latest balance between callbacks and click handlers. A successful recharge result
 * refetches account info, and a shop-change event refetches both info and chart.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpFragment;
import com.eltatix.businesscircle.model.AdvertMasterChartModel;
import com.eltatix.businesscircle.model.AdvertMasterInfoModel;
import com.eltatix.businesscircle.module.contract.AdvertMasterContract;
import com.eltatix.businesscircle.module.presenter.AdvertMasterPresenterImple;
import com.eltatix.businesscircle.ui.activity.AdvertMasterAddAdvertiseActivity;
import com.eltatix.businesscircle.ui.activity.AdvertMasterAdvertManagementActivity;
import com.eltatix.businesscircle.ui.activity.AdvertMasterDetailsActivity;
import com.eltatix.businesscircle.ui.adapter.BannerPagerAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DisplayUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MPChartCreator;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.LoopViewPager;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告主
 */
public class AdvertMasterFragment extends BaseMvpFragment<AdvertMasterContract.IPresenter>
        implements AdvertMasterContract.IView, OnRefreshListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bannerLayout)
    FrameLayout bannerLayout;
    @BindView(R.id.mViewPager)
    LoopViewPager mViewPager;
    @BindView(R.id.mIndicator)
    CircleIndicator mIndicator;
    @BindView(R.id.marketing_account_balance_tv)
    AppCompatTextView marketingAccountBalanceTv;
    @BindView(R.id.advert_management_tv)
    AppCompatTextView advertManagementTv;
    @BindView(R.id.total_advert_count_tv)
    AppCompatTextView totalAdvertCountTv;
    @BindView(R.id.total_cpm_count_tv)
    AppCompatTextView totalCPMcountTv;
    @BindView(R.id.total_cpc_count_tv)
    AppCompatTextView totalCPCcountTv;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.effect_analysis_chart)
    LineChart effectAnalysisChart;
    @BindView(R.id.day7_rb)
    AppCompatRadioButton day7Rb;
    @BindView(R.id.day14_rb)
    AppCompatRadioButton day14Rb;
    @BindView(R.id.day30_rb)
    AppCompatRadioButton day30Rb;
    @BindView(R.id.recharge_btn)
    MaterialButton rechargeBtn;
    @BindView(R.id.details_btn)
    MaterialButton detailsBtn;

    /**
     * Banner location code, passed unchanged to every obtainBanners call.
     */
    private int mLocation = 2;
    /**
     * Days shown in the chart. It is kept across refreshes and events, so they reload the range
     * last picked instead of resetting to 7.
     */
    private int chartDays = 7;
    /**
     * Request code for the recharge screen. onActivityResult refetches account info only for this
     * code with RESULT_OK.
     */
    private final int REQUEST_CODE_ACCPINT_AMOUNT = 1002;
    /**
     * Latest balance from getAdvertMasterInfoSuccess, passed to the recharge screen. It is 0
     * before any load and is set back to 0 when the info request fails.
     */
    private double mAccountAmount;

    public static AdvertMasterFragment newInstance(String params) {
        AdvertMasterFragment instance = new AdvertMasterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    protected AdvertMasterContract.IPresenter createPresenter() {
        return new AdvertMasterPresenterImple();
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
        return inflater.inflate(R.layout.fragment_advert_master, container, false);
    }

    @Override
    protected void initData() {
        // The chart is configured before getAdvertMasterChart is sent, so
        // getAdvertMasterChartSuccess fills a chart that is already set up.
        refreshLayout.setOnRefreshListener(this);
        initBanner();
        radiogroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
        MPChartCreator.createLineChart(effectAnalysisChart);
        presenter.obtainBanners(mLocation);
        presenter.getAdvertMasterInfo();
        presenter.getAdvertMasterChart(chartDays);
    }

    //设置Banner样式
    private void initBanner() {
        // Height is the window width divided by 2.6. Dividing by 1f first forces floating-point
        // math before the cast truncates. For example, a 1080 px window gives 1080 / 2.6 ≈ 415.4,
        // so the height is 415.
        ViewGroup.LayoutParams layoutParams = bannerLayout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //宽高比2.6
        layoutParams.height = (int) (DisplayUtil.getWindowWidth(activity) / 1f / 2.6);
        bannerLayout.setLayoutParams(layoutParams);
    }

    /**
     * Full banner addresses, rebuilt from scratch on each successful banner load.
     */
    private List<String> bannerList = new ArrayList<>();

    @Override
    public void obtainBannersSuccess(List<String> banners) {
        // Each returned path is prefixed with a fixed base address. A new adapter is made every
        // time. The indicator is attached to the pager and registered on the adapter's data set,
        // so it tracks changes to the adapter's data.
        bannerList.clear();
        for (String banner : banners) {
            bannerList.add("https://images.example" + banner);
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(activity, bannerList);
        mViewPager.setAdapter(adapter);
        mIndicator.setViewPager(mViewPager);
        adapter.registerDataSetObserver(mIndicator.getDataSetObserver());
    }

    @Override
    public void obtainBannersFail(String msg) {

    }

    /**
     * 折线图天数切换
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // An ID outside the three buttons leaves chartDays unchanged, but the chart is still
            // requested again.
            switch (checkedId) {
                case R.id.day7_rb:
                    chartDays = 7;
                    break;
                case R.id.day14_rb:
                    chartDays = 14;
                    break;
                case R.id.day30_rb:
                    chartDays = 30;
                    break;
            }
            presenter.getAdvertMasterChart(chartDays);
        }
    };

    @OnClick({R.id.advert_management_tv, R.id.details_btn, R.id.recharge_btn, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // Returns early on a fast repeat click reported by SingleClickUtil. Only the recharge
        // button starts its screen for a result, passing the current balance; the other three go
        // through JumpUtil.goActivity with no request code.
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.advert_management_tv:
                JumpUtil.goActivity(activity, AdvertMasterAdvertManagementActivity.class);
                break;
            case R.id.details_btn:
                JumpUtil.goActivity(activity, AdvertMasterDetailsActivity.class);
                break;
            case R.id.recharge_btn:
                JumpUtil.goAdvertMasterRechargeActivity(this, mAccountAmount, REQUEST_CODE_ACCPINT_AMOUNT);
                break;
            case R.id.toolbarRightImg://创建广告
                JumpUtil.goActivity(activity, AdvertMasterAddAdvertiseActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Sends all three requests, then after 1500 ms calls onPauseRefreshLayout unconditionally,
        // so it runs even if no callback ever arrives.
        presenter.obtainBanners(mLocation);
        presenter.getAdvertMasterInfo();
        presenter.getAdvertMasterChart(chartDays);
        this.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPauseRefreshLayout(AdvertMasterFragment.this.refreshLayout);
            }
        }, 1500L);
    }

    @Override
    protected void updateInfo() {
        // Same as onRefresh: all three requests plus the delayed onPauseRefreshLayout.
        presenter.obtainBanners(mLocation);
        presenter.getAdvertMasterInfo();
        presenter.getAdvertMasterChart(chartDays);
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                onPauseRefreshLayout(AdvertMasterFragment.this.refreshLayout);
            }
        }, 1500L);
    }

    @Override
    public void getAdvertMasterInfoSuccess(AdvertMasterInfoModel bean) {
        // Stores the raw balance for the recharge screen before formatting it. Each count is
        // turned into text with String.valueOf or "%s" and passed through DateUtil.removeZeros.
        // The enabled-advert count fills the advert_master_2 template.
        mAccountAmount = bean.getAmAccount();
        marketingAccountBalanceTv.setText(DateUtil.removeZeros(String.valueOf(bean.getAmAccount())));//营销账户余额
        advertManagementTv.setText(String.format(getString(R.string.advert_master_2), bean.getEnableNum()));//查看广告管理
        totalAdvertCountTv.setText(DateUtil.removeZeros(String.format("%s", bean.getAmTotal())));
        totalCPMcountTv.setText(DateUtil.removeZeros(String.format("%s", bean.getAmShowTotal())));//总CPM数
        totalCPCcountTv.setText(DateUtil.removeZeros(String.format("%s", bean.getAmClickTotal())));//总CPC数
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getAdvertMasterInfoFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
        // Zeroes the stored balance so the recharge screen does not get the amount from an earlier
        // load.
        mAccountAmount = 0;
    }

    @Override
    public void getAdvertMasterChartSuccess(AdvertMasterChartModel bean) {
        onPauseRefreshLayout(refreshLayout);
        // Clicks and shows are plotted together. The range passed is chartDays, so it follows the
        // selected radio button.
        MPChartCreator.setLineChartMultipleData(effectAnalysisChart, bean.getClicks(), bean.getShows(), 7, chartDays);
    }

    @Override
    public void getAdvertMasterChartFail(String msg) {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the recharge request returning RESULT_OK refetches account info; the chart and
        // banners are left as they are.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ACCPINT_AMOUNT) {
                presenter.getAdvertMasterInfo();
            }
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Paired with receiveEvent, which reacts only to EVENT_CODE_SHOP_CHANGE.
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // A shop change refetches account info and the chart for the current chartDays; banners
        // are not reloaded.
        if (event.getCode() == CommonTools.EVENT_CODE_SHOP_CHANGE) {
            presenter.getAdvertMasterInfo();
            presenter.getAdvertMasterChart(chartDays);
        }
    }
}
