/*
 * Moves the account to a new phone number. The current number comes from UserInfoUtil and is shown
 * in phoneTv, each number can be sent an SMS code, and confirm submits both numbers and both codes
 * to the presenter. The validators store the checked text in sPhone and sPhoneNew as a side
 * effect, and the requests and the success callback then read those fields, so validation must run
 * before the values are used. On success the cached phone is replaced and the screen closes; a
 * failed SMS request resets the matching countdown button.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.ChangePhoneContract;
import com.eltatix.businesscircle.module.presenter.ChangePhonePresenterImple;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.CountdownView;

/**
 * 更换手机
 */
public class ChangePhoneActivity extends BaseMvpActivity<ChangePhoneContract.IPresenter> implements ChangePhoneContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.codeEt)
    AppCompatEditText codeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.phoneNewEt)
    AppCompatEditText phoneNewEt;
    @BindView(R.id.codeNewEt)
    AppCompatEditText codeNewEt;
    @BindView(R.id.sendCodeNewBtn)
    CountdownView sendCodeNewBtn;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;


    /**
     * Filled by the validators just before each request. sPhoneNew is read again in
     * submitChangeSuccess.
     */
    private String sPhone, sPhoneNew, sPhoneCode, sPhoneNewCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected ChangePhoneContract.IPresenter createPresenter() {
        return new ChangePhonePresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_lock_change_phone);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shown number is what isMobileOld later validates and sends.
        phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
    }

    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.sendCodeNewBtn,R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.sendCodeBtn:
                if (isMobileOld()) {
                    // Type 4 tags the request for the current number. sendSmsFail uses the type to
                    // pick which countdown to reset.
                    presenter.sendSms(sPhone,4);
                }
                break;
            case R.id.sendCodeNewBtn:
                if (isMobileNew()) {
                    // Type 5 tags the request for the new number.
                    presenter.sendSms(sPhoneNew,5);
                }
                break;
            case R.id.confirmBtn:
                if (noEmpty()) {
                    // Reached only when all four values pass noEmpty. The two codes are passed to
                    // the presenter as ints parsed from the fields' text.
                    presenter.submitChange(sPhone, Integer.parseInt(sPhoneCode), sPhoneNew, Integer.parseInt(sPhoneNewCode));
                }
                break;
        }
    }

    private boolean isMobileOld() {//校验手机号
        // Reads the number from the label rather than asking UserInfoUtil again, so it checks
        // exactly what the user sees.
        sPhone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            toast("账户手机号获取错误");
            return false;
        }
        if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    private boolean isMobileNew() {//校验手机号
        // The new number must be non-empty and pass RegexUtil.isMobileNo, or a toast explains
        // which check failed.
        sPhoneNew = phoneNewEt.getText().toString();
        if (TextUtils.isEmpty(sPhoneNew)) {
            toast("请输入新手机号");
            return false;
        }
        if (!RegexUtil.isMobileNo(sPhoneNew)) {
            toast("新手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Reads both codes first, so both fields are set even if a later check fails. It then checks
     * in on-screen order (current number, its code, new number, its code) and stops at the first
     * problem, so only one toast appears.
     */
    private boolean noEmpty() {//校验数据
        sPhoneCode = codeEt.getText().toString();
        sPhoneNewCode = codeNewEt.getText().toString();
        if (!isMobileOld()) return false;
        if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入当前绑定手机验证码");
            return false;
        }
        if (!isMobileNew()) return false;
        if (TextUtils.isEmpty(sPhoneNewCode)) {
            toast("请输入新手机号验证码");
            return false;
        }
        return true;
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
    public void sendSmsSuccess(String msg, int type) {
        toast(msg);
    }

    @Override
    public void sendSmsFail(String msg,int type) {
        //重置倒计时按钮
        if(type==4){
            sendCodeBtn.resetState();
        }else {
            sendCodeNewBtn.resetState();
        }
    }

    @Override
    public void submitChangeSuccess(String msg) {
        toastSuccess("修改成功");
        // Uses sPhoneNew as set by the validation in noEmpty just before the submit.
        UserInfoUtil.getInstance().setCurrentPhone(sPhoneNew);//修改缓存中的手机号
        finish();
    }

    @Override
    public void submitChangeFail(String msg) {

    }
}
