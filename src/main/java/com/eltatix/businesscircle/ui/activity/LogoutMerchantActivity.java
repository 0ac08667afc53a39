/*
 * Screen for requesting a merchant logout: it shows a titled toolbar and an apply button. Clicking
 * apply raises a confirmation dialog, and its confirm path opens UnbindWithdrawalsPasswordActivity
 * with fixed type and sort extras. The presenter comes from createPresenter as a
 * LogoutMerchantPresenterImple. Its loading calls map onto the base class's dialog.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.LogoutMerchantContract;
import com.eltatix.businesscircle.module.presenter.LogoutMerchantPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

public class LogoutMerchantActivity extends BaseMvpActivity<LogoutMerchantContract.IPresenter> implements LogoutMerchantContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.apply_btn)
    MaterialButton applyBtn;

    @Override
    protected LogoutMerchantContract.IPresenter createPresenter() {
        return new LogoutMerchantPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logout_merchant;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Sets the title only after super.initToolbar, so the base class's toolbar setup runs
        // first.
        toolbarTitle.setText(R.string.toolbar_logout_merchant);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @OnClick({R.id.apply_btn,R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil.isFastClick reports a repeat tap, on top of the
        // debouncing the binding's listener already applies.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {

            case R.id.toolbarBack:
                finish();
                break;
            case R.id.apply_btn:
                lastWarningConfirmDialog();
                break;
        }
    }

    private void lastWarningConfirmDialog() {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_4)

                .setMessage(R.string.alert_dialog_message_9)

                .setConfirm(R.string.alert_dialog_confirm_7)
                .setCancel(R.string.alert_dialog_cancel_3)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Passes type 3 and sort 4 as extras to UnbindWithdrawalsPasswordActivity.
                        // Unlike onCancel, this handler does not call dismiss on the dialog
                        // itself.
                        Intent intent = new Intent(LogoutMerchantActivity.this, UnbindWithdrawalsPasswordActivity.class);
                        intent.putExtra("type", 3);
                        intent.putExtra("sort", 4);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel only closes the dialog and leaves the user on this screen.
                        dialog.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void showLoading() {
        // Loading state is shown with the base class's showDialog and hidden with dismissDialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void applyLogoutAccountSuccess(String s) {

    }

    @Override
    public void applyLogoutAccountFail(String msg) {

    }
}
