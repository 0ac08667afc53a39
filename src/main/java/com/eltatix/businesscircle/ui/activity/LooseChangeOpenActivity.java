/*
 * Dashboard screen that loads a WxIndex summary from the presenter each time it resumes and writes
 * its totals, rates and threshold into text views. The latest summary is kept in wxIndex. It is
 * handed on when the user opens the setting screen or the order list, so those screens see
 * whatever arrived last, or nothing before the first load. Clicks from four views all funnel
 * through onViewClicked, which switches on the view id.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.ModeInfo;
import com.eltatix.businesscircle.model.WxIndex;
import com.eltatix.businesscircle.module.contract.LooseChangeOpenContract;
import com.eltatix.businesscircle.module.presenter.LooseChangeOpenPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

public class LooseChangeOpenActivity extends BaseMvpActivity<LooseChangeOpenContract.IPresenter> implements LooseChangeOpenContract.IView {

    @BindView(R.id.total_amount)
    AppCompatTextView total_amount;
    @BindView(R.id.total_quantity)
    AppCompatTextView total_quantity;
    @BindView(R.id.loose_total_amount)
    AppCompatTextView loose_total_amount;
    @BindView(R.id.order_total)
    RelativeLayout order_total;
    @BindView(R.id.deduction_total)
    RelativeLayout deduction_total;
    @BindView(R.id.tv_ordertotal)
    AppCompatTextView tv_ordertotal;

    @BindView(R.id.no_use)
    AppCompatTextView no_use;

    @BindView(R.id.tv_deduction)
    AppCompatTextView tv_deduction;

    @BindView(R.id.used)
    AppCompatTextView used;


    @BindView(R.id.under_way)
    AppCompatTextView under_way;

    @BindView(R.id.free_admission)
    AppCompatTextView free_admission;

    @BindView(R.id.offline_scale)
    AppCompatTextView offline_scale;

    @BindView(R.id.on_scale)
    AppCompatTextView on_scale;

    @BindView(R.id.order_sill)
    AppCompatTextView order_sill;

    @BindView(R.id.rel_offline)
    RelativeLayout rel_offline;


    /**
     * Last summary received in getWxIndexSuccess. It is null until the first successful load and
     * is never reset to null afterwards, because null results are ignored.
     */
    WxIndex wxIndex;

    @Override
    protected LooseChangeOpenContract.IPresenter createPresenter() {
        return new LooseChangeOpenPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loosechangeopen;
    }


    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }

    @Override
    protected void initToolbar() {
        // Runs the base toolbar setup before ImmersionBar takes over the status bar.
        // statusBarDarkFont(true) asks for dark status bar icons over the transparent bar, and
        // keyboardEnable(true) lets ImmersionBar adjust the layout for the soft keyboard.
        super.initToolbar();

        // 透明状态栏
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }





    @Override
    protected void onResume() {
        super.onResume();
        // Requests the summary on every resume rather than once in initData, so the figures
        // refresh after returning from the setting, deduction or order screens.
        presenter.getWxIndex();
    }

    @OnClick({R.id.toolbar_setting_img, R.id.toolbarBack, R.id.deduction_total, R.id.order_total})
    public void onViewClicked(View view) {
        // SingleClickUtil.isFastClick adds a second guard against repeated taps beyond the
        // binding's debounced listener.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.toolbarBack:
                finish();

                break;
            case R.id.toolbar_setting_img:
                // Passes the cached summary under the key bean; before the first successful load
                // this extra is null.
                Intent intent=new Intent(this, LooseSettingActivity.class);
                intent.putExtra("bean", wxIndex);
                startActivity(intent);

                break;
            case R.id.deduction_total:
                startActivity(new Intent(this, DeductionRollActivity.class));
                break;
            case R.id.order_total:
                Intent intent1=new Intent(this, LooseOrderActivity.class);
                    // Falls back to model 0 when no summary has arrived yet, so the model extra is
                    // present even before the first load.
                    intent1.putExtra("model", wxIndex == null ? 0 : wxIndex.getModel());
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void getWxIndexSuccess(WxIndex data) {
        // A null result is ignored, leaving both the cached wxIndex and the shown figures as they
        // were.
        if (data != null) {
            this.wxIndex = data;
            on_scale.setText(data.getOnlineRateStr());
            // Each number goes through String.valueOf and then DateUtil.removeZeros before a unit
            // is appended: the threshold and money values get 元, and the offline rate gets %. The
            // online rate is shown as getOnlineRateStr returns it.
            order_sill.setText(DateUtil.removeZeros(String.valueOf(data.getThresholdInAmount())) +"元");
            // The offline row appears only when getMchCollectionType is 0. For any other value the
            // row is hidden and offline_scale keeps its previous text.
            if (data.getMchCollectionType() == 0) {
                rel_offline.setVisibility(View.VISIBLE);
                offline_scale.setText(DateUtil.removeZeros(String.valueOf(data.getOfflineRate())) +"%");
            } else {
                rel_offline.setVisibility(View.GONE);
            }
            total_amount.setText(DateUtil.removeZeros(String.valueOf(data.getTotalAmount())));
            total_quantity.setText(DateUtil.removeZeros(String.valueOf(data.getOpenIdCount())));
            loose_total_amount.setText(DateUtil.removeZeros(String.valueOf(data.getPackAmount())));
            tv_ordertotal.setText(DateUtil.removeZeros(String.valueOf(data.getOrderCount())));
            under_way.setText(DateUtil.removeZeros(String.valueOf(data.getInQueueCount())));

            free_admission.setText(DateUtil.removeZeros(String.valueOf(data.getOutQueueCount())));

            // The deduction line puts the 总金额 label before the task money and 元 after it.
            tv_deduction.setText("总金额" + DateUtil.removeZeros(String.valueOf(data.getTaskMoney())) +"元");
            no_use.setText(DateUtil.removeZeros(String.valueOf(data.getNoExchangeMoney())) +"元");
            used.setText(DateUtil.removeZeros(String.valueOf(data.getExchangeMoney())) +"元");
        }
    }


    @Override
    public void getWxIndexFail(String msg) {
        // A failure only shows a toast; the views and wxIndex keep their last values.
        toast(msg);
    }

    @Override
    public void sendCodeMoneySuccess(String data) {

    }

    @Override
    public void sendCodeMoneyFail(String msg) {

    }

    @Override
    public void VerifyCodeMoneySuccess(String data) {

    }

    @Override
    public void VerifyCodeMoneyFail(String msg) {

    }

    @Override
    public void ModeInfoSuccess(ModeInfo data) {

    }

    @Override
    public void ModeInfoFail(String msg) {

    }

    @Override
    public void setModelSuccess(String data) {

    }

    @Override
    public void setModelFail(String msg) {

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
    public void WxCreateSuccess(String data) {

    }

    @Override
    public void WxCreateFail(String msg) {

    }

    @Override
    public void WxCloseSuccess(String data) {

    }

    @Override
    public void WxCloseFail(String msg) {

    }

    @Override
    public void getWxSettingSuccess(WxIndex data) {

    }

    @Override
    public void getWxSettingFail(String msg) {

    }

}
