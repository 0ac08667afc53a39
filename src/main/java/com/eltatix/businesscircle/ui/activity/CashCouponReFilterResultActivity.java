/*
 * Shows the result of a coupon-record filter for the current merchant. initToolbar reads the
 * chosen state, type and date range from the launch intent extras and renders them as a summary
 * line, then initData requests page 1 from the presenter. The presenter reports back through
 * getMchCouponUseListSuccess, which fills modelList (the list shared with the RecyclerView
 * adapter), updates the totals and advances pageIndex. Pull-to-refresh resets pageIndex to 1,
 * while load-more reuses the page index left by the last success, so the filter fields must be set
 * before any request goes out. Tapping a row opens CouponDetailsActivity with that row, and
 * tapping the rule link shows its remark in a dialog.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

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
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.CouponCashDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CashCouponReFilterResultActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView, OnRefreshLoadMoreListener {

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

    //筛选结果
    @BindView(R.id.filterType)
    AppCompatTextView mFilterType;
    @BindView(R.id.discountedPrices)
    AppCompatTextView mDiscountedPrices;
    @BindView(R.id.numberOfCoupons)
    AppCompatTextView mNumberOfCoupons;

    /**
     * Backing list handed to the adapter; the success callback changes it in place and then
     * notifies the adapter, so it must stay the same instance.
     */
    private List<CouponViewForReco> modelList = new ArrayList<>();
    private CashCouponReAdapter adapter;

    /**
     * Sent to the presenter as the state filter; it stays 0 unless the intent's "state" extra is 1
     * to 3.
     */
    private int UserCouponState = 0;// 0全部 1已使用 2未使用 3已过期
    /**
     * Label matching UserCouponState, used only to build the filter summary text.
     */
    private String UserCouponStateStr;
    private int type = 0;//优惠券类型 type: 0全部 1无门槛 2现金劵 3满减劵 4失恋劵 5生活劵 6自定义劵
    private String typeStr;

    /**
     * Next page to request. It starts at 1 and is incremented only after a page returns rows, so a
     * repeated load-more after an empty page asks for the same page again.
     */
    private int pageIndex = 1;
    private String startTime;
    private String endTime;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_coupon_record_filter;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("筛选结果");
        toolbarRightTv.setVisibility(View.GONE);
        // getInt returns 0 for a missing key, so an absent "state" or "type" extra selects 全部; a
        // value with no matching case leaves the field defaults untouched.
        if (getIntent().getExtras() != null) {
            int state = getIntent().getExtras().getInt("state");
            switch (state) {
                case 0:
                    UserCouponState = 0;
                    UserCouponStateStr = "全部";
                    break;
                case 1:
                    UserCouponState = 1;
                    UserCouponStateStr = "已使用";
                    break;
                case 2:
                    UserCouponState = 2;
                    UserCouponStateStr = "未使用";
                    break;
                case 3:
                    UserCouponState = 3;
                    UserCouponStateStr = "已过期";
                    break;
            }

            switch (getIntent().getExtras().getInt("type")) {
                case 0:
                    type = 0;
                    typeStr = "全部";
                    break;
                case 1:
                    type = 1;
                    typeStr = "无门槛";
                    break;
                case 2:
                    type = 2;
                    typeStr = "现金劵";
                    break;
                case 3:
                    type = 3;
                    typeStr = "满减劵";
                    break;
                case 4:
                    type = 4;
                    typeStr = "失恋劵";
                    break;
                case 5:
                    type = 5;
                    typeStr = "生活劵";
                    break;
                case 6:
                    type = 6;
                    typeStr = "自定义劵";
                    break;
            }

            // Missing dates default to empty strings, which the summary and the request both
            // receive as they are.
            startTime = getIntent().getExtras().getString("startTime", "");
            endTime = getIntent().getExtras().getString("endTime", "");
        }


        // Builds the summary from the parts that are not 全部, joined by 、, and appends the date
        // range only when startTime is non-empty. For example, state 1 and type 0 with a range
        // give 您筛选的：已使用、start ~ end, while both 全部 with no start or end hides the line.
        if (UserCouponStateStr.equalsIgnoreCase("全部") && typeStr.equalsIgnoreCase("全部")) {
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
                mFilterType.setVisibility(View.GONE);
            } else {
                mFilterType.setText("您筛选的：" + (TextUtils.isEmpty(startTime) ? "" : (startTime + " ~ " + endTime)));
            }
        } else if (UserCouponStateStr.equalsIgnoreCase("全部")) {
            mFilterType.setText("您筛选的：" + typeStr + (TextUtils.isEmpty(startTime) ? "" : ("、" + startTime + " ~ " + endTime)));
        } else if (typeStr.equalsIgnoreCase("全部")) {
            mFilterType.setText("您筛选的：" + UserCouponStateStr + (TextUtils.isEmpty(startTime) ? "" : ("、" + startTime + " ~ " + endTime)));
        } else {
            mFilterType.setText("您筛选的：" + UserCouponStateStr + "、" + typeStr + (TextUtils.isEmpty(startTime) ? "" : ("、" + startTime + " ~ " + endTime)));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // This activity handles both the pull-to-refresh and the load-more events itself.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(CashCouponReFilterResultActivity.this, LinearLayoutManager.VERTICAL, false));
        // The first request uses pageIndex 1 and a page size of CommonTools.COMMON_PAGESIZE_10.
        // The same argument list is repeated in onRefresh and onLoadMore, so a change to the
        // filter arguments must be made in all three.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, type, startTime, endTime, "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
        // The adapter wraps modelList itself, so later changes to the list appear after
        // notifyDataSetChanged.
        adapter = new CashCouponReAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(onItemChildClickListener);
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Taps that SingleClickUtil.isFastClick flags are dropped before any dialog or screen
            // opens.
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.coupon_use_rule:
                    // The dialog shows the tapped row's remark; only the cancel callback dismisses
                    // it, and onConfirm does nothing here.
                    new CouponCashDialog.Builder(CashCouponReFilterResultActivity.this)
                            .setTitle("使用规则")
                            .setMessage(modelList.get(position).getRemark())
                            .setConfirm("我知道了")
                            .setTextCenter(0)
                            .setListener(new CouponCashDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                }

                                @Override
                                public void onCancle(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                    break;
                case R.id.itemView:
                    // The position indexes the adapter's data, which is modelList, so the row sent
                    // is the one that was tapped.
                    Intent intent = new Intent(CashCouponReFilterResultActivity.this, CouponDetailsActivity.class);
                    // The row item goes into the intent as a Serializable extra.
                    intent.putExtra("bean", CashCouponReFilterResultActivity.this.adapter.getData().get(position));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Bound to toolbarBack by the binding class; fast repeat clicks are filtered before finish().
     */
    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                JumpUtil.goActivity(this, ExchangeRecordFilterActivity.class);
                break;
            default:
                break;
        }
    }


    private void notifyAdapter() {
        // Creates the adapter and a row click listener only when none exists yet; otherwise the
        // rows now in modelList are redrawn.
        if (adapter == null) {
            adapter = new CashCouponReAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(CashCouponReFilterResultActivity.this, CouponDetailsActivity.class);
                    intent.putExtra("bean", (Serializable) adapter.getData().get(position));
                    startActivity(intent);
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }

        // Stops the refresh or load-more animation once the list has been redrawn.
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1; the success callback clears modelList when pageIndex is 1,
        // so stale rows are replaced rather than appended to.
        pageIndex = 1;
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, type, startTime, endTime, "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // There is no increment here, because pageIndex already points to the next page after the
        // last successful load.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), UserCouponState, type, startTime, endTime, "", 0, pageIndex, CommonTools.COMMON_PAGESIZE_10);
    }

    /**
     * This screen does not use these IView callbacks, so they are left empty.
     */
    @Override
    public void getCouponListSuccess(List<CouponView> list) {
    }

    @Override
    public void getCouponListFail(String msg) {
    }

    @Override
    public void editCouponSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void editCouponFail(String msg) {

    }

    @Override
    public void couponUpdateStateFail(String msg) {
    }

    @Override
    public void couponUpdateStateSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void deleteCoupontSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void deleteCoupontFail(String msg) {
    }

    @Override
    public void TaskCouponSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void TaskCouponFail(String error) {
    }

    @Override
    public void TaskCouponByNumSuccess(BaseResponse baseResponse) {
    }

    @Override
    public void TaskCouponByNumFail(String msg) {

    }

    @Override
    public void getMchCouponUseListSuccess(CouponViewForRecordBean bean) {
        // The totals are overwritten from every response, including load-more pages.
        mDiscountedPrices.setText("优惠金额：" + DateUtil.optimizeData(String.valueOf(bean.getCashMoney())) + "元");
        mNumberOfCoupons.setText("劵码数量：" + bean.getCount() + "张");

        // There are three cases. A later page with no rows keeps the list and shows the
        // loading-complete toast. Page 1 with no rows clears the list and shows the empty view.
        // Otherwise rows are appended (after clearing on page 1) and pageIndex moves on. Example:
        // page 1 returns 10 rows, giving 10 rows and pageIndex 2; a load-more that then returns
        // none shows the toast and leaves pageIndex at 2.
        if (pageIndex != 1 && bean.getDataX().size() == 0) {
            toast(R.string.loading_complete);
        } else if (pageIndex == 1 && bean.getDataX().size() == 0) { //说明是刷新没有数据 如果不是刷新或者是刷新有数据
            mRecyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            modelList.clear();
        } else {
            if (pageIndex == 1) {
                modelList.clear();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            modelList.addAll(bean.getDataX());
            pageIndex++;
        }

        // The empty view follows the list size after the merge above.
        if (modelList.size() <= 0) {
            noDataView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else if (pageIndex == 1) {
            noDataView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }

        notifyAdapter();
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * On failure only the refresh animation is stopped; pageIndex and the rows stay as they were,
     * so the next pull or scroll asks for the same page.
     */
    @Override
    public void getMchCouponUseListFail(String msg) {
        onPauseRefreshLayout(refreshLayout);
    }

    @Override
    public void showLoading() {
        // Maps the presenter's loading state to the base activity's progress dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void JudgeCouponRuleSuccess(BaseResponse baseResponse) {

    }

    @Override
    public void JudgeCouponRuleFail(String msg) {

    }

}
