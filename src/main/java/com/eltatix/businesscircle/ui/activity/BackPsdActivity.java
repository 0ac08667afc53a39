/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code, then types a
 * new password twice. onViewClicked validates the input and hands it to the presenter, and the
 * presenter answers through the IView callbacks at the bottom. isMobile and noEmpty copy the input
 * fields into sPhone, sPhoneCode and sPsd, so those fields are current only after a validation
 * pass. The new password is Base64-encoded from its UTF-8 bytes before it is sent.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.BackPsdContract;
import com.eltatix.businesscircle.module.presenter.BackPsdPresenterImple;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.CountdownView;
import com.eltatix.businesscircle.widget.PasswordEditText;

import java.io.UnsupportedEncodingException;

public class BackPsdActivity extends BaseMvpActivity<BackPsdContract.IPresenter> implements BackPsdContract.IView {

    @BindView(R.id.toolbarBack)
    ImageView toolbarBack;
    @BindView(R.id.phoneEt)
    ClearEditText phoneEt;
    @BindView(R.id.verifyCodeEt)
    EditText verifyCodeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.passwordEt)
    PasswordEditText passwordEt;
    @BindView(R.id.passwordAgainEt)
    PasswordEditText passwordAgainEt;
    @BindView(R.id.loginBtn)
    MaterialButton loginBtn;

    /**
     * Filled by isMobile and noEmpty; the presenter calls read them right after a validation
     * returns true, so no other code should rely on them before that.
     */
    private String sPhone;
    private String sPhoneCode;
    private String sPsd;

    @Override
    protected BackPsdContract.IPresenter createPresenter() {
        return new BackPsdPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_psd;
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.loginBtn})
    public void onViewClicked(View view) {
        // This per-view fast-click check runs in addition to the binding's debounce; a rejected
        // click does nothing at all.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        };
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.sendCodeBtn:
                // resetState runs here on a bad number and again in sendSmsFail, so every attempt
                // that sends no SMS ends the same way.
                if (isMobile()) {
                    presenter.sendSms(sPhone, 1);
                } else {
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.loginBtn:
                if (noEmpty()) {
                    try {
                        // Base64.DEFAULT line-wraps and ends the output with a newline, so
                        // "abc123" becomes "YWJjMTIz\n"; the presenter receives that text as is.
                        String enStr = Base64.encodeToString(sPsd.getBytes("UTF-8"), Base64.DEFAULT);
                        presenter.backPsd(sPhone, sPhoneCode, enStr);
                    } catch (UnsupportedEncodingException e) {
                        // getBytes with a charset name declares this checked exception; when it is
                        // caught, no request is sent.
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Reads the phone field into sPhone, then shows a prompt and returns false on empty input or
     * on a number RegexUtil rejects.
     */
    private boolean isMobile() {
        sPhone = phoneEt.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            toast("请输入手机号");
            return false;
        }
        if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Reads the code and password first, then re-checks the phone through isMobile, which also
     * refreshes sPhone. The first failing check shows its toast and returns false. For example, a
     * code of "1234" with password "12345" passes the code check and stops at the length check.
     */
    private boolean noEmpty() {
        sPhoneCode = verifyCodeEt.getText().toString();
        sPsd = passwordEt.getText().toString();
        if (!isMobile()) return false;

        if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入验证码");
            return false;
        } else if (sPsd.length() < 6) {
            toast("请输入6-18位新密码");
            return false;
        } else if (TextUtils.isEmpty(sPsd)) {
            toast("请输入密码");
            return false;
        } else if (TextUtils.isEmpty(passwordAgainEt.getText())) {
            toast("请再次输入密码");
            return false;
        } else if (!TextUtils.equals(sPsd, passwordAgainEt.getText())) {
            toast("两次密码不一致");
            return false;
        }
        return true;
    }

    // ================================ 接口回调 ================================

    @Override
    public void sendSmsSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void sendSmsFail(String msg) {
        sendCodeBtn.resetState();
    }

    @Override
    public void backPsdSuccess(String msg) {
        // The presenter's message is shown before the screen closes.
        toast(msg);
        finish();
    }

    @Override
    public void backPsdFail(String msg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
