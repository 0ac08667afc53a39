/*
 * Login screen. The login button is enabled only when the account and password fields are both
 * non-empty. It also requires the agreement toggle to be checked. The password is then
 * Base64-encoded and sent to the presenter's getToken. The presenter's callbacks continue the
 * flow. A token either leads to the withdrawal-password screen or to a merchant-info update, and a
 * successful update saves the remember-me settings and opens MainActivity. An experience account
 * fetched from the presenter goes through the same login path, with isExperienceAccount set.
 * Event-bus messages can fill in the credentials after registration or finish the login directly.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.jason.rxhttp.RxHttpUtils;
import com.jason.rxhttp.interceptor.Transformer;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.http.ApiService;
import com.eltatix.businesscircle.http.observer.BaseResponseObserver;
import com.eltatix.businesscircle.model.ExperienceAccountModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.UserAgreementResult;
import com.eltatix.businesscircle.module.contract.LoginContract;
import com.eltatix.businesscircle.module.presenter.LoginPresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.CommonTools;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.PasswordEditText;
import com.eltatix.businesscircle.widget.dialog.AgreementDialog2;
import com.eltatix.businesscircle.widget.dialog.AgreementLoginDialog;
import com.eltatix.businesscircle.widget.dialog.ExperienceAccountDialog;
import com.mob.MobSDK;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录
 */
public class LoginActivity extends BaseMvpActivity<LoginContract.IPresenter> implements LoginContract.IView,
        EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {


    @BindView(R.id.phoneEt)
    ClearEditText phoneEt;
    @BindView(R.id.passwordEt)
    PasswordEditText passwordEt;
    @BindView(R.id.rememberPsdCb)
    CheckBox rememberPsdCb;
    @BindView(R.id.forgetPsdTv)
    TextView forgetPsdTv;
    @BindView(R.id.loginBtn)
    AppCompatButton loginBtn;
    @BindView(R.id.applyOpenTv)
    TextView applyOpenTv;
    @BindView(R.id.payAgreementTv)
    TextView payAgreementTv;
    @BindView(R.id.experienceAccountTv)
    TextView experienceAccountTv;
    @BindView(R.id.login_toggle)
    ToggleButton login_toggle;
    @BindView(R.id.login_toggle_linar)
    LinearLayout login_toggle_linar;
    @BindView(R.id.contact)
    TextView contact;
    @BindView(R.id.c_view)
    CardView c_view;

    /**
     * Credentials of the current attempt: set by the login button or by the experience-account
     * dialog. sAccount is later saved for remember-me and passed to the withdrawal-password
     * screen.
     */
    private String sAccount;
    private String sPassword;
    /**
     * Read after the merchant update to decide whether to save the account and mark the user as
     * logged in.
     */
    private boolean isExperienceAccount = false;//是否体验账号

    private InputMethodManager manager;
    /**
     * Filled only by getContactusSuccess, so it is null until that response arrives.
     */
    private String phone;

    @Override
    protected void initTaskRoot() {
        // An instance that is not the root of its task finishes right away.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected LoginContract.IPresenter createPresenter() {
        return new LoginPresenterImple();
    }

    @Override
    protected void initToolbar() {
    }

    @Override
    protected void setStatusBarColor() {
        // Alpha 0 makes the status bar fully transparent, and light mode is set for the bright
        // login background.
        StatusBarUtil.setTranslucent(this, 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The contact request is asynchronous; its result arrives in getContactusSuccess.
        presenter.getContactus();
        manager = ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE));
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // One watcher serves both fields and rereads both on every change, so editing either field
        // re-evaluates the button.
        phoneEt.addTextChangedListener(mTextWatcher);
        passwordEt.addTextChangedListener(mTextWatcher);

        rememberPsdCb.setChecked(SettingSPUtil.getInstance().isRememberPassword());
        // The stored password is set to empty before the block below reads it. As a result, that
        // block can only restore the account.
        SettingSPUtil.getInstance().setLoginPassword("");
        if (SettingSPUtil.getInstance().isRememberPassword()) {//登录成功才记住密码
            // After an explicit sign-out, the account field is left empty even when remember-me is
            // on.
            if (!SettingSPUtil.getInstance().isSign_out()) {
                phoneEt.setText(SettingSPUtil.getInstance().getLoginAccount());
            } else {
                phoneEt.setText("");
            }
            passwordEt.setText(SettingSPUtil.getInstance().getLoginPassword());
        }

        checkVersion(false);

        // The toggle starts checked only on a later launch where the agreement was already
        // accepted.
        if (!SettingSPUtil.getInstance().isIsFirstInto() && SettingSPUtil.getInstance().isAgreementPrivacy()) {
            login_toggle.setChecked(true);
        } else {
            login_toggle.setChecked(false);
        }

        View rootView = getWindow().getDecorView().getRootView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                rootView.getWindowVisibleDisplayFrame(r);

                int rootHeight = rootView.getRootView().getHeight();
                // heightDiff is the part of the root hidden below the visible frame. For example,
                // with a root of 1920 and a visible bottom of 1200 it is 720, against a threshold
                // of 640.
                int heightDiff = rootHeight - r.bottom;
                int keyboardThreshold = rootHeight / 3;
            }
        });
    }


    //查看协议
    BaseDialog agreementDialog, agreementDialog2;
    /**
     * Holds the encoded password of the most recent attempt.
     */
    String strBase64;
    boolean isAgree = false;
    private void initPrivacyDialog() {
        RxHttpUtils.createApi(ApiService.class)
                .getAgreements()
                .compose(Transformer.switchSchedulers())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new BaseResponseObserver<List<UserAgreementResult>>() {
                    @Override
                    protected void onSuccess(BaseResponse<List<UserAgreementResult>> baseResponse) {
                        agreementDialog = new AgreementDialog2.Builder(LoginActivity.this)
                                .setTitle("服务协议")
                                .setMessage(baseResponse.getData(), mContext)
                                // 确定按钮文本
                                .setConfirm(getString(R.string.login_agreement_login_4))
                                .setAutoDismiss(false)//取消点击自动关闭Dialog
                                .setCancelable(false)
                                .setListener(new AgreementDialog2.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog) {
                                        SettingSPUtil.getInstance().setAgreementPrivacy(true);
                                        agreementDialog.dismiss();
                                    }

                                    @Override
                                    public void onNoAgreement(BaseDialog dialog) {

                                        agreementDialog.dismiss();
                                        SettingSPUtil.getInstance().setAgreementPrivacy(false);
                                    }
                                }).show();
                    }

                    @Override
                    protected void onError(String errorMessage) {
                    }
                });
    }

    /**
     * The window was set to SOFT_INPUT_STATE_ALWAYS_HIDDEN, which differs from STATE_HIDDEN, so in
     * practice the test depends on focus. The focus null check guards the getWindowToken call.
     */
    private void hideKeyboard() {
        //利用InputMethodManager，强制隐藏输入法键盘
        if (this.getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && this.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            //不使用正则验证
            if (
                    RegexUtil.strLength(phoneEt.getText().toString()) > 0
                            && RegexUtil.strLength(passwordEt.getText().toString()) > 0) {

                loginBtn.setEnabled(true);
            } else {
                loginBtn.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.forgetPsdTv, R.id.loginBtn, R.id.applyOpenTv, R.id.payAgreementTv
            , R.id.experienceAccountTv, R.id.login_toggle_linar, R.id.contact})
    public void onViewClicked(View view) {
        // Taps that SingleClickUtil judges too fast are dropped before any branch runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.forgetPsdTv://忘记密码
                if (login_toggle.isChecked()) {
                    JumpUtil.goActivity(LoginActivity.this, BackPsdActivity.class);
                } else {
                    ToastUtils.show("请同意用户协议！");
                }
                break;
            case R.id.loginBtn:        //登录
                // The keyboard is hidden before the agreement check, so it also closes when only
                // the toast appears.
                hideKeyboard();
                if (!login_toggle.isChecked()) {
                    ToastUtils.show("请同意用户协议！");
                } else {
                    // Each login attempt with the toggle checked also stores the agreement as
                    // accepted.
                    SettingSPUtil.getInstance().setAgreementPrivacy(true);
                    sAccount = phoneEt.getText().toString();
                    sPassword = passwordEt.getText().toString();
                    // Cleared so that an earlier experience-account login does not mark this
                    // normal login as an experience one.
                    isExperienceAccount = false;
                    loginAccount();

                }
                break;
            case R.id.applyOpenTv:    //申请开户
                JumpUtil.goActivity(LoginActivity.this, ApplyOpenActivity.class);
                break;
            case R.id.payAgreementTv:    //协议
                // The agreements dialog opens later, in getAgreementsSuccess.
                presenter.getAgreements();
                break;
            case R.id.experienceAccountTv://体验账号
                presenter.getExperienceAccount();
                break;
            case R.id.login_toggle_linar:
                // Both lines read the old checked state, so the stored preference and the toggle
                // end with the same new value.
                SettingSPUtil.getInstance().setAgreementPrivacy(!login_toggle.isChecked());
                login_toggle.setChecked(!login_toggle.isChecked());
                break;
            case R.id.contact:

                // phone may still be null if the contact request has not returned.
                SharedUtil.callPhone(this, phone);
                break;
            default:
                break;
        }
    }

    private void loginAccount() {
        //密码进行Base64编码
        try {
            // Base64.DEFAULT wraps lines and ends with a newline, so "abc" is sent as "YWJj\n".
            // UTF-8 is always available in Java, so the catch does not run for that reason.
            strBase64 = Base64.encodeToString(sPassword.getBytes("UTF-8"), Base64.DEFAULT);
            presenter.getToken(sAccount, strBase64);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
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
    public void getContactusSuccess(String data) {
        this.phone = data;
        contact.setText(data);
    }

    @Override
    public void getContactusFail(String data) {

    }

    @Override
    public void getExperienceAccountSuccess(ExperienceAccountModel data) {
        new ExperienceAccountDialog.Builder(this)
                .setTitle(R.string.login_experience_account)
                .setAccount(data.getAccount())
                .setListener(new ExperienceAccountDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // This path reuses loginAccount with the returned account and password,
                        // flagged as an experience login.
                        isExperienceAccount = true;
                        sAccount = data.getAccount();
                        sPassword = data.getPwd();
                        loginAccount();
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void getExperienceAccountFail(String msg) {

    }

    @Override
    public void getTokenSuccess(HashMap<String, Object> maps) {
        // A missing "token" or "isModifyPwd" key makes toString throw a NullPointerException.
        SettingSPUtil.getInstance().setSign_out(false);
        UserInfoUtil.getInstance().setUserToken(maps.get("token").toString());
        // The value is compared as text, ignoring case, so Boolean false and "FALSE" both go to
        // the withdrawal-password screen. The screen receives 0 and the account, and any other
        // value goes on to the merchant update.
        if (maps.get("isModifyPwd").toString().equalsIgnoreCase("false")) {
            //尚未修改密码时跳转设置提现密码
            JumpUtil.gosetWithdrawalspwdActivity(this, SetWithdrawalsPasswordActivity.class, 0, sAccount);
        } else {
            presenter.updateMechantInfo();
        }
    }

    @Override
    public void getTokenFail(String msg) {
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel data) {
        // Only a normal login saves the remember-me choice and account and marks the user as
        // logged in; an experience login marks the user as not logged in.
        if (!isExperienceAccount) {
            SettingSPUtil.getInstance().setRememberPassword(rememberPsdCb.isChecked());
            if (rememberPsdCb.isChecked()) {
                SettingSPUtil.getInstance().setLoginAccount(sAccount);
            } else {
                SettingSPUtil.getInstance().setLoginAccount("");
            }

            UserInfoUtil.getInstance().setUserLogin(true);
        } else {
            UserInfoUtil.getInstance().setUserLogin(false);
        }

        updateMechantInfo(data);

        // finish removes the login screen, so pressing Back from MainActivity does not return
        // here.
        JumpUtil.goActivity(LoginActivity.this, MainActivity.class);
        finish();
    }

    @Override
    public void updateMechantInfoFail(String msg) {
    }

    @Override
    public void getAgreementsSuccess(List<UserAgreementResult> data) {
        // Confirm checks the toggle and stores acceptance. Cancel unchecks it, stores refusal and
        // dismisses the dialog. Selecting an item opens that agreement's page by its id.
        new AgreementLoginDialog.Builder(this)
                .setTitle("服务协议")
                .setMainData(data)
                .setMessage("协议详情")
                // 确定按钮文本
                .setConfirm(R.string.login_agreement_login_4)
                .setCancle(R.string.login_agreement_login_3)
                .setListener(new AgreementLoginDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        SettingSPUtil.getInstance().setAgreementPrivacy(true);
                        login_toggle.setChecked(true);
                    }

                    @Override
                    public void onCancle(BaseDialog dialog) {
                        login_toggle.setChecked(false);
                        SettingSPUtil.getInstance().setAgreementPrivacy(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSelectAgreement(BaseDialog dialog, UserAgreementResult data) {
                        JumpUtil.goCommonWebActivity(LoginActivity.this, data.getName(), "https://agreements.example/agreementOther?id=" + data.getAgreementId());
                    }
                }).show();
    }

    @Override
    public void getAgreementsFail(String msg) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets the base class deliver bus messages to receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == CommonTools.EVENT_CODE_APPLY_REGISTER) {//开户注册完返回
            // The cast is unchecked. Keys 0 and 1 hold the account and password from registration,
            // and the registration web screen is closed if it is still open.
            SparseArray<String> mData = (SparseArray<String>) event.getData();
            phoneEt.setText(mData.get(0));
            passwordEt.setText(mData.get(1));
            Activity mActivity = ActivityCollector.getActivity(WebApplyOpenActivity.class);
            if (mActivity != null) {
                mActivity.finish();
            }
        } else if (event.getCode() == 1006) {
            if (!isExperienceAccount) {
                SettingSPUtil.getInstance().setRememberPassword(rememberPsdCb.isChecked());
                if (rememberPsdCb.isChecked()) {
                    SettingSPUtil.getInstance().setLoginAccount(sAccount);
                } else {
                    SettingSPUtil.getInstance().setLoginAccount("");
                }
                UserInfoUtil.getInstance().setUserLogin(true);
            } else {
                UserInfoUtil.getInstance().setUserLogin(false);
            }

            updateMechantInfo((MechantInfoModel) event.getData());

            JumpUtil.goActivity(LoginActivity.this, MainActivity.class);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what triggers the granted, denied and rationale
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // When permissions are granted, MobSDK is told that the privacy policy was accepted.
        MobSDK.submitPolicyGrantResult(true, null);

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }

    @Override
    public void onRationaleAccepted(int requestCode) {

    }

    @Override
    public void onRationaleDenied(int requestCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back finishes the screen directly.
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }


}
