/*
 * Lists deduction coupons in a pull-to-refresh RecyclerView, filtered by a radio group through the
 * isUsed value passed to the presenter's getRoundCoupons. The list is reloaded from page 1
 * whenever the activity resumes, the user pulls to refresh, or the filter changes. Both the
 * success and failure callbacks feed the result through the base class helper
 * updatePullToRefreshRecyclerView. When the adapter has an empty view, each callback then sets
 * that view's image and hint the same way and hides its publish button.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.DeductionRollBean;
import com.eltatix.businesscircle.module.contract.LooseOrderContract;
import com.eltatix.businesscircle.module.presenter.LooseOrderPresenterImple;
import com.eltatix.businesscircle.ui.adapter.DeductionRollAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class DeductionRollActivity extends BaseMvpActivity<LooseOrderContract.IPresenter> implements LooseOrderContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radio_group)
    RadioGroup radio_group;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filter sent with every getRoundCoupons call: -1 for the rush_all button, 0 for under_way and
     * 1 for free_admission; it starts at -1, so the first load is unfiltered.
     */
    private int isUsed = -1;

    private DeductionRollAdapter adapter;

    @Override
    protected LooseOrderContract.IPresenter createPresenter() {
        return new LooseOrderPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dedcution_roll;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("抵扣券");
        toolbar.setBackgroundColor(Color.parseColor("#ffffff"));
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setOnPullListener(refreshLayout);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new DeductionRollAdapter();
        mRecyclerView.setAdapter(adapter);

        radio_group.setOnCheckedChangeListener(mOnCheckedChangeListener);


    }

    /**
     * Reloading here means that coming back from another screen always refetches page 1 with the
     * current filter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPageNum = 1;
        presenter.getRoundCoupons(isUsed);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }


    /**
     * Resets mPageNum before the request so the result replaces the list from its first page.
     */
    @Override
    public void refresh() {
        super.refresh();
        mPageNum = 1;
        presenter.getRoundCoupons(isUsed);
    }

    /**
     * Only ends the load-more indicator; no request is sent, so the list keeps what the last
     * getRoundCoupons call returned.
     */
    @Override
    public void loadMore() {
        super.loadMore();
        refreshLayout.finishLoadMore();
    }


    /**
     * A checked id outside the three known buttons leaves isUsed unchanged but still calls
     * refresh, which resets mPageNum and reloads.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {


            switch (checkedId) {
                case R.id.rush_all:
                    isUsed = -1;
                    break;
                case R.id.under_way:
                    isUsed = 0;
                    break;
                case R.id.free_admission:
                    isUsed = 1;
                    break;
            }
            refresh();

        }
    };

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil.isFastClick flags are dropped before the id switch.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            default:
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
    public void getRoundCouponsSuccess(List<DeductionRollBean> roundCoupons) {

        // The base helper receives the empty-layout resource along with the data; the empty view
        // is adjusted afterwards only if the adapter actually holds one.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, roundCoupons);

        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btnPublish = adapter.getEmptyView().findViewById(R.id.btn_publish);

            btnPublish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("暂无记录~");
        }


    }

    @Override
    public void getRoundCouponsFail(String message) {
        // Passing null data sends a failed load through the same helper, so it shows the same
        // adjusted empty view as an empty result; the message itself is not displayed.
        updatePullToRefreshRecyclerView(refreshLayout, R.layout.layout_library_empty, adapter, null);

        if (adapter.getEmptyView() != null) {
            AppCompatImageView img = adapter.getEmptyView().findViewById(R.id.img);
            AppCompatTextView hint = adapter.getEmptyView().findViewById(R.id.hint);
            MaterialButton btnPublish = adapter.getEmptyView().findViewById(R.id.btn_publish);

            btnPublish.setVisibility(View.GONE);
            img.setBackgroundResource(R.drawable.logistics_empty);
            hint.setText("暂无记录~");
        }
    }
}
