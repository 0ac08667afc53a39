/*
 * Unbinds the merchant's withdrawal bank card after SMS verification. On start it asks the
 * presenter for the current withdrawal account. The success callback stores the settlement type,
 * card, branch, bank and phone, and shows the name, card and masked phone. Sending a code needs a
 * valid stored phone. Confirming needs that phone and an entered code, then sends the stored
 * account values to the presenter's update call. A successful update closes the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.WithdrawInfo;
import com.eltatix.businesscircle.module.contract.BindAliContract;
import com.eltatix.businesscircle.module.presenter.BindAliPresenterImple;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.widget.CountdownView;

import java.util.HashMap;

/**
 * 解绑银行卡
 */

public class RelievebindCardActivity extends BaseMvpActivity<BindAliContract.IPresenter> implements BindAliContract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;

    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;

    @BindView(R.id.tv_cardno)
    AppCompatTextView tv_cardno;
    /**
     * Filled by getMchWithInfoSuccess. Until then they stay false and null, and are passed
     * unchanged if confirm succeeds first.
     */
    private boolean isPublicSettle=false;
    private String cardno,bankName,branchCode;

    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.codeEt)
    AppCompatEditText codeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.codeView)
    LinearLayout mCodeView;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;

    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 4;
    String mAuthInfo = "";



    private InputMethodManager manager;
    /**
     * sPhone comes from the account info and sPhoneCode from the code field at confirm time.
     */
    private String sPhone,sPhoneCode,sPsd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relievebindcard;
    }

    @Override
    protected BindAliContract.IPresenter createPresenter() {
        return new BindAliPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Must be set before hideKeyboard runs. Forcing the keyboard hidden keeps it from opening
        // when the screen appears.
        manager =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Account details arrive in getMchWithInfoSuccess or getMchWithInfoFail.
        presenter.getMchWithInfo();

        toolbarTitle.setText("解除绑定卡");
        confirmBtn.setText("确认解绑");
    }

    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.sendCodeBtn:
                // isMobile shows its own message on failure. On success the code is sent to the
                // stored phone, never to a typed number.
                if (isMobile()) {
                    presenter.sendSms(sPhone, 6);
                }else {
                    // The countdown button is reset so that it can be tapped again after a
                    // rejected phone.
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.confirmBtn:
                if (noEmpty()) {
                    // Spaces are removed from the card number, so "1234 5678" is sent as
                    // "12345678". A null or empty card number is passed through as it is.
                    presenter.UpdateMchWithdrawedAccInfo(isPublicSettle,tv_name.getText().toString(),!TextUtils.isEmpty(cardno)?cardno.replace(" ",""):cardno,branchCode,sPhone,1,sPhoneCode,bankName);
                }
                break;

        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Only acts when a view has focus, because the window token comes from the focused view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断是否是手机
     */
    private boolean isMobile() {
        // sPhone is still null if the account info has not arrived yet, so an early tap shows the
        // first message.
        if (TextUtils.isEmpty(sPhone)) {
            toast("账户手机号获取错误");
            return false;
        } else if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    private boolean noEmpty() {
        // The code is read and the keyboard hidden before any check. The phone is checked before
        // the code, so only the first failing check shows a message.
        sPhoneCode = codeEt.getText().toString();
        hideKeyboard();

        if (!isMobile()) {
            return false;
        }
        if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入验证码");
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
    public void bindAliAccountSuccess(BaseResponse baseModel) {

    }

    @Override
    public void sendSmsSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void sendSmsFail(String msg) {
        // Resets the countdown so the user can request a code again after a failed send.
        sendCodeBtn.resetState();
    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> model) {

    }

    @Override
    public void obtainMchInfoFail(String msg) {
        toast(msg);
    }

    @Override
    public void getMchWithInfoSuccess(WithdrawInfo model) {
        isPublicSettle=model.isPublicSettle();
        cardno=model.getBankCard();
        branchCode=model.getBranchCode();
        bankName=model.getBankName();
        // For public settlement the holder name goes in its own visible view and the card view
        // shows only the number. Otherwise the name view is hidden and the name is put in front of
        // the formatted card number.
        if (isPublicSettle){
            tv_name.setVisibility(View.VISIBLE);
            tv_name.setText(model.getHolderName());
            tv_cardno.setText(RegexUtil.formatBankCardNumber(model.getBankCard()));
        }else {
            tv_name.setVisibility(View.GONE);
            tv_cardno.setText(model.getHolderName()+" "+ RegexUtil.formatBankCardNumber(model.getBankCard()));
        }
        sPhone=model.getPhone();
        // Only the masked form is displayed; the unmasked number stays in sPhone for sending the
        // code and for the update.
        phoneTv.setText(RegexUtil.maskPhoneNumber(sPhone));
    }

    @Override
    public void getMchWithInfoFail(String msg) {
        toast(msg);
    }

    @Override
    public void bindAliAccountFail(String msg) {
        toast(msg);
    }

    @Override
    public void UpdateMchWithdrawedAccInfoSuccess(BaseResponse model) {
        // The screen closes only on success. A failure just shows a message and keeps the entered
        // code.
        finish();
    }

    @Override
    public void UpdateMchWithdrawedAccInfoFail(String msg) {
        toast(msg);
    }
}
