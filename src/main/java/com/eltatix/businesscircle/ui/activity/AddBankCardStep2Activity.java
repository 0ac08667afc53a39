/*
 * Second step of adding a bank card. It shows the bank details passed from step 1, sends a
 * verification code for the entered phone, then binds the card and follows the sign-up steps the
 * server reports. Presenter callbacks form a chain: a successful bind triggers a sign-info query.
 * An unsigned result fetches a signing URL and opens it, a signed result without a sub-account
 * opens one, and a signed result with a sub-account ends the flow. The code request stores
 * sTranceNum and sTransDate, and submit requires them. Every path that finishes this screen closes
 * step 1 as well.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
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
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.model.RequestBindCardModel;
import com.eltatix.businesscircle.model.json.BankCardInfoJson;
import com.eltatix.businesscircle.module.contract.AddBankCardStep2Contract;
import com.eltatix.businesscircle.module.presenter.AddBankCardStep2PresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.CountdownView;

public class AddBankCardStep2Activity extends BaseMvpActivity<AddBankCardStep2Contract.IPresenter> implements AddBankCardStep2Contract.IView {
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    /**
     * Card data from step 1. It is null when the intent carried no "EXTRA_MODEL" extra; the labels
     * then stay empty and send-code does nothing.
     */
    BankCardInfoJson cardInfoJson;
    @BindView(R.id.bank_name_tv)
    AppCompatTextView bankNameTv;
    @BindView(R.id.bank_type_tv)
    AppCompatTextView bankTypeTv;
    @BindView(R.id.bank_phone_et)
    AppCompatEditText bankPhoneEt;
    @BindView(R.id.code_et)
    AppCompatEditText codeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    private String sPhone;
    private String sPhoneCode;
    /**
     * Filled by requestBindCardSuccess and emptied by requestBindCardFail; noEmpty treats an empty
     * sTranceNum as "no code sent yet".
     */
    private String sTranceNum;
    private String sTransDate;

    @Override
    protected AddBankCardStep2Contract.IPresenter createPresenter() {
        return new AddBankCardStep2PresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_add_bankcard_step2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cardInfoJson = getIntent().getParcelableExtra("EXTRA_MODEL");
        if (cardInfoJson == null) return;
        // Joins bank name and card name with one space; for example, "A" and "B" are shown as "A
        // B".
        bankNameTv.setText(String.format("%s %s", cardInfoJson.getBankName(), cardInfoJson.getBankCardName()));
        bankTypeTv.setText(cardInfoJson.getCardTypeLabel());
    }

    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.sendCodeBtn:
                if (cardInfoJson == null) return;
                if (isMobile()) {
                    presenter.requestBindCard(cardInfoJson.getName(), cardInfoJson.getIdentityNo(), cardInfoJson.getBankCardNo(), sPhone);
                } else {
                    // The phone is invalid, so no request is sent; resetState is called on the
                    // send button instead.
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.submit_btn:
                if (noEmpty()) {
                    // The only request in this class that leads to requestBindCardSuccess follows
                    // the null check on cardInfoJson, so passing noEmpty's sTranceNum check
                    // implies the card data is present here.
                    cardInfoJson.setPhone(sPhone);
                    presenter.startBindCard(sTranceNum, sTransDate, sPhoneCode, sPhone);
                }
                break;
        }

    }

    @Override
    public void getBankSignUrlSuccess(String bankSignUrl) {
        //签约用户协议
        JumpUtil.goWebBankSignActivity(this, "签约用户协议", bankSignUrl);
        finishActivity();
    }

    @Override
    public void getBankSignUrlFail(String error) {

    }

    @Override
    public void startBindCardSuccess(String msg) {
        //绑卡后再次查询签约信息
        presenter.queryBankCardMemberSignInfo();
    }

    @Override
    public void startBindCardFail(String error) {

    }

    @Override
    public void queryBankCardMemberSignInfoSuccess(BankCardMemberSignModel memberSignModel) {
        if (memberSignModel.isSignContract()) {
            if (TextUtils.isEmpty(memberSignModel.getSubAcctNo())) {
                //开通子户
                presenter.openSubAccount();
            } else {
                // 签约+存在子账户->完成页面
                finishActivity();
            }
        } else {
            //开通存管,获取跳转链接
            presenter.getBankSignUrl();
        }
    }

    @Override
    public void queryBankCardMemberSignInfoFail(String error) {

    }

    @Override
    public void openSubAccountSuccess(String msg) {
        //开通子户成功也是完成页面
        finishActivity();
    }

    @Override
    public void openSubAccountFail(String error) {

    }

    @Override
    public void requestBindCardSuccess(RequestBindCardModel data) {
        sTranceNum = data.getTranceNum();
        sTransDate = data.getTransDate();
        toast("验证码发送成功,请注意查收");

    }

    @Override
    public void requestBindCardFail(String error) {
        sendCodeBtn.resetState();
        sTranceNum = "";
        sTransDate = "";
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * Reads the field into sPhone before validating it, so sPhone is overwritten even when the
     * number is rejected. Both send-code and submit call this method, so submit uses whatever
     * number the field holds now.
     */
    private boolean isMobile() {
        sPhone = bankPhoneEt.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            toast("请输入手机号");
            return false;
        } else if (!RegexUtil.isMobileNo(sPhone)) {
            toast("手机号码格式错误");
            return false;
        }
        return true;
    }

    /**
     * Checks run in order: phone valid (via isMobile), code entered, then a successful code
     * request. For example, with a valid phone and a typed code but no successful send, it asks
     * the user to send a code first and returns false.
     */
    private boolean noEmpty() {
        sPhoneCode = codeEt.getText().toString();
        if (isMobile()) {
            if (TextUtils.isEmpty(sPhoneCode)) {
                toast("请输入验证码");
                return false;
            } else if (TextUtils.isEmpty(sTranceNum)) {
                toast("请先发送验证码");
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Finds step 1 through ActivityCollector and finishes it if it is still open, then finishes
     * this screen, so the whole add-card flow closes together.
     */
    private void finishActivity() {
        Activity tActivity = ActivityCollector.getActivity(AddBankCardStep1Activity.class);
        if (tActivity != null) {
            tActivity.finish();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bankcard_step_2;
    }
}
