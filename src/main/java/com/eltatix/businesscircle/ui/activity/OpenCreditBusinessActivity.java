/*
 * Shows the VIP products fetched by the presenter in a pull-to-refresh list; a row's action opens
 * the product's details when it is already bought, or starts the payment screen for a result.
 * Fetches happen from initData, from a pull, and after the payment screen returns RESULT_OK for
 * REQUEST_CODE_OPENPAY. Each successful fetch replaces modelList's contents in place, and
 * notifyAdapter then either creates the adapter or refreshes it, and stops the refresh indicator.
 * The adapter is built on modelList itself, so changing that list is how the rows change.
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
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.module.contract.OpenCreditBusinessContract;
import com.eltatix.businesscircle.module.presenter.OpenCreditBusinessPresenterImple;
import com.eltatix.businesscircle.ui.adapter.OpenCreditBusinessAdapter;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OpenCreditBusinessActivity extends BaseMvpActivity<OpenCreditBusinessContract.IPresenter>
        implements OpenCreditBusinessContract.IView, OnRefreshListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private OpenCreditBusinessAdapter adapter;
    /**
     * The same instance is passed to the adapter, so it is cleared and refilled, never reassigned.
     */
    private List<OpenCreditBusinessModel> modelList = new ArrayList<>();

    /**
     * Passed to the payment screen and matched in onActivityResult to decide whether to reload.
     */
    private final int REQUEST_CODE_OPENPAY = 1004; //开通支付

    @Override
    protected OpenCreditBusinessContract.IPresenter createPresenter() {
        return new OpenCreditBusinessPresenterImple();
    }

    @Override
    protected void initToolbar(){
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_open_credit_business);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_credit_business;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Pull gestures call onRefresh on this activity, which fetches again.
        refreshLayout.setOnRefreshListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // First fetch; the adapter does not exist until this returns, whether it succeeds or
        // fails.
        presenter.obtainVipProducts();
    }

    private void addData(){
        for(int i=0; i<4; i++)
            modelList.add(new OpenCreditBusinessModel());
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }

    private void notifyAdapter(){
        // The adapter and its child-click listener are created once, on the first result; later
        // results only notify it.
        if(adapter == null){
            adapter = new OpenCreditBusinessAdapter(modelList);
            mRecyclerView.setAdapter(adapter);
            adapter.setOnItemChildClickListener(onItemChildClickListener);
        }else{
            adapter.notifyDataSetChanged();
        }
        // Runs after either outcome, so a pull-refresh indicator is stopped even when the fetch
        // fails.
        onPauseRefreshLayout(refreshLayout);
    }

    /**
     * 刷新监听
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.obtainVipProducts();
    }

    @Override
    public void obtainVipProductsSuccess(List<OpenCreditBusinessModel> list) {
        // Clear then addAll keeps the instance the adapter holds, so notifyDataSetChanged shows
        // the new rows.
        modelList.clear();
        modelList.addAll(list);
        notifyAdapter();
    }

    @Override
    public void obtainVipProductsFail(String msg) {
        // The old rows stay; this still creates the adapter on a first-load failure and ends the
        // refresh.
        notifyAdapter();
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

        // Both must match, so a cancelled payment or any other request leaves the list as it is.
        if(resultCode == RESULT_OK && requestCode == REQUEST_CODE_OPENPAY){
            //开通或者续费支付成功，刷新
            presenter.obtainVipProducts();
        }
    }

    /**
     * adapter 监听器
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if(SingleClickUtil.isFastClick(view)){
                return;
            }
            switch (view.getId()){
                case R.id.open_or_details_tv: //开通或续费
                    // The adapter's data is modelList, so position indexes the row the user
                    // tapped.
                    OpenCreditBusinessModel model = OpenCreditBusinessActivity.this.adapter.getData().get(position);
                    // isBuy picks the branch: a bought product opens details, otherwise the
                    // payment screen is started with REQUEST_CODE_OPENPAY so a successful payment
                    // triggers a reload.
                    if (model.isBuy()) JumpUtil.goOpenVipPivilegeDetailsActivity(OpenCreditBusinessActivity.this, model);
                    else JumpUtil.goOpenPayActivity(OpenCreditBusinessActivity.this, model, REQUEST_CODE_OPENPAY);
                    break;
            }
        }
    };
}
