/*
 * Screen that asks for an SMS code sent to the merchant's current phone and then, depending on the
 * "type" and "sort" intent extras, changes a password, unbinds or starts binding a payout account,
 * or applies to close the account. initData reads the extras and sets the toolbar title and
 * confirm button label. onViewClicked validates input and calls the presenter, which answers
 * through the IView callbacks below; these mostly update UserInfoUtil flags and finish. For Alipay
 * binding, getAuthTokenSuccess runs the SDK authorization on a worker thread and passes the result
 * to mHandler on the main thread, which uploads the auth code.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.google.android.material.button.MaterialButton;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SetWithdrawalsPsdContract;
import com.eltatix.businesscircle.module.presenter.SetWithdrawalsPsdPresenterImple;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SettingSPUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.AuthResult;
import com.eltatix.businesscircle.util.alipay.ObtainAuthCodeUtil;
import com.eltatix.businesscircle.widget.CountdownView;
import com.mob.MobSDK;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 解绑提现密码
 */
public class UnbindWithdrawalsPasswordActivity extends BaseMvpActivity<SetWithdrawalsPsdContract.IPresenter> implements SetWithdrawalsPsdContract.IView {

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
    @BindView(R.id.codeView)
    LinearLayout mCodeView;
    /**
     * Refreshed from phoneTv by isMobile before each send or submit, so the number shown on screen
     * is the one sent to the presenter.
     */
    private String sPhone;
    /**
     * Filled from codeEt by noEmpty. It is also forwarded to WxBindActivity as the "code" extra.
     */
    private String sPhoneCode;//验证码
    /**
     * Set in initToolbar; hideKeyboard calls it, so it must exist before any click.
     */
    private InputMethodManager manager;

    @Override
    protected SetWithdrawalsPsdContract.IPresenter createPresenter() {
        return new SetWithdrawalsPsdPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbindwithdrawals_password;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private String sPsd;
    /**
     * Chooses the SMS template and the confirm action: 0 login password, 1 withdrawal password, 2
     * payout account bind/unbind, 3 account cancellation. It stays 0 when the intent has no
     * extras.
     */
    private int type = 0;
    /**
     * Chooses the title and, for type 2, the account path: 2 Wx unbind, 3 Wx bind, 4 cancellation,
     * anything else Alipay. It is read with default 1, so a missing extra leads to the Alipay
     * branch.
     */
    private int sort = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            sort = getIntent().getExtras().getInt("sort",1);
        }
        phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
        sPhone = UserInfoUtil.getInstance().getCurrentPhone();
        if (sort == 2) {
            toolbarTitle.setText("微信账户");
            confirmBtn.setText("确认解绑");
        } else if (sort == 3) {
            toolbarTitle.setText("微信账户");
            confirmBtn.setText("去绑定");
        } else if (sort==4){
            toolbarTitle.setText("注销账号");
            confirmBtn.setText("确认注销");
        }else {
            // The Alipay label follows the stored flag: when it is true the button says "confirm
            // unbind" and confirm later calls unbindAuth; when it is false, confirm fetches an
            // auth token instead.
            if (UserInfoUtil.getInstance().isAuthenAlipay()) {
                //绑定了
                toolbarTitle.setText("支付宝账户");
                confirmBtn.setText("确认解绑");
            } else {
                toolbarTitle.setText(R.string.withdrawals_psd_6);
                confirmBtn.setText("绑定支付宝");
            }
        }
    }

    @Override
    public void WxBindCodeSuccess(String qrCode) {
        // A null QR payload leaves this screen open. Otherwise the screen closes and hands both
        // the SMS code and the QR data to WxBindActivity.
        if (qrCode != null) {
            finish();
            Intent intent = new Intent(this, WxBindActivity.class);
            intent.putExtra("code", sPhoneCode);
            intent.putExtra("qrcode", qrCode);
            startActivity(intent);
        }
    }

    @Override
    public void WxBindCodeFail(String errorMsg) {
        ToastUtils.show(""+errorMsg);
    }

    //注销账号
    @Override
    public void applyLogoutAccountSuccess(String msg) {
        toast("操作成功");
        // Stores the signed-out flag and posts MessageEvent id 1 with true. This screen is not
        // finished here.
        SettingSPUtil.getInstance().setSign_out(true);
        EventBus.getDefault().post(new MessageEvent<Boolean>(1, true));
    }

    @Override
    public void applyLogoutAccountFail(String message) {

    }


    @OnClick({R.id.toolbarBack, R.id.sendCodeBtn, R.id.confirmBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                //点击返回按钮关闭当前页面
                finish();
                break;
            case R.id.sendCodeBtn:
                // Maps type to SMS template: 0 gives 7, 1 gives 3, 2 and 3 give 6. Any other type
                // sends nothing.
                if (isMobile()) {
                    if (type == 0) {
                        presenter.sendSms(sPhone, 7);
                    } else if (type == 1) {
                        presenter.sendSms(sPhone, 3);
                    } else if (type == 2) {
                        presenter.sendSms(sPhone, 6);
                    }else if (type == 3) {
                        presenter.sendSms(sPhone, 6);
                    }
                } else {
                    // For an invalid phone, the countdown button is reset so it can be tapped
                    // again; sendSmsFail does the same when the request fails.
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.confirmBtn:
                // noEmpty checks the phone again and requires a non-empty code before any request
                // is made.
                if (noEmpty()) {
                    try {
                        if (type == 1) {
                            // Passwords are sent as Base64 of their UTF-8 bytes. Base64.DEFAULT
                            // appends a line break, so "abc" becomes "YWJj\n".
                            String psd = Base64.encodeToString(sPsd.getBytes("UTF-8"), Base64.DEFAULT);
                            presenter.submitPsd(sPhone, sPhoneCode, psd);
                        } else if (type == 0) {
                            String psd = Base64.encodeToString(sPsd.getBytes("UTF-8"), Base64.DEFAULT);
                            presenter.submitLoginPwd(sPhoneCode, psd);
                        } else if (type == 2) { //解绑提现账号
                            if (sort == 2) {
                                presenter.unbindAuthWx(sPhoneCode);
                            } else if (sort == 3) {
                                presenter.getWxBindCode(sPhoneCode);
                            } else{
                                // If Alipay is already bound, this unbinds it. Otherwise it
                                // requests an auth info string, which arrives in
                                // getAuthTokenSuccess.
                                if (UserInfoUtil.getInstance().isAuthenAlipay()) {
                                    presenter.unbindAuth(sPhoneCode);
                                } else {
                                    presenter.getAuthToken(sPhoneCode);
                                }
                            }
                        }else if (type == 3) {
                            // Only sort 4 triggers cancellation; type 3 with any other sort does
                            // nothing on confirm.
                            if (sort == 4) {
                                presenter.applyLogoutAccount(sPhoneCode);
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN
        // and some view has focus, because hideSoftInputFromWindow needs that view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams
                .SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 验证手机号是否填写
     *
     * @return boolean
     */
    private boolean isMobile() {
        // Reads the number back from phoneTv, so a number placed there by obtainMchInfoSuccess is
        // validated the same way.
        sPhone = phoneTv.getText().toString();
        if (TextUtils.isEmpty(sPhone)) {
            toast("账户手机号获取错误");
            return false;

        } else {
            //手机号格式是否正确
            if (!RegexUtil.isMobileNo(sPhone)) {
                toast("手机号码格式错误");
                return false;
            }
        }

        return true;
    }

    /**
     * 验证验证码是否为空
     */
    private boolean noEmpty() {
        sPhoneCode = codeEt.getText().toString();
        // Runs before validation, so the keyboard closes even when a check below fails.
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
    public void sendSmsSuccess(String msg) {
        toast(msg);
    }

    @Override
    public void sendSmsFail(String msg) {
        sendCodeBtn.resetState();
    }

    @Override
    public void submitLoginPwdSuccess(String msg) {
        toastSuccess("设置成功");
        // After a login password change, merchant info is refreshed. The screen closes in
        // updateMechantInfoSuccess and stays open if the refresh fails.
        presenter.updateMechantInfo();
    }

    @Override
    public void submitLoginPwdFail(String msg) {
        toastError(msg);
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel mechant) {
        finish();


    }

    @Override
    public void updateMechantInfoFail(String msg) {

    }

    @Override
    public void submitPsdSuccess(String msg) {
        toastSuccess("设置成功");
        finish();
    }

    @Override
    public void submitPsdFail(String msg) {

    }


    String mAuthInfo = "";

    @Override
    public void getAuthTokenSuccess(final String authInfo) {
        // Reports policy consent to MobSDK as granted before the authorization starts.
        MobSDK.submitPolicyGrantResult(true, null);
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(UnbindWithdrawalsPasswordActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // authV2 blocks until the user finishes the Alipay flow, which is why it runs on
                // the thread started below; true asks the SDK to show its loading indicator.
                Message msg = new Message();
                msg.what = ALIPAY_SDK_AUTH_FLAG_CALLBACK;
                msg.obj = result;
                // The result map goes through mHandler, so result handling and presenter calls run
                // on the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread aPayThread = new Thread(authRunnable);
        aPayThread.start();

    }

    @Override
    public void getAuthTokenFail(String msg) {

    }

    @Override
    public void uploadAuthCodeSuccess(String data) {
        // The upload response data is stored as the Alipay nickname. The bound flag is set, so the
        // next visit shows the unbind label.
        UserInfoUtil.getInstance().setAuthenAlipay(true);
        UserInfoUtil.getInstance().setAlipayNick(data);
        finish();
    }

    @Override
    public void uploadAuthCodeFail(String msg) {

    }

    @Override
    public void unbindAuthSuccess(String data) {
        // Clearing the flag and the nickname makes the next visit offer binding again.
        UserInfoUtil.getInstance().setAuthenAlipay(false);
        UserInfoUtil.getInstance().setAlipayNick("");
        finish();
    }

    @Override
    public void unbindAuthFail(String msg) {
        toastError(msg);
    }

    @Override
    public void unbindAuthWxSuccess(String data) {
        UserInfoUtil.getInstance().setWeChatAuth(false);
        finish();
    }

    @Override
    public void unbindAuthWxFail(String msg) {
        toastError(msg);
    }


    /**
     * The message code the auth thread sets and mHandler checks.
     */
    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 4;
    /**
     * Created with the no-argument constructor while the activity is constructed on the main
     * thread, so it uses the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case ALIPAY_SDK_AUTH_FLAG_CALLBACK:
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 取出授权码并上传
                        presenter.uploadAuthCode(ObtainAuthCodeUtil.getCode(authResult.getResult()));
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            toast("取消授权");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast("网络连接出错");
                        } else {
                            toast("授权失败" + String.format("错误码:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> data) {
        // For account cancellation the phone comes from local user info. Otherwise the merchant
        // record's "phone" entry replaces it; if that entry is absent, the text ends up empty and
        // isMobile rejects it.
        if(sort==4){
            phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
            sPhone = UserInfoUtil.getInstance().getCurrentPhone();
        }else{
            sPhone = data.get("phone");
            phoneTv.setText(sPhone);
        }
    }

    @Override
    public void obtainMchInfoFail(String msg) {

    }

    @Override
    public void showLoading() {
        // The presenter calls these around its requests to show and dismiss the loading dialog.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
