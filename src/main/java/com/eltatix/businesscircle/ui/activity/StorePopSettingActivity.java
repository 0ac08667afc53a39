/*
 * Shows whether the stored-value popup is on for the shop and lets the user switch it. initToolbar
 * sets the title and requests the current setting. getCardSettingSuccess reads the on/off flag and
 * the shop name from the returned map and styles the status label and button. The submit button
 * sends the opposite of isOpen, and setJumpSuccess flips isOpen locally and restyles without
 * re-reading the server value, so isOpen must match the last loaded state for the button to send
 * the right value.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textview.MaterialTextView;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;

import java.util.HashMap;

/**
 * 储值弹窗设置
 */
public class StorePopSettingActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter>
        implements MemberDetailsContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.onState)
    MaterialTextView onState;
    @BindView(R.id.positionOfDisplay)
    TextView positionOfDisplay;
    @BindView(R.id.targetUser)
    TextView targetUser;
    @BindView(R.id.functionStore)
    TextView functionStore;

    /**
     * Mirrors the last loaded or switched state. It is false until getCardSetting answers, so a
     * click before then asks to turn the popup on.
     */
    private boolean isOpen = false;  //  是否开启状态

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_pop_setting;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("储值弹窗设置");
        // This is the only load of the setting on this screen; later changes come only from local
        // flips in setJumpSuccess.
        presenter.getCardSetting();
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                // Sends the requested new state: isOpen true sends false. isOpen itself changes
                // only in setJumpSuccess, so a failed request leaves the screen unchanged.
                presenter.setJump(isOpen ? false : true);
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
    public void getCardSettingSuccess(HashMap<String, String> map) {
        // Boolean.parseBoolean returns true only for "true", ignoring case; a missing key (null)
        // or any other text reads as off.
        isOpen = Boolean.parseBoolean(map.get("isJump"));
        if (isOpen) {   //  已开启
            onState.setText("已开启");
            onState.setTextColor(Color.parseColor("#45B3A9"));  //  字色
            //背景
            onState.setBackgroundColor(Color.parseColor("#E5F4F7"));

            submitBtn.setBackgroundResource(R.drawable.bg_stroke_white_line_gray);  // 按钮背景
            submitBtn.setText("关闭弹窗");
        } else {   //  已关闭
            onState.setText("已关闭");
            onState.setTextColor(Color.parseColor("#ECA73D"));  //  字色
            //背景
            onState.setBackgroundColor(Color.parseColor("#F5EDD4"));
            submitBtn.setBackgroundResource(R.drawable.bg_yellow_wifi);  // 按钮背景
            submitBtn.setText("开启弹窗");
        }
        // A missing shopName key passes null, which leaves functionStore showing empty text.
        functionStore.setText(map.get("shopName"));
    }

    @Override
    public void getCardSettingFail(String s) {
        toast(s);
    }

    @Override
    public void setJumpSuccess(String msg) {
        // The new state comes from the old local flag, not from msg. The styling below duplicates
        // getCardSettingSuccess, so both branches must be changed together.
        isOpen = isOpen ? false : true;  // 反转
        if (isOpen) {   //  已开启
            onState.setText("已开启");
            onState.setTextColor(Color.parseColor("#45B3A9"));  //  字色
            //背景
            onState.setBackgroundColor(Color.parseColor("#E5F4F7"));
            submitBtn.setBackgroundResource(R.drawable.bg_stroke_white_line_gray);  // 按钮背景
            submitBtn.setText("关闭弹窗");
        } else {   //  已关闭
            onState.setText("已关闭");
            onState.setTextColor(Color.parseColor("#ECA73D"));  //  字色
            //背景
            onState.setBackgroundColor(Color.parseColor("#F5EDD4"));
            submitBtn.setBackgroundResource(R.drawable.bg_yellow_wifi);  // 按钮背景
            submitBtn.setText("开启弹窗");
        }
    }

    @Override
    public void setJumpFail(String s) {
        toast(s);
    }
}
