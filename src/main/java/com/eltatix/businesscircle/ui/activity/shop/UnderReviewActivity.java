/*
 * Keeps the user on a fixed under-review screen. Its only exits are the toolbar back button and
 * the hardware back key, and both call ActivityCollector.removeAll with MainActivity instead of
 * finishing this activity. Setup consists of the layout and a toolbar title; initData does
 * nothing.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;
import com.eltatix.businesscircle.module.presenter.LiberalShopPresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.SingleClickUtil;

public class UnderReviewActivity extends BaseMvpActivity<LiberalShopContract.IPresenter>{
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;

    @Override
    protected LiberalShopContract.IPresenter createPresenter() {
        return new LiberalShopPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_underreview;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("审核中");
        toolbarRightTv.setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                // Same call as the back-key handler below, so both exits behave alike.
                ActivityCollector.removeAll(MainActivity.class);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes the back key, so the default back handling
        // does not run. Any other key passes through to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityCollector.removeAll(MainActivity.class);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean isRegisterWxApi() {
        return true;
    }
}
