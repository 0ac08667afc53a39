/*
 * Screen listing the coupons that a given member can use, shown in a pull-to-refresh RecyclerView.
 * The member id arrives as a string extra and is sent to the presenter's getMchCouponUseList with
 * the current merchant id and a page number. The same request goes out on first load, on refresh
 * with page 1, and on load-more, and results come back through getMchCouponUseListSuccess or
 * getMchCouponUseListFail. Tapping a row's itemView child opens CouponDetailsActivity with that
 * coupon.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CouponViewForReco;
import com.eltatix.businesscircle.model.CouponViewForRecordBean;
import com.eltatix.businesscircle.module.contract.CashCouponContract;
import com.eltatix.businesscircle.module.presenter.CashCouponPresenterImple;
import com.eltatix.businesscircle.ui.adapter.CashCouponReAdapter;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用优惠券
 */
public class MemberStoreCanUserCouponActivity extends BaseMvpActivity<CashCouponContract.IPresenter> implements CashCouponContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list handed to the adapter. After that, rows are read back through
     * adapter.getData().
     */
    private List<CouponViewForReco> modelList = new ArrayList<>();

    private CashCouponReAdapter adapter;

    /**
     * Member id sent with every request. It stays 0 when the screen is started without extras.
     */
    private int UserId = 0;

    @Override
    protected CashCouponContract.IPresenter createPresenter() {
        return new CashCouponPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store_can_use_coupon;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("可用优惠卷");

        if (getIntent().getExtras() != null) {
            // The EXTRA_MODEL extra must be a decimal integer string, such as "42"; otherwise
            // Integer.parseInt throws when the toolbar is set up.
            UserId = Integer.parseInt(getIntent().getExtras().getString("EXTRA_MODEL"));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullLoadMoreListener(refreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // First page request, using mPageNum as the base class has left it and
        // CommonTools.COMMON_PAGESIZE_10 as the page size.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), 2, 0, "",
                "", "", UserId, mPageNum, CommonTools.COMMON_PAGESIZE_10);

        adapter = new CashCouponReAdapter(modelList);
        mRecyclerView.setAdapter(adapter);
        // Only child-view clicks are handled; the row must register R.id.itemView as a clickable
        // child for the detail screen to open.
        adapter.setOnItemChildClickListener(onItemChildClickListener);

    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Drops a rapid second tap, in addition to the binding's own debouncing.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
        }
    }

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (SingleClickUtil.isFastClick(view)) {
                return;
            }
            switch (view.getId()) {
                case R.id.itemView:
                    // 优惠券详情
                    Intent intent = new Intent(MemberStoreCanUserCouponActivity.this,
                            CouponDetailsActivity.class);
                    // The position indexes the adapter's current data, so it matches the row as
                    // displayed after refreshes and appends.
                    intent.putExtra("bean", MemberStoreCanUserCouponActivity.this.adapter.getData().get(position));
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void refresh() {
        super.refresh();
        // Sets mPageNum back to 1 after super.refresh() so that the new request starts over from
        // the first page.
        mPageNum = 1;
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), 2, 0, "",
                "", "", UserId, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void loadMore() {
        super.loadMore();
        // Uses whatever value of mPageNum super.loadMore() leaves, with no local increment.
        presenter.getMchCouponUseList(UserInfoUtil.getInstance().getMechantId(), 2, 0, "",
                "", "", UserId, mPageNum, CommonTools.COMMON_PAGESIZE_10);
    }

    @Override
    public void getMchCouponUseListSuccess(CouponViewForRecordBean couponList) {
        // The base helper receives the adapter, the empty-state layout and getDataX(), and fills
        // or appends rows according to refreshLayout's state.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_empty_data, adapter, couponList.getDataX());
    }

    @Override
    public void getMchCouponUseListFail(String msg) {
        // Only shows the message; the list keeps its current rows.
        toast(msg);
    }

}
