/*
 * Shows the negotiation history for the integer id passed in the intent. initData sets up the list
 * and asks the presenter once for that id's negotiations. The success callback hands the rows to
 * NegotiHistoryAdapter, and the failure callback shows the error text as a toast. The screen
 * implements AfterSaleContract.IView, so it also declares the refund-order callbacks of that
 * contract.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LogisticsOrder;
import com.eltatix.businesscircle.model.Negotiations;
import com.eltatix.businesscircle.module.contract.AfterSaleContract;
import com.eltatix.businesscircle.module.presenter.AfterSalePresenterImple;
import com.eltatix.businesscircle.ui.adapter.NegotiHistoryAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.List;

/**
 * Description: 协商历史
 */
public class NegotiHistoryActivity extends BaseMvpActivity<AfterSaleContract.IPresenter> implements AfterSaleContract.IView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private NegotiHistoryAdapter adapter;
    /**
     * Id from the intent. It is 0 when the caller omits it, and 0 is still sent to the presenter.
     */
    private int id;

    @Override
    protected AfterSaleContract.IPresenter createPresenter() {
        return new AfterSalePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("协商历史");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getIntExtra("id", 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new NegotiHistoryAdapter();
        mRecyclerView.setAdapter(adapter);

        // The list loads only here. Nothing in this class reloads it on resume or on pull, so it
        // reflects the data as of launch.
        presenter.getNegotiations(id);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.toolbarBack)
    public void onViewClicked(View view) {
        // Back taps that SingleClickUtil.isFastClick reports as rapid repeats are ignored.
        if (!SingleClickUtil.isFastClick(view)) {
            switch (view.getId()) {
                case R.id.toolbarBack:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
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
    public void getRefundOrderSuccess(List<LogisticsOrder> logisticsOrderList) {

    }

    @Override
    public void getRefundOrderFail(String errorMsg) {

    }

    @Override
    public void getNegotiationsSuccess(List<Negotiations> negotiationsList) {
        // Passes no refresh layout and empty-layout id 0, rather than layout_library_empty as the
        // other list screens do.
        updatePullToRefreshRecyclerView(null, 0, adapter, negotiationsList);
    }

    @Override
    public void getNegotiationsFail(String errorMsg) {
        // Shows the presenter's error text as a toast.
        toast(errorMsg);
    }
}
