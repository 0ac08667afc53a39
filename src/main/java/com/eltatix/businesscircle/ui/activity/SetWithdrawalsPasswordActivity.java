/*
 * Runs one screen in three modes chosen by the integer extra "type": 1 sets a numeric password of
 * 6 digits, 0 sets a text password of 6 to 18 characters, and 2 binds or unbinds an Alipay
 * account. Each mode needs an SMS code first. initToolbar reads the extras and reshapes the form
 * for the mode, and initData fills in the phone number. onViewClicked either requests a code or
 * validates the form and hands it to the presenter, whose results return through the view
 * callbacks below. For binding, the presenter's token goes to the Alipay SDK on a worker thread,
 * and mHandler receives the outcome back on the activity's thread and uploads the auth code.
 */
package com.eltatix.businesscircle.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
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
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.module.contract.SetWithdrawalsPsdContract;
import com.eltatix.businesscircle.module.presenter.SetWithdrawalsPsdPresenterImple;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.AuthResult;
import com.eltatix.businesscircle.util.alipay.ObtainAuthCodeUtil;
import com.eltatix.businesscircle.widget.CountdownView;
import com.eltatix.businesscircle.widget.InputFilter;
import com.mob.MobSDK;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SetWithdrawalsPasswordActivity extends BaseMvpActivity<SetWithdrawalsPsdContract.IPresenter>
        implements SetWithdrawalsPsdContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.phoneTv)
    AppCompatTextView phoneTv;
    @BindView(R.id.codeEt)
    AppCompatEditText codeEt;
    @BindView(R.id.sendCodeBtn)
    CountdownView sendCodeBtn;
    @BindView(R.id.psdEt)
    AppCompatEditText psdEt;
    @BindView(R.id.psdConfirmEt)
    AppCompatEditText psdConfirmEt;
    @BindView(R.id.confirmBtn)
    MaterialButton confirmBtn;
    @BindView(R.id.codeView)
    LinearLayout mCodeView;
    @BindView(R.id.phoneView)
    LinearLayout mPhoneView;
    @BindView(R.id.againPwdView)
    LinearLayout magainPwdView;
    @BindView(R.id.pwdView)
    LinearLayout mPwdView;

    /**
     * Obtained in initToolbar, so hideKeyboard depends on initToolbar having run first.
     */
    private InputMethodManager manager;
    /**
     * Stays 0 when the launching intent has no extras, so such a launch behaves as the
     * text-password mode.
     */
    private int type = 0;
    /**
     * Refreshed from the views at click time by isMobile and noEmpty, then read when the presenter
     * requests are built.
     */
    private String sPhone, sPhoneCode, sPsd;

    @Override
    protected SetWithdrawalsPsdContract.IPresenter createPresenter() {
        return new SetWithdrawalsPsdPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setwithdrawals_password;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // getInt gives 0 for a missing "type" key, and a missing "sPhone" leaves sPhone null,
        // which initData replaces with the stored current phone.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            sPhone = getIntent().getExtras().getString("sPhone");
        }
        if (type == 1) {
            toolbarTitle.setText(R.string.toolbar_withdrawals_psd);
            psdEt.setHint(getResources().getString(R.string.withdrawals_psd_3_hint));
            psdEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            psdConfirmEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // Passes 6 to the widget InputFilter, matching the 6-character minimum that noEmpty
            // enforces for this mode.
            psdEt.setFilters(new InputFilter[]{new com.eltatix.businesscircle.widget.InputFilter(6)});
            psdConfirmEt.setFilters(new InputFilter[]{new com.eltatix.businesscircle.widget.InputFilter(6)});

        } else if (type == 0) {
            toolbarTitle.setText(R.string.withdrawals_psd_3);
            psdEt.setHint(getResources().getString(R.string.withdrawals_psd_5_hint));
            // Passes 18 here, which pairs with the 6 to 18 range checked in noEmpty for mode 0.
            psdEt.setFilters(new InputFilter[]{new com.eltatix.businesscircle.widget.InputFilter(18)});
            psdConfirmEt.setFilters(new InputFilter[]{new com.eltatix.businesscircle.widget.InputFilter(18)});
            psdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            psdConfirmEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        } else if (type == 2) {
            // The same stored flag is read again in onViewClicked, so the button label and the
            // submit action (unbind or request a token) stay consistent.
            if (UserInfoUtil.getInstance().isAuthenAlipay()) {
                toolbarTitle.setText(R.string.withdrawals_psd_5);
                confirmBtn.setText("支付宝解绑");
            } else {
                toolbarTitle.setText(R.string.withdrawals_psd_6);
                confirmBtn.setText("绑定支付宝");
            }
            // Mode 2 submits only the SMS code, so the password rows are hidden and noEmpty skips
            // every password check when type is 2.
            magainPwdView.setVisibility(View.GONE);
            mPwdView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(sPhone)) {
            phoneTv.setText(UserInfoUtil.getInstance().getCurrentPhone());
        } else {
            phoneTv.setText(sPhone);
        }

    }

    /**
     * The generated binding class attaches a debounced listener to each of these three ids and
     * routes every click here.
     */
    @OnClick({R.id.sendCodeBtn, R.id.confirmBtn, R.id.toolbarBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbarBack:
                this.finish();
                break;
            case R.id.sendCodeBtn:
                // isMobile re-reads phoneTv into sPhone, so the code is sent to the number that is
                // displayed, not the raw extra.
                if (isMobile()) {
                    if (type == 0) {       // 修改登录密码
                        presenter.sendSms(sPhone, 7);
                    } else if (type == 1) {      // 修改提现密码（手机接收的验证码）
                        presenter.sendSms(sPhone, 3);
                    } else if (type == 2) {     // 绑定/解绑支付宝
                        presenter.sendSms(sPhone, 6);
                    }
                } else {
                    // Returns the send button to its reset state, as sendSmsFail also does,
                    // because no request was made.
                    sendCodeBtn.resetState();
                }
                break;
            case R.id.confirmBtn:
                // noEmpty both validates and fills sPhoneCode and sPsd, so it must run before the
                // branches that read them.
                if (noEmpty()) {
                    try {
                        // Base64.DEFAULT ends the output with a line break:
                        // "123456" is sent as "MTIzNDU2" plus "\n". Both password types are
                        // encoded this way.
                        if (type == 1) {
                            //提现密码Base64编码
                            String encodeString = Base64.encodeToString(sPsd.getBytes("UTF-8"), Base64.DEFAULT);
                            presenter.submitPsd(sPhone, sPhoneCode, encodeString);
                        } else if (type == 0) {
                            //登录密码Base64编码
                            String encodeString = Base64.encodeToString(sPsd.getBytes("UTF-8"), Base64.DEFAULT);
                            // The login-password request takes only the code and the encoded
                            // password; the phone is not passed.
                            presenter.submitLoginPwd(sPhoneCode, encodeString);
                        } else if (type == 2) {
                            if (UserInfoUtil.getInstance().isAuthenAlipay()) {
                                presenter.unbindAuth(sPhoneCode);
                            } else {
                                presenter.getAuthToken(sPhoneCode);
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
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // initToolbar sets SOFT_INPUT_STATE_ALWAYS_HIDDEN, which is a different constant from
        // SOFT_INPUT_STATE_HIDDEN, so this test passes for this window; the focus check is there
        // because hiding needs a focused view's window token.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 验证手机号获取是否正确
     */
    private boolean isMobile() {
        // Overwrites any sPhone taken from the extras with the text shown on screen.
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
     * Checks run in order and the first failure shows its toast and returns false. For example,
     * with type 0 and "abc12" (length 5), the phone and code pass and the 6-18 message appears;
     * with type 1 and "12345" the 6-digit message appears instead.
     */
    private boolean noEmpty() {
        sPhoneCode = codeEt.getText().toString();
        sPsd = psdEt.getText().toString();
        hideKeyboard();
        if (!isMobile()) {
            return false;
        } else if (TextUtils.isEmpty(sPhoneCode)) {
            toast("请输入验证码");
            return false;
        } else if (TextUtils.isEmpty(sPsd) && type != 2) {
            toast("请输入密码");
            return false;
        } else if ((sPsd.length() < 6 && type == 1)) {
            toast("请输入6位提现密码");
            return false;
        } else if ((sPsd.length() < 6 && type == 0)
                || (sPsd.length() > 18 && type == 0)) {
            toast("请输入6-18位新密码");
            return false;
        } else if (RegexUtil.strLength(sPsd) < 6 && type !=2) {
            toastWarning("密码格式为6位有效数字");
            return false;
        } else if (TextUtils.isEmpty(psdConfirmEt.getText()) && type !=2) {
            toast("请再次输入密码");
            return false;
        } else if (!TextUtils.equals(sPsd, psdConfirmEt.getText()) && type !=2) {
            toast("两次密码不一致");
            return false;
        }
        return true;
    }

    @Override
    public void sendSmsSuccess(String message) {
        toast(message);
    }

    @Override
    public void sendSmsFail(String message) {
        // Lets the user press the button again after a failed send.
        sendCodeBtn.resetState();
    }

    @Override
    public void submitLoginPwdSuccess(String message) {
        toastSuccess("设置成功");
        // The screen stays open until the merchant info refresh succeeds; updateMechantInfoFail
        // does nothing, so on failure the activity is not closed.
        presenter.updateMechantInfo();
    }

    @Override
    public void submitPsdSuccess(String message) {
        toastSuccess("设置成功");
        this.finish();
    }

    @Override
    public void submitLoginPwdFail(String errorMsg) {
        toastError(errorMsg);
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel infoModel) {
        // Broadcasts the refreshed model together with the confirmed password text as it was
        // typed, not the Base64 form.
        EventBusUtil.sendEvent(new MessageEvent(1006, infoModel,
                psdConfirmEt.getText().toString()));
        this.finish();
    }

    @Override
    public void updateMechantInfoFail(String errorMsg) {

    }

    @Override
    public void submitPsdFail(String errorMsg) {
    }

    String mAuthInfo = "";
    /**
     * Marks the messages posted by the auth thread so that mHandler can recognise them.
     */
    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 4;

    @Override
    public void getAuthTokenSuccess(String data) {
        MobSDK.submitPolicyGrantResult(true, null);
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the Alipay flow returns, so it runs off the main thread;
                // data is the token string returned by getAuthToken.
                AuthTask authTask = new AuthTask(SetWithdrawalsPasswordActivity.this);
                Map<String, String> result = authTask.authV2(data, true);
                Message msg = new Message();
                msg.what = ALIPAY_SDK_AUTH_FLAG_CALLBACK;
                msg.obj = result;
                // Posts the result back through mHandler so that the toasts and the presenter call
                // happen on the activity's thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAuthTokenFail(String message) {
    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> hashMap) {
    }

    @Override
    public void obtainMchInfoFail(String message) {
    }

    @Override
    public void uploadAuthCodeSuccess(String data) {
        // Stores the binding state and the returned nickname, so the next mode-2 launch shows the
        // unbind option.
        UserInfoUtil.getInstance().setAuthenAlipay(true);
        UserInfoUtil.getInstance().setAlipayNick(data);
        this.finish();
    }

    @Override
    public void uploadAuthCodeFail(String message) {
    }

    @Override
    public void unbindAuthSuccess(String data) {
        // Clears the state stored on binding, so the next mode-2 launch offers binding again.
        UserInfoUtil.getInstance().setAuthenAlipay(false);
        UserInfoUtil.getInstance().setAlipayNick("");
        this.finish();
    }

    @Override
    public void unbindAuthFail(String message) {
        toastError(message);
    }

    @Override
    public void unbindAuthWxSuccess(String data) {
    }

    @Override
    public void unbindAuthWxFail(String message) {
    }

    @Override
    public void applyLogoutAccountSuccess(String data) {
    }

    @Override
    public void applyLogoutAccountFail(String message) {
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
     * Created in a field initializer without a Looper argument, so it is bound to the thread that
     * constructs the activity.
     */
    @SuppressLint("HandlerLeak")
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
                        String code = ObtainAuthCodeUtil.getCode(authResult.getResult());
                        presenter.uploadAuthCode(code);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultStatus, "6001")) {
                            toast("取消授权");
                        } else if (TextUtils.equals(resultStatus, "6002")) {
                            toast("网络连接出错");
                        } else {
                            // Any status other than 9000 with 200, 6001 or 6002 ends here, and the
                            // toast shows the result's auth code value as its error code.
                            toast("授权失败" + String.format("错误码:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
            }
        }
    };
}
