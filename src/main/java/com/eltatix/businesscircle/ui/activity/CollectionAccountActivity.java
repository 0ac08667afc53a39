/*
 * Shows the collection account balance and leads the user toward withdrawing it. The presenter
 * fetches the balance on start and again after the withdrawal screen returns RESULT_OK. The
 * withdrawal button starts a chain of presenter calls: first the signing status is queried. An
 * unverified user is sent to real-name authentication, and an unsigned one to a bank signing web
 * page. A signed user without a sub-account number gets one opened before the withdrawal screen.
 * Two other labels open the balance detail list and the withdrawal records.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.BankCardMemberSignModel;
import com.eltatix.businesscircle.module.contract.CollectionAccountContract;
import com.eltatix.businesscircle.module.presenter.CollectionAccountPresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;

public class CollectionAccountActivity extends BaseMvpActivity<CollectionAccountContract.IPresenter> implements CollectionAccountContract.IView {

    @BindView(R.id.amount_tv)
    AppCompatTextView amountTv;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.go_withdrawals_cash_btn)
    MaterialButton goWithdrawalsCashBtn;

    /**
     * Last known balance, passed to the withdrawal screen; it is set to 0.0 when the fetch fails.
     */
    private double mAccountBalance;
    /**
     * Matched in onActivityResult to refresh the balance after a withdrawal.
     */
    private final int REQUEST_CODE_ACCOUNT_BANLACE = 1005;

    @Override
    protected CollectionAccountContract.IPresenter createPresenter() {
        return new CollectionAccountPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_account;
    }

    @Override
    protected void setStatusBarColor() {
        super.setStatusBarColor();
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The balance is requested once here; later refreshes happen only through
        // onActivityResult.
        presenter.getAccountBalance();
    }

    @OnClick({R.id.toolbarBack, R.id.balance_details_tv, R.id.withdrawal_cash_record_tv, R.id.go_withdrawals_cash_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.balance_details_tv:
                JumpUtil.goActivity(CollectionAccountActivity.this, CollectionAccountBalanceListActivity.class);
                break;
            case R.id.withdrawal_cash_record_tv:
                JumpUtil.goActivity(CollectionAccountActivity.this, CollectionAccountWithdrawalCashRecordActivity.class);
                break;
            case R.id.go_withdrawals_cash_btn:
                // Withdrawal never opens directly; the signing status decides the next step in
                // queryBankCardMemberSignInfoSuccess.
                presenter.queryBankCardMemberSignInfo();
                break;
        }
    }

    @Override
    public void getAccountBalanceSuccess(double accountBanlance) {
        mAccountBalance = accountBanlance;
        amountTv.setText(DecimalFormatUtil.format(accountBanlance));
    }

    @Override
    public void getAccountBalanceFail(String errorMsg) {
        // On failure the screen shows a formatted zero, and a later withdrawal screen would
        // receive 0.0 as the balance.
        mAccountBalance = 0.0;
        amountTv.setText(DecimalFormatUtil.format(0.0));
    }

    @Override
    public void queryBankCardMemberSignInfoSuccess(BankCardMemberSignModel model) {
        // The checks run in order: identity first, then the contract, then the sub-account number.
        // Only a user who passes all three reaches the withdrawal screen without an extra step.
        if (model.isIdentityChecked()) { //已实名认证
            if (model.isSignContract()) {//已签约
                if (TextUtils.isEmpty(model.getSubAcctNo())) {
                    // The user is signed but has no sub-account number yet. Opening one succeeds
                    // through openSubAccountSuccess, which then continues to the withdrawal
                    // screen.
                    presenter.openSubAccount();
                } else {
                    goWithdrawalsCashUi();
                }
            } else {//未签约
                presenter.getBankSignUrl();
            }
        } else { //未实名认证
            JumpUtil.goActivity(CollectionAccountActivity.this, AuthenRealNameActivity.class);
        }
    }

    @Override
    public void queryBankCardMemberSignInfoFail(String errorMsg) {

    }

    @Override
    public void getBankSignUrlSuccess(String url) {
        JumpUtil.goWebBankSignActivity(CollectionAccountActivity.this, "签约用户协议", url);
    }

    @Override
    public void getBankSignUrlFail(String errorMsg) {

    }

    @Override
    public void openSubAccountSuccess(String jumpHtml) {
        goWithdrawalsCashUi();
    }

    @Override
    public void openSubAccountFail(String errorMsg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    private void goWithdrawalsCashUi() {
        // The cached balance is handed over, and the request code lets onActivityResult recognize
        // the return.
        JumpUtil.goCollectionAccountWithdrawalsCashActivity(this, mAccountBalance, REQUEST_CODE_ACCOUNT_BANLACE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the withdrawal screen triggers a fresh balance fetch; other
        // results leave the shown amount unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ACCOUNT_BANLACE) {
            presenter.getAccountBalance();
        }
    }
}
