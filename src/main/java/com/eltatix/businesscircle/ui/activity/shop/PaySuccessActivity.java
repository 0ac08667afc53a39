/*
 * Shows the payment-success screen: the toolbar title is set and its right-hand text hidden, while
 * initData does nothing. The main logic is navigation. The toolbar back icon only finishes this
 * screen. The btn_back button and the hardware back key both call ActivityCollector.removeAll with
 * MainActivity.class instead of using the default back handling.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;
import com.eltatix.businesscircle.module.presenter.LiberalShopPresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.SingleClickUtil;

public class PaySuccessActivity extends BaseMvpActivity<LiberalShopContract.IPresenter> {



    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.btn_back)
    MaterialButton btn_back;


    @Override
    protected LiberalShopContract.IPresenter createPresenter() {
        return new LiberalShopPresenterImple();
    }



    @Override
    protected void initToolbar() {
        super.initToolbar();

        toolbarTitle.setText("支付成功");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick({R.id.toolbarBack,R.id.btn_back})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil reports as too fast are ignored before any branch runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.btn_back:
                ActivityCollector.removeAll(MainActivity.class);
                break;

        }
    }




    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super.onKeyDown never receives it and the
        // default finish does not happen; all other keys pass through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityCollector.removeAll(MainActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    protected boolean isRegisterWxApi() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_paysuccess;
    }
}
