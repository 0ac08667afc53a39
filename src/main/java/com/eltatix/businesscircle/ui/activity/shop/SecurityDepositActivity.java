/*
 * Shows the shop's security deposit: the amount, the refund state, the refund history and a link
 * to the deposit agreement, and lets the merchant ask for a refund. Toolbar setup asks the
 * presenter for the deposit detail, and getRecordDetailSuccess then fills the fields that the
 * click handlers later read: isRefund, RefundEvidence and protectUrl. Until that callback has run,
 * those fields keep their initial values. The refund button then shows only the blocking dialog,
 * and the look and agreement buttons do nothing useful. A confirmed refund goes through
 * presenter.getRefund(). On success this page closes and so does the shop settings page, if it is
 * open.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.SecurityDeposit;
import com.eltatix.businesscircle.module.contract.SecurityDepositContract;
import com.eltatix.businesscircle.module.presenter.SecurityDepositPresenterImple;
import com.eltatix.businesscircle.ui.activity.WebCommonActivity;
import com.eltatix.businesscircle.ui.adapter.SecurityDepositAdapter;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.ShopDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 类简述：保证金退款
 */
public class SecurityDepositActivity extends BaseMvpActivity<SecurityDepositContract.IPresenter> implements SecurityDepositContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.rv_detail)
    RecyclerView      rv_detail;
    @BindView(R.id.mb_refund)
    MaterialButton    mb_refund;
    @BindView(R.id.mb_hint)
    MaterialButton    mb_hint;
    @BindView(R.id.tv_money)
    AppCompatTextView tv_money;
    @BindView(R.id.tv_beingrefunded)
    AppCompatTextView tv_beingrefunded;
    @BindView(R.id.mb_look)
    MaterialButton    mb_look;
    @BindView(R.id.lin_refund)
    LinearLayout      lin_refund;
    /**
     * Read from the launching intent in initData. It only decides whether lin_refund is shown once
     * the detail arrives.
     */
    private   boolean                   isDeposit; //为true时显示退款区域
    /**
     * Stays null until the detail loads, and it can stay null after that. The header look button
     * ignores clicks while it is null.
     */
    private   String                    RefundEvidence;         //退款凭证
    /**
     * Set only at the end of getRecordDetailSuccess. While it is null or empty, the agreement
     * button only toasts.
     */
    private   String                    protectUrl;         //保证金协议的Url
    private   List<SecurityDeposit.Records> recordsList;
    private   SecurityDepositAdapter    adapter;
    /**
     * Starts false, so a refund click made before the detail has loaded shows the "cannot refund"
     * dialog and sends no request.
     */
    private   boolean                   isRefund = false;

    @Override
    protected SecurityDepositContract.IPresenter createPresenter() {
        return new SecurityDepositPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("保证金");
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setText("保证金协议");
        toolbarRightTv.setTextColor(Color.parseColor("#D5A72C"));
        // Sends the detail request during toolbar setup. The result arrives in
        // getRecordDetailSuccess or getRecordDetailFail.
        presenter.getRecordDetail();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Defaults to true when the caller passes no extra, so the refund area is shown by
        // default.
        isDeposit = getIntent().getBooleanExtra("isDeposit", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_security;
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @OnClick({R.id.toolbarBack, R.id.mb_refund, R.id.mb_look,R.id.toolbarRightTv})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps. This check runs on top of the debouncing listeners installed by
        // the view binding.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.mb_refund://退款
                // When refunds are not allowed, both dialog buttons only dismiss it, and no
                // request is made.
                if (!isRefund) {
                    new ShopDialog.Builder(this).setTitle("提示").setMessage("您的店铺正在营业中，无法进行保证金退款").setConfirm("确定").setCancel("取消").setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                } else {
                    new ShopDialog.Builder(this).setTitle("提示").setMessage("1、您退款的保证金将在30个工作日内到账，确定要退款嘛？\n2、退款申请后店铺将进入公示期").setConfirm("确定").setCancel("取消").setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            // The dialog is dismissed before the request is sent. The presenter
                            // reports back through getRefundSuccess or getRefundFail.
                            presenter.getRefund();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

                }
                break;
            case R.id.mb_look://查看
                // Opens the proof dialog only when the loaded detail carried a refund evidence
                // value.
                if (RefundEvidence != null) {
                    new ShopDialog.Builder2(this).setProof(RefundEvidence).setListener(new ShopDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {

                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }

                        @Override
                        public void onDelete(BaseDialog dialog) {
                            ShopDialog.OnListener.super.onDelete(dialog);
                            // The dialog is closed only from its delete action. Confirm and cancel
                            // are left empty here.
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.toolbarRightTv:
                // TextUtils.isEmpty treats both null and "" as missing, so the agreement page
                // opens only with a non-empty URL.
                if(TextUtils.isEmpty(protectUrl)){
                    toast("暂无已签署的协议");
                }else{
                    Intent intent = new Intent(this, WebCommonActivity.class);
                    intent.putExtra("wab-title", "保证金协议");
                    intent.putExtra("wab-url", protectUrl);
                    startActivity(intent);
                }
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
    public void getRefundSuccess(String str) {
        // Closes this page, then finishActivity closes the shop settings page when it is on the
        // stack.
        finish();
        finishActivity();
    }

    /**
     * 关闭商铺设置页面
     */
    private void finishActivity(){
        // ActivityCollector returns null when no ShopSettingActivity is tracked, which the null
        // check covers.
        Activity activity = ActivityCollector.getActivity(ShopSettingActivity.class);
        if(activity != null){
            activity.finish();
        }
        finish();
    }

    @Override
    public void getRefundFail(String message) {
        toast(message);
    }

    @Override
    public void getRecordDetailSuccess(SecurityDeposit data) {
        // Shows or hides the whole refund area based on the launch flag, independent of the refund
        // state below.
        if (isDeposit) {
            lin_refund.setVisibility(View.VISIBLE);
        } else {
            lin_refund.setVisibility(View.GONE);
        }
        // This is the value the refund click checks to choose between the blocking dialog and the
        // confirmation dialog.
        isRefund = data.isRefund();
        RefundEvidence = data.getRefundEvidence();
        // Rounds the amount to two decimals, half up. For example, 100 becomes "100.00" and 0.125
        // becomes "0.13".
        tv_money.setText(new BigDecimal(data.getAmount()).setScale(2, RoundingMode.HALF_UP).toString());
        // Audit states 0 and 3 show only the refund button. State 1 shows "in refund" with the
        // hint button. State 2 shows "refunded" with the look button. Any other value changes none
        // of these four views, so they keep their previous visibility.
        if (data.getRefundAudit() == 0 || data.getRefundAudit() == 3) {
            mb_refund.setVisibility(View.VISIBLE);
            tv_beingrefunded.setVisibility(View.GONE);
            mb_hint.setVisibility(View.GONE);
            mb_look.setVisibility(View.GONE);
        } else if (data.getRefundAudit() == 1) {//退款申请
            mb_refund.setVisibility(View.GONE);
            tv_beingrefunded.setVisibility(View.VISIBLE);
            tv_beingrefunded.setText("退款中");
            mb_hint.setVisibility(View.VISIBLE);
            mb_look.setVisibility(View.GONE);
        } else if (data.getRefundAudit() == 2) {
            mb_refund.setVisibility(View.GONE);
            tv_beingrefunded.setVisibility(View.VISIBLE);
            tv_beingrefunded.setText("已退款");
            mb_hint.setVisibility(View.GONE);
            mb_look.setVisibility(View.VISIBLE);
        }
        // Each successful load creates a new layout manager and adapter, so a repeated load
        // replaces the list instead of appending to it.
        rv_detail.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new SecurityDepositAdapter(data.getRecords());
        rv_detail.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.mb_look://查看
                        // The record is looked up by the clicked position in the data object from
                        // this load, which is the same list the adapter was built from.
                        new ShopDialog.Builder2(SecurityDepositActivity.this).setProof(data.getRecords().get(position).getRefundEvidence()).setListener(new ShopDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }

                            @Override
                            public void onDelete(BaseDialog dialog) {
                                ShopDialog.OnListener.super.onDelete(dialog);
                                dialog.dismiss();
                            }
                        }).show();
                        break;
                }
            }
        });
        // Stored last, so the agreement link only becomes usable after a successful detail load.
        protectUrl = data.getProtectUrl();
    }

    @Override
    public void getRecordDetailFail(String message) {
        // The failure is only shown as a toast. The views and fields keep their earlier or initial
        // state.
        toast(message);
    }
}
