/*
 * Form for adding an account. On submit, noEmpty reads the name and phone fields and stops with a
 * toast if either is empty. Otherwise the presenter receives the phone, then the name. On success
 * the screen toasts the server message, sets RESULT_OK and closes, so its caller can tell a saved
 * account from a plain back press. On failure it stays open with the entered values.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.CashierAddContract;
import com.eltatix.businesscircle.module.presenter.CashierAddPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.ClearEditText;

/**
 * 收银台 - 添加账户
 */
public class CashierAddActivity extends BaseMvpActivity<CashierAddContract.IPresenter> implements CashierAddContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.name_et)
    ClearEditText nameEt;
    @BindView(R.id.phone_et)
    ClearEditText phoneEt;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;

    private String sName;
    private String sPhone;


    @Override
    protected CashierAddContract.IPresenter createPresenter() {
        return new CashierAddPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_add;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_cashier_management_add);
    }

    /**
     * The form starts empty, so there is nothing to load.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn})
    public void onViewClicked(View view) {
        // Fast repeat taps are ignored, so one press cannot submit the account twice.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                //提交信息
                if (noEmpty()) {
                    // Argument order is phone first, then name, which is the reverse of the
                    // on-screen fields.
                    presenter.submitAccount(sPhone, sName);
                }
                break;
            default:
                break;
        }
    }

    //判断输入信息是否为空
    private boolean noEmpty() {
        // Both fields are read before either is checked, so the stored values always come from
        // this tap.
        sName = nameEt.getText().toString();
        sPhone = phoneEt.getText().toString();

        // The name is checked first, so only one prompt is shown even when both fields are empty.
        if (TextUtils.isEmpty(sName)) {
            toast("请输入账户名称");
            return false;
        }

        if (TextUtils.isEmpty(sPhone)) {
            toast("请输入账户手机号");
            return false;
        }
        return true;
    }


    //提交账户信息成功
    @Override
    public void submitAccountSuccess(String message) {
        toast(message);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void submitAccountFail(String message) {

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
