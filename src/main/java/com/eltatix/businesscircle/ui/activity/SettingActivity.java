/*
 * Runs the merchant settings screen. It reads stored preferences from the UserInfoUtil singleton,
 * asks the presenter for merchant info once at setup and for the account binding list on every
 * resume, and routes row clicks to other screens or to presenter calls. Presenter callbacks write
 * results back into both the views and UserInfoUtil, so the binding flags and labels follow the
 * latest server reply. For the Alipay path, getAuthTokenSuccess stores the auth string and starts
 * a worker thread running authRunnable. The result comes back through mHandler on the main thread
 * and is uploaded with presenter.uploadAuthCode.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AccBanding;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.SettingLockGuestModel;
import com.eltatix.businesscircle.module.contract.SettingContract;
import com.eltatix.businesscircle.module.presenter.SettingPresenterImple;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.util.alipay.AuthResult;
import com.eltatix.businesscircle.util.alipay.ObtainAuthCodeUtil;
import com.eltatix.businesscircle.widget.SwitchButton;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description ：主页-设置
 */
public class SettingActivity extends BaseMvpActivity<SettingContract.IPresenter> implements SettingContract.IView {

    /**
     * Message.what tag that authRunnable sets and mHandler matches; both sides must use this same
     * value, or the result falls to the default branch and is dropped.
     */
    private final int ALIPAY_SDK_AUTH_FLAG_CALLBACK = 3;//授权
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.push_message_switch)
    SwitchButton pushMessageSwitch;
    @BindView(R.id.voice_setting_tv)
    AppCompatTextView voiceSettingTv;
    @BindView(R.id.bing_state)
    AppCompatTextView mBingState;
    @BindView(R.id.alipay_nick_tv)
    AppCompatTextView alipayNickTv;

    @BindView(R.id.lock_guest_tv)
    AppCompatTextView lockGuestTv;
    @BindView(R.id.logout_tv)
    AppCompatTextView logoutTv;
    @BindView(R.id.modify_phone_tv)
    AppCompatTextView modifyPhoneTv;
    @BindView(R.id.wx_nick_tv)
    AppCompatTextView wxNickTv;
    @BindView(R.id.wx_bing_state)
    AppCompatTextView wxmBingState;
    @BindView(R.id.bc_bing_state)
    AppCompatTextView bcmBingState;
    @BindView(R.id.tv_bankcard_hint)
    AppCompatTextView tv_bankcard_hint;
    @BindView(R.id.storedValue_setting_tv)
    AppCompatTextView storedValueSettingTv;
    @BindView(R.id.tv_company)
    AppCompatTextView tv_company;
    /**
     * Bound state per account type, written only by accBandingInfoSuccess and read by
     * onViewClicked; they start false, so a click before the first binding reply takes the bind
     * branch.
     */
    private boolean isaLiBanding, isWeChatBanding, isBcBanding;

    SettingLockGuestModel lockGuestModel;
    /**
     * Phone value copied from the merchant info map; HashMap.get yields null when the key is
     * absent.
     */
    private String aliPayPhone;

    @Override
    protected SettingContract.IPresenter createPresenter() {
        return new SettingPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_setting);
    }

    /**
     * Reads the push flag to set both the switch and the visibility of the voice row, so they
     * agree at start; later changes go through setPushStateSuccess and setPushStateFail.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // setFlags replaces all paint flags with just the underline flag on the three bind-state
        // labels.
        mBingState.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        wxmBingState.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        bcmBingState.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        //推送
        pushMessageSwitch.setOpened(UserInfoUtil.getInstance().isEnablePush());
        voiceSettingTv.setVisibility(UserInfoUtil.getInstance().isEnablePush() ? View.VISIBLE : View.GONE);
        pushMessageSwitch.setOnClickListener(this::onViewClicked);
        // Shows the account cancel row only when the stored phone equals this exact literal; for
        // any other phone it stays hidden.
        logoutTv.setVisibility(UserInfoUtil.getInstance().getCurrentPhone().equals("13000000000") ? View.VISIBLE : View.GONE);

        //获取商户信息
        presenter.obtainMchInfo();
    }

    /**
     * Requests binding info on each resume rather than once, so returning from the bind or unbind
     * screens refreshes the labels and the isaLiBanding, isWeChatBanding and isBcBanding flags.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //重新判断绑定
        presenter.accBandingInfo();
    }

    /**
     * Single entry point for all listed rows; the push switch is also pointed here from initData.
     * Several cases return early with a warning toast when UserInfoUtil reports the user is not
     * the master account.
     */
    @OnClick({R.id.modify_phone_tv, R.id.push_message_switch, R.id.toolbarBack, R.id.modify_psd_tv,
            R.id.signout_tv, R.id.voice_setting_tv, R.id.optimize_voice_tv, R.id.lock_guest_tv, R.id.logout_tv, R.id.withdrawal_cash_password_tv,
            R.id.bind_alipay_layout, R.id.bind_wx_layout, R.id.bind_bc_layout, R.id.storedValue_setting_tv, R.id.withdrawal_cash_setting_tv})
    public void onViewClicked(View view) {
        // Drops the click when SingleClickUtil reports it as a fast repeat on this view, before
        // any permission check or navigation.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.modify_phone_tv://-手机号
                JumpUtil.goActivity(this, ChangePhoneActivity.class);
                break;
            case R.id.bind_wx_layout://微信#
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Both wx branches open the same password screen with type 2 and differ only in
                // sort: 2 when already bound and 3 when not. The Alipay case below uses sort 1 for
                // its bound state.
                if (isWeChatBanding) {
                    //先判断是否需要提现密码
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 2);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 3);
                    startActivity(intent);
                }
                break;
            case R.id.bind_alipay_layout://支付宝
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Unlike the wx row, an unbound Alipay account goes straight to BindAliActivity
                // rather than through the password screen.
                if (isaLiBanding) {
                    //先判断是否需要提现密码
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 1);
                    startActivity(intent);
                } else {
                    //绑定支付宝
                    JumpUtil.goActivity(this, BindAliActivity.class);
                }
                break;
            case R.id.withdrawal_cash_setting_tv://自动提现设置#
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                JumpUtil.goActivity(this, AutoWithdrawActivity.class);
                break;
            case R.id.modify_psd_tv://修改密码
                JumpUtil.goActivity(this, ModifyPasswordActivity.class);
                break;
            case R.id.bind_bc_layout://银行卡绑定#
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Bank card uses a separate screen for each state rather than the shared password
                // screen.
                if (isBcBanding) {
                    JumpUtil.goActivity(this, RelievebindCardActivity.class);
                } else {
                    JumpUtil.goActivity(this, BindCardActivity.class);
                }
                break;
            case R.id.withdrawal_cash_password_tv://修改提现密码
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Passes 1 and the current phone to JumpUtil along with the target class.
                JumpUtil.gosetWithdrawalspwdActivity(this, SetWithdrawalsPasswordActivity.class, 1, UserInfoUtil.getInstance().getCurrentPhone());
                break;
            case R.id.storedValue_setting_tv://储值弹屏
                JumpUtil.goActivity(this, StorePopSettingActivity.class);
                break;
            case R.id.voice_setting_tv://声音设置#
                JumpUtil.goActivity(this, CollectionVoiceSettingActivity.class);
                break;
            case R.id.signout_tv://退出登录
                // Confirm posts MessageEvent(1, true) on the default EventBus and does not dismiss
                // the dialog itself; only the cancel path dismisses it here.
                new MessageDialog.Builder(this)
                        .setTitle(R.string.alert_dialog_title_2)
                        .setMessage(R.string.alert_dialog_message_2)
                        .setConfirm(R.string.alert_dialog_confirm_2)
                        .setCancel(R.string.alert_dialog_cancel_1)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                EventBus.getDefault().post(new MessageEvent<>(1, true));
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Sends the opposite of the stored push flag: enabled sends 0, disabled sends 1. The
            // stored flag is not changed here; setPushStateSuccess flips it once the presenter
            // reports success.
            case R.id.push_message_switch://开启推送
                if (UserInfoUtil.getInstance().isEnablePush()) {
                    presenter.setPushState(0);
                } else {
                    presenter.setPushState(1);
                }
                break;
            case R.id.optimize_voice_tv:
                JumpUtil.goActivity(this, VoiceOptimizeActivity.class);
                break;
            case R.id.lock_guest_tv://访客签约
                Intent it = new Intent(this, WebCommonActivity.class);
                it.putExtra("wab-title", "签约信息");
                it.putExtra("wab-type", 2);
                // Builds the page address by appending the user token and merchant id as query
                // parameters, both read from UserInfoUtil at click time.
                it.putExtra("wab-url", "https://h5.example/agreementList?toten=" + UserInfoUtil.getInstance().getUserToken() + "&mchid=" + UserInfoUtil.getInstance().getMechantId());
                startActivity(it);
                break;
            case R.id.logout_tv://账户注销
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                JumpUtil.goActivity(this, LogoutMerchantActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void obtainMchInfoSuccess(HashMap<String, String> param) {
        // Keeps only the phone entry of the returned map.
        aliPayPhone = param.get("phone");
    }

    @Override
    public void obtainMchInfoFail(String message) {

    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel data) {

    }

    @Override
    public void updateMechantInfoFail(String message) {

    }

    @Override
    public void getAuthTokenSuccess(String data) {
        // mAuthInfo must be set before the thread starts, because authRunnable reads it when it
        // runs. The SDK call blocks, so it is kept off the main thread.
        mAuthInfo = data;
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAuthTokenFail(String message) {

    }

    @Override
    public void uploadAuthCodeSuccess(String data) {
        // Marks Alipay as bound in UserInfoUtil and builds the label from the nick read back from
        // UserInfoUtil. It applies the same unbind text and color that accBandingInfoSuccess uses
        // for a bound account. isaLiBanding is refreshed only by the next binding reply, such as
        // on resume.
        UserInfoUtil.getInstance().setAuthenAlipay(true);
        UserInfoUtil.getInstance().setAlipayNick(data);
        alipayNickTv.setText(String.format("已绑定%s", UserInfoUtil.getInstance().getAlipayNick()));
        mBingState.setText("去解绑");
        mBingState.setTextColor(Color.parseColor("#999999"));
    }

    @Override
    public void uploadAuthCodeFail(String message) {

    }

    @Override
    public void unbindAuthSuccess(String message) {
        // Reverses uploadAuthCodeSuccess: clears the stored flag and nick, and restores the bind
        // text and color.
        UserInfoUtil.getInstance().setAuthenAlipay(false);
        UserInfoUtil.getInstance().setAlipayNick("");
        alipayNickTv.setText("");
        mBingState.setText("去绑定");
        mBingState.setTextColor(Color.parseColor("#EA2A16"));
    }

    @Override
    public void unbindAuthFail(String message) {

    }

    @Override
    public void setPushStateSuccess(String data) {
        // Flips the stored flag rather than reading a value from data, so it depends on the
        // request having sent the opposite of the stored flag, as onViewClicked does. Example: the
        // stored flag is true, so the request sent 0; success then sets it false and hides the
        // voice row.
        if (UserInfoUtil.getInstance().isEnablePush()) {
            UserInfoUtil.getInstance().setEnablePush(false);
            voiceSettingTv.setVisibility(View.GONE);
        } else {
            UserInfoUtil.getInstance().setEnablePush(true);
            voiceSettingTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPushStateFail(String message) {
        // Resets the switch to the stored flag, which a failed request leaves unchanged, undoing
        // the visual toggle.
        pushMessageSwitch.setOpened(UserInfoUtil.getInstance().isEnablePush());
    }

    @Override
    public void obtainCurrentLockTypeSuccess(SettingLockGuestModel data) {
        this.lockGuestModel = data;
    }

    @Override
    public void obtainCurrentLockTypeFail(String message) {

    }

    //  ---------------------------------支付宝授权-------------------------------------

    String mAuthInfo = "";//授权参数

    /**
     * Runs on the worker thread started by getAuthTokenSuccess. authV2 blocks until the auth flow
     * returns a result map, which is wrapped in a Message and handed to mHandler so no views are
     * touched from this thread.
     */
    Runnable authRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造AuthTask 对象
            // 调用授权接口，获取授权结果
            AuthTask authTask = new AuthTask(SettingActivity.this);
            Map<String, String> result = authTask.authV2(mAuthInfo, true);
            Message msg = new Message();
            msg.what = ALIPAY_SDK_AUTH_FLAG_CALLBACK;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /**
     * 处理支付宝授权回调
     */
    private Handler mHandler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that constructs the activity,
        // so this runs on the main thread, where the presenter call and toasts happen.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_SDK_AUTH_FLAG_CALLBACK: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultInfo = authResult.getResultStatus(); //授权状态
                    String resultCode = authResult.getResultCode();//回调状态码
                    // Only status 9000 together with result code 200 counts as success. Any other
                    // pair falls into the failure branch, where 6001 and 6002 get their own toasts
                    // and every other status shows the auth code from the result.
                    if (TextUtils.equals(resultInfo, "9000") && TextUtils.equals(resultCode, "200")) {
                        // 取出授权码并上传
                        String code = ObtainAuthCodeUtil.getCode(authResult.getResult());
                        presenter.uploadAuthCode(code);
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.equals(resultInfo, "6001")) {
                            toast("取消授权");
                        } else if (TextUtils.equals(resultInfo, "6002")) {
                            toast("网络连接出错");
                        } else {
                            toast("授权失败" + String.format("错误码:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void accBandingInfoSuccess(List<AccBanding> data) {
        // A null or empty list leaves flags and views untouched. Each item is matched by accType
        // 1, 2 or 3, and other types are ignored; if a type repeats, the last matching item wins.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getAccType() == 1) {
                    isaLiBanding = data.get(i).isBinding();
                    if (data.get(i).isBinding()) {
                        alipayNickTv.setText(String.format("已绑定%s", data.get(i).getAccNo()));
                        mBingState.setText("去解绑");
                        mBingState.setTextColor(Color.parseColor("#999999"));
                    } else {
                        alipayNickTv.setText("");
                        mBingState.setText("去绑定");
                        mBingState.setTextColor(Color.parseColor("#EA2A16"));
                    }
                    // Saved to UserInfoUtil whether bound or not, so an unbound reply also
                    // overwrites the stored nick with that item's accNo.
                    UserInfoUtil.getInstance().setAuthenAlipay(data.get(i).isBinding());
                    UserInfoUtil.getInstance().setAlipayNick(data.get(i).getAccNo());
                }

                if (data.get(i).getAccType() == 2) {
                    isWeChatBanding = data.get(i).isBinding();
                    if (data.get(i).isBinding()) {
                        // The wx label uses accName, while the Alipay label above uses accNo.
                        wxNickTv.setText(String.format("已绑定%s", data.get(i).getAccName()));
                        wxmBingState.setText("去解绑");
                        wxmBingState.setTextColor(Color.parseColor("#999999"));
                    } else {
                        wxNickTv.setText("");
                        wxmBingState.setText("去绑定");
                        wxmBingState.setTextColor(Color.parseColor("#EA2A16"));
                    }
                    UserInfoUtil.getInstance().setWeChatAuth(data.get(i).isBinding());
                    UserInfoUtil.getInstance().setWxNick(data.get(i).getAccName());
                }
                if (data.get(i).getAccType() == 3) {
                    isBcBanding = data.get(i).isBinding();
                    if (data.get(i).isBinding()) {
                        bcmBingState.setText("去解绑");
                        bcmBingState.setTextColor(Color.parseColor("#999999"));
                        // Example: a bound card with publicSettle false, accName A and an accNo
                        // that RegexUtil masks as M shows "A(M)" and hides the company row. With
                        // publicSettle true, A goes to the company row and only M is shown.
                        if (data.get(i).isPublicSettle()) {
                            tv_company.setText(data.get(i).getAccName());
                            tv_company.setVisibility(View.VISIBLE);
                            tv_bankcard_hint.setText(RegexUtil.hideMiddleDigits(data.get(i).getAccNo()));
                        } else {
                            tv_company.setVisibility(View.GONE);
                            tv_bankcard_hint.setText(data.get(i).getAccName() + "(" + RegexUtil.hideMiddleDigits(data.get(i).getAccNo()) + ")");
                        }
                    } else {
                        // Unlike the other two types, the bank card state is not saved to
                        // UserInfoUtil in either branch.
                        bcmBingState.setText("去绑定");
                        bcmBingState.setTextColor(Color.parseColor("#EA2A16"));
                        tv_company.setText("");
                        tv_bankcard_hint.setText("");
                    }
                }
            }
        }
    }

    @Override
    public void accBandingInfoFail(String message) {
        // Shows only the presenter's message; flags and labels keep their earlier values.
        toast(message);
    }
}
