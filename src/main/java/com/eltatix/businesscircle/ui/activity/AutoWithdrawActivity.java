/*
 * Lets the account owner turn automatic withdrawal on or off, pick one bound payout account and
 * set the amount threshold. onResume asks the presenter for the current settings, and
 * AuthTransferSuccess fills the switch, the three account rows, the checkboxes and the amount, and
 * caches which accounts are bound. The cached binding flags and channelEnum are shared state that
 * the click handlers read. Saving takes two round trips: submit sends a check request, its success
 * opens a payment-password dialog, and the entered password goes into a second settings request.
 * The screen finishes only when that second request succeeds.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AutoWithDraw;
import com.eltatix.businesscircle.module.contract.SettingContract;
import com.eltatix.businesscircle.module.presenter.SettingPresenterImple;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.MyCheckBox;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.TextUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.SwitchButton;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.PayPasswordDialog;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Acts as the view for the settings contract: presenter requests run from lifecycle and click
 * handlers, and their results come back through the AuthTransfer callbacks below.
 */
public class AutoWithdrawActivity extends BaseMvpActivity<SettingContract.IPresenter> implements SettingContract.IView {

    @BindView(R.id.toolbarBack)
    AppCompatImageView toolbarBack;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.submit_report_btn)
    AppCompatButton submitReportBtn;
    @BindView(R.id.tv_tips)
    AppCompatTextView tv_tips;
    @BindView(R.id.tv_zfb_bind)
    AppCompatTextView tv_zfb_bind;
    @BindView(R.id.tv_zfb_tips)
    AppCompatTextView tv_zfb_tips;
    @BindView(R.id.tv_wx_bind)
    AppCompatTextView tv_wx_bind;
    @BindView(R.id.tv_wx_tips)
    AppCompatTextView tv_wx_tips;
    @BindView(R.id.tv_card_bind)
    AppCompatTextView tv_card_bind;
    @BindView(R.id.tv_bankcard_hint)
    AppCompatTextView tv_bankcard_hint;
    @BindView(R.id.tv_company)
    AppCompatTextView tv_company;
    @BindView(R.id.payAlipayCb)
    MyCheckBox payAlipayCb;
    @BindView(R.id.payWxCb)
    MyCheckBox payWxCb;
    @BindView(R.id.payBcCb)
    MyCheckBox payBcCb;

    @BindView(R.id.inputEt)
    AppCompatEditText inputEt;

    @BindView(R.id.push_message_switch)
    SwitchButton push_message_switch;


    /**
     * Binding flags copied from the last server response; until that response arrives they keep
     * the default false, so any checkbox click shows the bind prompt.
     */
    private boolean isWeChatBanding,isaLiBanding,isBcBanding;
    private String AlipayNick,WxNick;
    /**
     * Selected account: 0 for the Alipay checkbox, 1 for WeChat, 2 for the bank card, -1 for none;
     * it is sent as channelEnum in both requests.
     */
    private int channelEnum = -1;//  提现类型
    /**
     * Amount read from the input when the password dialog opens; the dialog listener reads this
     * field later instead of reading the input again.
     */
    private double withdrawalMoney=0;//提现金额

    @Override
    protected SettingContract.IPresenter createPresenter() {
        return new SettingPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.setting_5);
        toolbar.setBackgroundColor(Color.WHITE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_autowithdraw;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        tv_zfb_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_wx_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_card_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Every change to the amount field goes through CashierInputFilter.
        inputEt.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    /**
     * Reloads the settings each time the screen resumes, so changes made in the bind and unbind
     * screens it opens show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取信息
        presenter.getAuthTransfer();
    }




    @OnClick({R.id.toolbarBack,R.id.tv_card_bind,R.id.tv_wx_bind,R.id.tv_zfb_bind,R.id.payWxCb,R.id.payAlipayCb,R.id.payBcCb,R.id.submit_report_btn})
    public void onViewClicked(View view) {
        // Returns early when SingleClickUtil reports a quick repeat click on the same view, so one
        // tap cannot start a second screen or request.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack://返回
                finish();
                break;
            case R.id.tv_card_bind://绑定银行卡
                // Only a master account may open the binding screens; any other account gets a
                // warning toast and nothing else happens.
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                if (isBcBanding){
                    //解除绑定
                    JumpUtil.goActivity(this, RelievebindCardActivity.class);
                }else {
                    JumpUtil.goActivity(this, BindCardActivity.class);
                }
                break;
            case R.id.tv_wx_bind://绑定微信
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Bound and unbound WeChat both open the password screen with type 2. The sort
                // extra is 2 when WeChat is bound and 3 when it is not, and the Alipay unbind path
                // below uses sort 1.
                if (isWeChatBanding){
                    //解除绑定
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 2);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 3);
                    startActivity(intent);
                }
                break;
            case R.id.tv_zfb_bind://绑定支付宝
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                if (isaLiBanding){
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 1);
                    startActivity(intent);
                    //解除绑定
                }else {
                    JumpUtil.goActivity(this, BindAliActivity.class);
                }
                break;
            // The three checkbox cases act as a radio group: selecting a bound account checks it,
            // unchecks the other two and sets channelEnum. An unbound account is unchecked again
            // and a prompt offers to go and bind it, leaving channelEnum unchanged.
            case R.id.payAlipayCb:
                if (isaLiBanding){
                    payAlipayCb.setChecked(true);
                    payWxCb.setChecked(false);
                    payBcCb.setChecked(false);
                    channelEnum = 0;
                }else {
                    payAlipayCb.setChecked(false);
                    new MessageDialog.Builder(AutoWithdrawActivity.this)
                            .setTitle("友情提示")
                            .setMessage("您还未绑定支付宝，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    JumpUtil.goActivity(AutoWithdrawActivity.this, BindAliActivity.class);
                                    dialog.dismiss();

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                break;
            case R.id.payWxCb:
                if (isWeChatBanding){
                    payAlipayCb.setChecked(false);
                    payWxCb.setChecked(true);
                    payBcCb.setChecked(false);
                    channelEnum = 1;
                }else {
                    payWxCb.setChecked(false);
                    // Confirming here opens the same password screen, with type 2 and sort 3, that
                    // the unbound WeChat bind link opens.
                    new MessageDialog.Builder(AutoWithdrawActivity.this)
                            .setTitle("")
                            .setMessage("您还未绑定微信，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent = new Intent(AutoWithdrawActivity.this,UnbindWithdrawalsPasswordActivity.class);
                                    intent.putExtra("type",2);
                                    intent.putExtra("sort",3);
                                    startActivity(intent);
                                    dialog.dismiss();

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                break;
            case R.id.payBcCb:
                if (isBcBanding){
                    payAlipayCb.setChecked(false);
                    payWxCb.setChecked(false);
                    payBcCb.setChecked(true);
                    channelEnum = 2;
                }else {
                    payBcCb.setChecked(false);
                    new MessageDialog.Builder(AutoWithdrawActivity.this)
                            .setTitle("")
                            .setMessage("您还未绑定银行卡，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    JumpUtil.goActivity(AutoWithdrawActivity.this, BindCardActivity.class);
                                    dialog.dismiss();

                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                }

                break;
            case R.id.submit_report_btn:
                // The account and amount checks run only when auto-withdraw is switched on. With
                // the switch off, the request still goes out and may carry channelEnum -1.
                if (push_message_switch.isOpened()) {
                    if (channelEnum==-1){
                        toastWarning("请选择提现支持的账户");
                        return;
                    }

                    if (inputEt.getText().toString().equals("")){
                        toastWarning("请输入提现金额");
                        return;
                    }



                }
                // This first request only checks the settings; the password is added in WithDraw
                // after AuthTransferCheckSuccess.
                Map<String, Object> params = new HashMap<>();
                params.put("autoSwitch", push_message_switch.isOpened());
                params.put("channelEnum", channelEnum);
                // An empty amount is sent as the integer 0; otherwise the raw input text is sent
                // as a string.
                if (!inputEt.getText().toString().equals("")){
                    params.put("threshold", inputEt.getText().toString());
                }else {
                    params.put("threshold", 0);
                }
                presenter.getAuthTransferCheck(params);

                break;

            default:
                break;
        }
    }

    /**
     * Success of the check request is the only path to the password dialog.
     */
    @Override
    public void AuthTransferCheckSuccess(String msg) {
        toastPayDialog();
    }

    @Override
    public void AuthTransferCheckFail(String msg) {
        toastError(msg);
    }

    @Override
    public void AuthTransferFail(String msg) {
        toastError(msg);
    }

    /**
     * Rebuilds the whole form from the server data. The selection is reset first and then restored
     * only for an account that is both bound and equal to the server's channelEnum. For example,
     * server channelEnum 2 with a bound bank card checks payBcCb and sets channelEnum to 2. If the
     * server channel is 2 but no card is bound, channelEnum stays -1.
     */
    @Override
    public void AuthTransferSuccess(AutoWithDraw data) {

        tv_tips.setText(data.getRemark());
        push_message_switch.setOpened(data.isAutoSwitch());

        channelEnum = -1;
        payAlipayCb.setChecked(false);
        payWxCb.setChecked(false);
        payBcCb.setChecked(false);
        // The threshold is turned into a string with +"" before TextUtils.subZeroAndDot formats
        // it.
        inputEt.setText(TextUtils.subZeroAndDot(data.getThreshold()+""));


     // Each bound account shows an unbind link in grey with its merchant name, using an empty name
     // when it is null. Each unbound one shows a bind link in red with a prompt, and its checkbox
     // is unchecked.
     if (data.isWeChatBanding()){
        tv_wx_bind.setText("去解绑");
        tv_wx_bind.setTextColor(Color.parseColor("#999999"));
        tv_wx_tips.setText(String.format("已绑定%s",data.getWeChatBandingMchName()!=null?data.getWeChatBandingMchName():""));
        if (data.getChannelEnum()==1){
            payAlipayCb.setChecked(false);
            payBcCb.setChecked(false);
            payWxCb.setChecked(true);
            channelEnum = 1;
        }
    }else {
        tv_wx_bind.setText("去绑定");
        tv_wx_bind.setTextColor(Color.parseColor("#EA2A16"));
        tv_wx_tips.setText("去绑定已实名的微信账户");
        payWxCb.setChecked(false);
    }
     if (data.isaLiBanding()){
        tv_zfb_bind.setText("去解绑");
        tv_zfb_bind.setTextColor(Color.parseColor("#999999"));
        tv_zfb_tips.setText(String.format("已绑定%s",data.getaLiBandingMchName()!=null?data.getaLiBandingMchName():""));
        if (data.getChannelEnum()==0){
            payAlipayCb.setChecked(true);
            payBcCb.setChecked(false);
            payWxCb.setChecked(false);
            channelEnum = 0;
        }
    }else {
        tv_zfb_bind.setText("去绑定");
        tv_zfb_bind.setTextColor(Color.parseColor("#EA2A16"));
        tv_zfb_tips.setText("去绑定已实名的支付宝账户");
        payAlipayCb.setChecked(false);
    }
    if (data.isBankCardBanding()){
        tv_card_bind.setText("去解绑");
        tv_card_bind.setTextColor(Color.parseColor("#999999"));
        // For public settlement the merchant name gets its own visible line and the hint shows
        // only the masked card number. Otherwise the company line is hidden and the name and
        // masked number share the hint as "name(number)".
        if (data.isPublicSettle()){
            tv_company.setText(data.getBankCardBandingMchName());
            tv_company.setVisibility(View.VISIBLE);
            tv_bankcard_hint.setText(RegexUtil.hideMiddleDigits(data.getBankCard()));
        }else {
            tv_company.setVisibility(View.GONE);
            tv_bankcard_hint.setText(data.getBankCardBandingMchName() + "(" + RegexUtil.hideMiddleDigits(data.getBankCard()) + ")");
        }

        if (data.getChannelEnum()==2){
            payAlipayCb.setChecked(false);
            payWxCb.setChecked(false);
            payBcCb.setChecked(true);
            channelEnum = 2;
        }
    }else {
        tv_card_bind.setText("去绑定");
        tv_card_bind.setTextColor(Color.parseColor("#EA2A16"));
        tv_company.setVisibility(View.GONE);
        tv_bankcard_hint.setText("");
        payBcCb.setChecked(false);
    }

    // The flags are stored only after the views are set, and the click handlers read them from
    // here on.
    isWeChatBanding = data.isWeChatBanding();
    isaLiBanding = data.isaLiBanding();
    isBcBanding = data.isBankCardBanding();

    // Keeps the merchant names from the latest response.
    AlipayNick = data.getaLiBandingMchName();
    WxNick = data.getWeChatBandingMchName();
    }
    /**
     * The screen closes only after the final settings request succeeds.
     */
    @Override
    public void AuthTransferSettingSuccess(String msg) {
        finish();
    }

    @Override
    public void AuthTransferSettingFail(String msg) {
        toast(msg);
    }

    /**
     * ====================================================
     * 支付部分
     * =====================================================
     */

    //提示输入支付密码
    private void toastPayDialog() {
        // The two branches differ only in the amount: the parsed input, or 0 when the input is
        // empty. In both, a completed password calls WithDraw with withdrawalMoney, and cancelling
        // does nothing.
        if(!inputEt.getText().toString().equals("")){
            withdrawalMoney = Double.parseDouble(Objects.requireNonNull(inputEt.getText()).toString());
            new PayPasswordDialog.Builder(this)
                    .setTitle(getString(R.string.pay_title))
                    .setListener(new PayPasswordDialog.OnListener() {
                        @Override
                        public void onCompleted(BaseDialog dialog, String password) {
                            WithDraw(password, withdrawalMoney);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }else{
            withdrawalMoney = 0;
            new PayPasswordDialog.Builder(this)
                    .setTitle(getString(R.string.pay_title))
                    .setListener(new PayPasswordDialog.OnListener() {
                        @Override
                        public void onCompleted(BaseDialog dialog, String password) {
                            WithDraw(password, withdrawalMoney);
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    }).show();
        }

    }

    //提现
    public void WithDraw(String payPassword, double money) {
        String pwd = "";
        try {
            // The password is sent as Base64 of its UTF-8 bytes. Base64.DEFAULT appends a line
            // break to the output. UTF-8 is a charset every Java platform must support, so the
            // catch only satisfies the checked exception.
            pwd = Base64.encodeToString(payPassword.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException ignore) {
        }

        // This request repeats the switch state and channel of the check request and adds the
        // encoded password.
        Map<String, Object> params = new HashMap<>();
        params.put("autoSwitch", push_message_switch.isOpened());
        params.put("channelEnum", channelEnum);
        // Here the threshold is the double captured when the dialog opened, while the check
        // request sent the raw input text.
        params.put("threshold", money);
        params.put("withdrawPwd", pwd);
        presenter.getAuthTransferSetting(params);
    }

    /**
     * The presenter calls this pair around its requests to show and hide the base activity's
     * progress dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }


    @Override
    protected void receiveEvent(MessageEvent event) {
        // Events arrive because isRegisterEventBus returns true. Only code 4002 is handled: its
        // data is shown as the dialog message. The dialog cannot be dismissed by back press or an
        // outside touch, and confirming opens SetWithdrawalsPasswordActivity with 1 and the
        // current user's phone.
        if (event.getCode() == 4002) {
            // 提示去设置提现密码
            new MessageDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage(event.getData() + "")
                    // 确定按钮文本
                    .setConfirm("去设置")
                    .setCancel("以后再说")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    // 设置监听
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            JumpUtil.gosetWithdrawalspwdActivity(AutoWithdrawActivity.this, SetWithdrawalsPasswordActivity.class, 1, UserInfoUtil.getInstance().getCurrentPhone());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();

        }
    }
}
