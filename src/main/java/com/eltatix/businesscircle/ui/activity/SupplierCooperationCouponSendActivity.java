/*
 * Lists the cash coupons of one supplier contract and lets the user open a coupon to send it.
 * initToolbar reads the contract id from the intent, and initData sets up the list with an empty
 * adapter and a row child-click listener. onResume asks the presenter for the contract's coupons.
 * getSupplierContractCouponsSuccess then fills the adapter. Tapping a row's couponSend view opens
 * CashCouponAddActivity with that row's bean and type 1.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;
import com.eltatix.businesscircle.module.presenter.SupplierCooperationPresenterImple;
import com.eltatix.businesscircle.ui.adapter.ContractCouponAdapter;

import java.util.List;

//供应商合作现金券发放
public class SupplierCooperationCouponSendActivity extends BaseMvpActivity<SupplierCooperationContract.IPresenter> implements SupplierCooperationContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.couponRecyclerView)
    RecyclerView couponRecyclerView;
    /**
     * Contract id taken from the "id" extra. It stays 0 when the intent has no extras, and that 0
     * is then what onResume sends to the presenter.
     */
    private int id;
    private ContractCouponAdapter contractCouponAdapter;
    @Override
    protected SupplierCooperationContract.IPresenter createPresenter() {
        return new SupplierCooperationPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("现金券发放");
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getInt("id");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
          couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
          // The adapter starts with null data. Rows only arrive through
          // getSupplierContractCouponsSuccess.
          contractCouponAdapter = new ContractCouponAdapter(this, null);
          couponRecyclerView.setAdapter(contractCouponAdapter);
          contractCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
              @Override
              public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                  // Only the couponSend child opens the send screen. A click on any other child id
                  // falls through and does nothing.
                  if(view.getId()==R.id.couponSend){
                      Intent intent = new Intent(SupplierCooperationCouponSendActivity.this, CashCouponAddActivity.class);
                      // The row bean goes into the "ValueMess" extra as a Serializable.
                      intent.putExtra("ValueMess", contractCouponAdapter.getData().get(position));
                      intent.putExtra("type", 1);
                      SupplierCooperationCouponSendActivity.this.startActivity(intent);
                  }
              }
          });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list reloads when the user comes back
        // from CashCouponAddActivity.
        presenter.getSupplierContractCoupons(id);
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.toolbarBack){
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_coupon_send;
    }

    @Override
    public void getSupplierContractCouponsSuccess(List<ContractCouponBean> data) {
        // An empty result sets the empty layout and clears the adapter's current data.
        if(data.size()<=0){
            // Inflated with no parent and not attached; the adapter decides where the empty layout
            // is placed.
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_data, null, false);
            contractCouponAdapter.setEmptyView(emptyView);
            contractCouponAdapter.setNewData(data);
        }else {
            contractCouponAdapter.setNewData(data);
        }
    }

    @Override
    public void getSupplierContractCouponsFail(String error) {

    }

    @Override
    public void showLoading() {
        // Maps the presenter's loading state onto the base activity's dialog, with hideLoading
        // doing the reverse.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
