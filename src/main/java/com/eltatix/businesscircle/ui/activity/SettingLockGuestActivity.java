/*
 * Lets the user switch between locked and free mode. The model passed in the intent provides the
 * current state, whether a change needs a confirmation dialog, and a day count used in the
 * description text. initData maps the state code to the checked radio button and to which layout
 * can be clicked, and it sets flags that block certain switches. A click either shows a blocking
 * error, asks for confirmation, or calls presenter.changeType directly. Success finishes the
 * screen, and a failure shows an error dialog whose confirm button also finishes the screen.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.module.contract.SettingLockGuestContract;
import com.eltatix.businesscircle.module.presenter.SettingLockGuestPresenterImple;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

public class SettingLockGuestActivity extends BaseMvpActivity<SettingLockGuestContract.IPresenter> implements SettingLockGuestContract.IView {

    public static final String EXTRA_MODEL = "extra_lock_model";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.lock_rb)
    AppCompatRadioButton lockRb;
    @BindView(R.id.free_rb)
    AppCompatRadioButton freeRb;
    @BindView(R.id.descript_tv)
    AppCompatTextView descriptTv;
    @BindView(R.id.lock_layout)
    FrameLayout lockLayout;
    @BindView(R.id.free_layout)
    FrameLayout freeLayout;

    /**
     * Read from the intent in initData; when it is null, the views keep their layout defaults and
     * all flags stay false.
     */
    SettingLockGuestModel lockGuestModel;
    /**
     * Set only for state 1, and blocks a click on lock_layout.
     */
    private boolean isFreeing = false;
    /**
     * Set only for state 2, and blocks a click on free_layout.
     */
    private boolean isForeverClose = false;
    /**
     * When true, clicks call the presenter without the confirmation dialog.
     */
    private boolean isApplyForChange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_lock_guest;
    }

    @Override
    protected SettingLockGuestContract.IPresenter createPresenter() {
        return new SettingLockGuestPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_lock_guest);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lockGuestModel = getIntent().getParcelableExtra(EXTRA_MODEL);
        if (lockGuestModel == null) return;
        isApplyForChange = lockGuestModel.isApplyForChange();
        // The state codes map as follows: 0 checks lock and disables lock_layout, so only
        // free_layout delivers clicks; 1 does the reverse; 2 looks like 0 but also sets
        // isForeverClose. Any other code leaves the views and flags unchanged.
        if (lockGuestModel.getMchFreeState() == 0) {
            lockRb.setChecked(true);
            freeRb.setChecked(false);
            lockLayout.setEnabled(false);
            freeLayout.setEnabled(true);
        } else if (lockGuestModel.getMchFreeState() == 1) {
            isFreeing = true;
            lockRb.setChecked(false);
            freeRb.setChecked(true);
            lockLayout.setEnabled(true);
            freeLayout.setEnabled(false);
        } else if (lockGuestModel.getMchFreeState() == 2) {
            isForeverClose = true;
            lockRb.setChecked(true);
            freeRb.setChecked(false);
            lockLayout.setEnabled(false);
            freeLayout.setEnabled(true);
        }
        // The limit day count is formatted into the description string.
        descriptTv.setText(String.format(getString(R.string.lock_guest_3), lockGuestModel.getLimitDays()));
    }

    @OnClick({R.id.toolbarBack, R.id.free_layout, R.id.lock_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.free_layout:
                // This returns before the presenter is called; the error dialog's confirm button
                // closes the screen.
                if (isForeverClose) {
                    toastErrorMsg(getString(R.string.alert_dialog_message_16));
                    return;
                }
                // false means the user is asking for free mode.
                if (isApplyForChange) {
                    presenter.changeType(false);
                } else {
                    changeTipDialog(false);
                }
                break;
            case R.id.lock_layout:
                if (isFreeing) {
                    toastErrorMsg(getString(R.string.alert_dialog_message_17));
                    return;
                }
                if (isApplyForChange) {
                    // true means the user is asking for lock mode.
                    presenter.changeType(true);
                } else {
                    changeTipDialog(true);
                }
                break;
        }
    }

    /**
     * 更新开关状态提示
     */
    private void changeTipDialog(boolean isLock) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(isLock ? R.string.alert_dialog_message_13 : R.string.alert_dialog_message_14)
                .setCancelable(false)
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_7)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // isLock comes from the method parameter, so confirming sends the same
                        // mode that was clicked; cancel only closes the dialog.
                        presenter.changeType(isLock);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    /**
     * 提示错误信息
     */
    private void toastErrorMsg(String msg) {
        // The dialog cannot be dismissed by tapping outside it or pressing back, and confirming
        // calls finish(), so every error shown through it ends the screen.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(msg)
                .setCancelable(false) // 设置点击屏幕或物理返回键是否可以关闭
                .setConfirm(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    @Override
    public void changeTypeSuccess(String msg,boolean isLockState) {
        // The success message is shown and the screen closes right away; isLockState is not read
        // here.
        toastSuccess(msg);
        finish();
    }

    @Override
    public void changeTypeFail(String error) {
        // The failure text appears in the dialog that finishes the activity when confirmed.
        toastErrorMsg(error);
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
