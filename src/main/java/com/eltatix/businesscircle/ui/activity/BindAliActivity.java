/*
 * A screen where the merchant binds an Alipay account after SMS verification. The send button
 * validates the displayed phone number and asks the presenter for a code. The confirm button
 * validates all inputs and shows a confirmation dialog, and only its confirm action calls
 * BindAliAccount. Results come back through the BindAliContract.IView callbacks: success closes
 * the screen, and a failed SMS send resets the countdown button. The phone, code and account
 * fields are filled during validation and read by the later presenter calls.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.WithdrawInfo;
import com.eltatix.businesscircle.module.contract.BindAliContract;
import com.eltatix.businesscircle.module.presenter.BindAliPresenterImple;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.CountdownView;
import com.eltatix.businesscircle.widget.dialog.BindAliDialog;

import java.util.HashMap;

/**
 * 绑定支付宝界面
 */
public class BindAliActivity extends BaseMvpActivity<BindAliContract.IPresenter> implements BindAliContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.codeEt)
    AppCompatEditText codeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;
    @BindView(R.id.et_aliaccount)
    AppCompatEditText et_aliaccount;

    @BindView(R.id.et_againaccount)
    AppCompatEditText et_againaccount;
    /**
     * Set from the views by isMobile and noEmpty just before the presenter calls, so the presenter
     * gets the values present when validation passed.
     */
    private String    sPhone;
    private String    sPhoneCode;
    private String saccount;
    private String againaccount;

    /**
     * Assigned in initToolbar; hideKeyboard depends on that having run first.
     */
    private InputMethodManager manager;


    @Override
    protected BindAliContract.IPresenter createPresenter() {
        return new BindAliPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindali;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 显示手机号
        sPhone = UserInfoUtil.getInstance().getCurrentPhone();
        // isMobile later reads the number back from this view, so the number shown is the one an
        // SMS is sent to.
        phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
        toolbarTitle.setText("绑定支付宝");
    }

    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.toolbarBack:
                finish();

                break;
            case R.id.sendCodeBtn:
                if (isMobile()) {
                    // Both an invalid number here and sendSmsFail call resetState, so the button
                    // is reset whenever no SMS request succeeds.
                    presenter.sendSms(sPhone, 6);
                } else {
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.confirmBtn:
                if (noEmpty()) {
                    // The dialog cannot be cancelled by touching outside it or by the back key, so
                    // the user must choose a button; the cancel button only dismisses it.
                    new BindAliDialog.Builder(this).setTitle("友情提示").setMessage("请确认您填写的是法人本人的支付宝账号，并确认账号是否正确，谢谢~")
                            .setConfirm("确认并提交").setCancel("取消").setCanceledOnTouchOutside(false).setCancelable(false)
                            .setListener(new BindAliDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    dialog.dismiss();
                                    // Uses the code and account that noEmpty stored, not the
                                    // current text of the inputs.
                                    presenter.BindAliAccount(sPhoneCode, saccount);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // initToolbar sets SOFT_INPUT_STATE_ALWAYS_HIDDEN, which is a different constant from
        // SOFT_INPUT_STATE_HIDDEN, so this test passes after that setup. The window token comes
        // from the focused view, so nothing is done when no view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 手机验证
     */
    private boolean isMobile() {
        // Re-reads the number from phoneTv, so a value shown by obtainMchInfoSuccess is picked up.
        // Empty text gives the fetch-error toast; text that fails RegexUtil.isMobileNo gives the
        // format toast.
        sPhone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            toast("账户手机号获取错误");
            return false;
        } else if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * 非空验证
     */
    private boolean noEmpty() {
        sPhoneCode = codeEt.getText().toString();
        saccount = et_aliaccount.getText().toString();
        againaccount = et_againaccount.getText().toString();
        // Runs before any check, so the keyboard is hidden whether validation passes or fails.
        hideKeyboard();
        if (!isMobile()) {
            return false;
        }
        if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入验证码");
            return false;
        }
        if (TextUtils.isEmpty(saccount)) {
            toast("请输入法人支付宝账号");
            return false;
        }

        if (TextUtils.isEmpty(againaccount)) {
            toast("请再次输入法人支付宝账号");
            return false;
        }

        if (!saccount.equals(againaccount)) {
            toast("两次法人支付宝账号输入不一致");
            return false;
        }

        return true;
    }

    @Override
    public void bindAliAccountSuccess(BaseResponse data) {
        finish();
    }

    @Override
    public void bindAliAccountFail(String message) {
        // A null failure message is dropped without a toast.
        if (message != null) {
            toast(message);
        }
    }

    @Override
    public void sendSmsSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void sendSmsFail(String errMsg) {
        sendCodeBtn.resetState();
    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> data) {
        // Uses the phone from the data map when it is non-empty; otherwise the view shows the
        // stored user phone. sPhone keeps the map value until isMobile reads the view again.
        sPhone = data.get("phone");
        if (!TextUtils.isEmpty(sPhone)) {
            phoneTv.setText(sPhone);
        } else {
            phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
        }
    }

    /**
     * The contract requires these callbacks, but this screen does nothing in them.
     */
    @Override
    public void obtainMchInfoFail(String message) {

    }

    @Override
    public void getMchWithInfoSuccess(WithdrawInfo data) {

    }

    @Override
    public void getMchWithInfoFail(String message) {

    }

    @Override
    public void UpdateMchWithdrawedAccInfoSuccess(BaseResponse data) {

    }

    @Override
    public void UpdateMchWithdrawedAccInfoFail(String toString) {

    }

    /**
     * Loading state maps to the base activity's dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
