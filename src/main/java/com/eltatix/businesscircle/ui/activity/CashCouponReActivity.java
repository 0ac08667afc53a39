/*
 * Shows a merchant's redemption records for cash coupons as a paged list with pull-to-refresh,
 * load-more, a state filter on radio tabs, a rules dialog and a details screen. initData asks the
 * presenter for page 1. getMchCouponUseListSuccess merges each page into modelList, which the
 * adapter displays, and advances pageIndex. onRefresh resets pageIndex to 1 before requesting,
 * while onLoadMore requests the current pageIndex, so pageIndex holds the next page to fetch.
 * Changing a radio tab sets UserCouponState and triggers a refresh.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.model.CouponViewForReco;
import com.eltatix.businesscircle.model.CouponViewForRecordBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CashCouponReAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.CouponCashDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 现金券兑换记录
 */
public class CashCouponReActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.tv_empty)
    View noDataView;
    /**
     * This list backs the adapter. The success callback clears and appends to it in place, then
     * notifies the adapter, so the field is never reassigned.
     */
    private List<CouponViewForReco> modelList = new ArrayList<>();
    private CashCouponReAdapter adapter;

    /**
     * The state filter sent as the second argument of every list request: 0 for the "all" tab and
     * 1 to 3 for the other tabs.
     */
    private int UserCouponState = 0;

    private final int REQUEST_CODE_OPENPAY = 1004;
    /**
     * 初始化
     */
    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        // The presenter built here is used through the presenter field by initData, onRefresh and
        // onLoadMore.
        return new CashCouponPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("兑换记录");
        toolbarRightTv.setText("筛选");
        toolbarRightTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon_record;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // toolbarRightTv is not covered by @OnClick, so its click is wired here to the same
        // onViewClicked, which opens the filter screen.
        toolbarRightTv.setOnClickListener(this::onViewClicked);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The first request uses pageIndex, which is 1 from its field initializer. The zeros and
        // empty strings are sent unchanged by every request in this class. The page size comes
        // from CommonTools.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, 0, "", "", "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
        adapter = new CashCouponReAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        // This child-click listener handles the rules button and taps on the whole item.
        adapter.setOnItemChildClickListener(onItemChildClickListener);

        //添加监听
        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }
    /**
     * 监听选项卡的点击事件
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // An unknown id leaves UserCouponState unchanged but still triggers the refresh below.
            switch (checkedId) {
                case R.id.coupon_all:
                    UserCouponState = 0;
                    break;

                case R.id.coupon_1:
                    UserCouponState = 1;
                    break;

                case R.id.coupon_2:
                    UserCouponState = 2;
                    break;

                case R.id.coupon_3:
                    UserCouponState = 3;
                    break;

            }
            // The refresh resets to page 1, so records for the new filter replace the list instead
            // of being appended to it.
            onRefresh(refreshLayout);
        }
    };
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Drops repeated taps on the same view within the time window that SingleClickUtil
            // uses.
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.coupon_use_rule://使用规则
                    // Shows the tapped record's remark as the rules text. Confirm and cancel both
                    // just dismiss the dialog.
                    new CouponCashDialog.Builder(CashCouponReActivity.this)
                            .setTitle("使用规则")
                            .setMessage(modelList.get(position).getRemark())
                            .setConfirm("我知道了")
                            .setTextCenter(0)
                            .setListener(new CouponCashDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancle(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();

                    break;
                case R.id.itemView:
                    //查看详情
                    Intent intent = new Intent(CashCouponReActivity.this, CouponDetailsActivity.class);
                    // The record is passed as the "bean" extra, so CouponViewForReco must be
                    // Parcelable or Serializable for putExtra to accept it.
                    CouponViewForReco couponView = CashCouponReActivity.this.adapter.getData().get(position);
                    intent.putExtra("bean", couponView);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;

            case R.id.toolbarRightTv:
                // The filter screen is started without a request code, so nothing it returns
                // changes UserCouponState here.
                JumpUtil.goActivity(CashCouponReActivity.this, ExchangeRecordFilterActivity.class);
                break;
        }
    }
    /**
     * The page to request next. It is reset to 1 by onRefresh and incremented only after a
     * non-empty page arrives.
     */
    private int pageIndex = 1;

    /**
     * Builds and attaches the adapter if none exists yet; otherwise it only notifies the adapter.
     * Either way it then stops the refresh or load-more spinner.
     */
    private void notifyAdapter() {

        if (adapter == null) {
            adapter = new CashCouponReAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        } else {
            adapter.notifyDataSetChanged();
        }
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

    /**
     * This activity only calls getMchCouponUseList on the presenter, so the callbacks below for
     * other requests have empty bodies.
     */
    @Override
    public void getCouponListSuccess(List<CouponView> modelList) {

    }

    @Override
    public void getCouponListFail(String error) {

    }

    @Override
    public void getMchCouponUseListSuccess(CouponViewForRecordBean modelLists) {
        // Three cases. An empty later page only shows the "loading complete" toast. An empty page
        // 1 hides the list and clears the old records. Any other page is appended, after a clear
        // if it is page 1, and advances pageIndex. Example: after a refresh with 10 records
        // returned, the list holds 10 and pageIndex is 2. If the next load-more returns 0 records,
        // the toast shows and pageIndex stays 2.
        if (pageIndex != 1 && modelLists.getDataX().size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && modelLists.getDataX().size() == 0) {//如果请求首页就无数据，判断适配器数据是否为空，不为空要做删除操作
            mRecyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            //正常情况
            modelList.addAll(modelLists.getDataX());
            pageIndex++;

        }
        // If the merged list is empty, the empty view is shown whichever branch ran above.
        if (modelList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                noDataView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        notifyAdapter();
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void getMchCouponUseListFail(String error) {
        // On failure only the spinner stops. The list and pageIndex stay as they were, so the next
        // load-more retries the same page.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void editCouponSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void editCouponFail(String error) {

    }

    @Override
    public void deleteCoupontSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void deleteCoupontFail(String error) {

    }

    @Override
    public void couponUpdateStateSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void couponUpdateStateFail(String error) {

    }


    @Override
    public void TaskCouponSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void TaskCouponFail(String error) {

    }

    @Override
    public void JudgeCouponRuleSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void JudgeCouponRuleFail(String error) {

    }

    @Override
    public void TaskCouponByNumSuccess(BaseResponse baseResponses) {

    }

    @Override
    public void TaskCouponByNumFail(String error) {

    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the success handler clear the list and replace it with the fresh
        // first page.
        pageIndex = 1;
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, 0, "", "", "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page that the last non-empty success advanced pageIndex to, with the same
        // state filter as before.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, 0, "", "", "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }
}
