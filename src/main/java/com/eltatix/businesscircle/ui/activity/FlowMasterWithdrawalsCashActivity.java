/*
 * Runs the screen for cashing out a commission balance to one of four targets: an in-app
 * endorsement-earnings account, Alipay, WeChat or a bank card. The balance comes in through the
 * starting Intent, the amount field is checked against it on every edit, and the submit button is
 * enabled only when the amount is valid and a target is chosen. On each resume the presenter
 * reloads merchant settings, which decide which targets are shown and whether each is bound.
 * Submitting runs a 15-second cooldown, a server-side pre-check, a pay-password dialog and then
 * the withdrawal call for the chosen target. Pending Alipay and private bank-card results are
 * re-queried on a fixed delay until they settle or the time budget runs out.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CommissionScreen;
import com.eltatix.businesscircle.model.FlowWithdrawalAlipayQueryResultModel;
import com.eltatix.businesscircle.model.MechantInfoModel;
import com.eltatix.businesscircle.model.WidthrawRuleView;
import com.eltatix.businesscircle.model.WithDrawResult;
import com.eltatix.businesscircle.module.contract.FlowMasterWithdrawalsCashContract;
import com.eltatix.businesscircle.module.presenter.FlowMasterWithdrawalsCashPresenterImple;
import com.eltatix.businesscircle.util.CashierInputFilter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.MessageEvent;
import com.eltatix.businesscircle.util.MyCheckBox;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.FlowRuleDialog;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.PayPasswordDialog;

import java.io.UnsupportedEncodingException;
import java.util.Objects;

public class FlowMasterWithdrawalsCashActivity extends BaseMvpActivity<FlowMasterWithdrawalsCashContract.IPresenter> implements FlowMasterWithdrawalsCashContract.IView {

    /**
     * Intent extra key for the withdrawable balance, read as a double in initData; if it is
     * missing the balance is 0, and then no positive amount passes the balance check.
     */
    public final static String EXTRA_COMMISSION_BALANCE = "EXTRA_COMMISSION_BALANCE";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.inputEt)
    AppCompatEditText inputEt;
    @BindView(R.id.allMoneyIntoTv)
    AppCompatTextView allMoneyIntoTv;
    @BindView(R.id.balanceTv)
    AppCompatTextView balanceTv;


    @BindView(R.id.submit_report_btn)
    AppCompatButton submitReportBtn;

    /**
     * Chosen target, as set by the click handler and dispatched in toastPayDialog: -1 none, 0
     * endorsement earnings, 1 Alipay, 2 WeChat, 3 bank card. updateMechantInfoSuccess resets it to
     * -1 when the selected channel turns out to be unbound.
     */
    private int mWithdrawalType = -1;

    private String aliPayPhone;
    private boolean isClickable = true;

    @BindView(R.id.payAdvertMasterCb)
    MyCheckBox payAdvertMasterCb;
    @BindView(R.id.payAlipayCb)
    MyCheckBox payAlipayCb;
    @BindView(R.id.payWxCb)
    MyCheckBox payWxCb;
    @BindView(R.id.payBankCardCb)
    MyCheckBox payBankCardCb;

    @BindView(R.id.payAdvertMasterLayout)//代言收益提现地址
            LinearLayout payAdvertMasterLayout;
    @BindView(R.id.payAlipayLayout)//支付宝提现地址
            LinearLayout payAlipayLayout;
    @BindView(R.id.payWxLayout)//微信提现地址
            LinearLayout payWxLayout;
    @BindView(R.id.payBankCardLayout)//银行卡提现地址
            LinearLayout payBankCardLayout;

    /**
     * Bound flags for Alipay, WeChat and bank card, refreshed from the merchant model; they decide
     * whether tapping a checkbox selects the target or offers to bind it.
     */
    private boolean isaLiBanding, isWeChatBanding, isCardBanding;

    @BindView(R.id.tv_zfb_bind)//支付宝绑定内容
            AppCompatTextView tv_zfb_bind;
    @BindView(R.id.tv_wx_bind)//微信绑定内容
            AppCompatTextView tv_wx_bind;
    @BindView(R.id.tv_card_bind)//银行卡绑定内容
            AppCompatTextView tv_card_bind;

    @BindView(R.id.tv_zfb_tips)//支付宝底部内容
            AppCompatTextView tv_zfb_tips;
    @BindView(R.id.tv_wx_tips)//微信底部内容
            AppCompatTextView tv_wx_tips;
    @BindView(R.id.tv_bankcard_hint)//银行卡底部内容
            AppCompatTextView tv_bankcard_hint;

    @BindView(R.id.tv_company)
    AppCompatTextView tv_company;

    @BindView(R.id.toolbarRightDetail)//查询记录
            TextView toolbarRightDetail;
    /**
     * Withdrawal rules from getFlowRuleSuccess, shown by the toolbar rule dialog.
     */
    private WidthrawRuleView mData;
    @BindView(R.id.toolbarRightImgs)
    ImageView toolbarRightImgs;

    /**
     * Upper limit for the amount field, set once in initData.
     */
    private double mCommissionBalance;
    /**
     * Order number from the last pending Alipay or private bank-card result, used by mRunnable to
     * query its status.
     */
    private String trOrderNumber;
    /**
     * Number of Alipay status re-queries scheduled during this activity; mCount2 does the same for
     * bank-card re-queries.
     */
    private int mCount;
    private int mCount2;
    private boolean isPublicSettle =false;//false对私 true对公


    /**
     * Validates the amount after each edit. Because the text can change without a target, and the
     * target can change without the text, getDataCheck repeats this same logic after a target is
     * picked.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text is handled in the else branch, so parseDouble only ever sees non-empty
            // input here.
            if (s.length() > 0) {
                // Zero and amounts over the balance are both rejected. With a balance of 100,
                // "100.5" and "0" disable the button and turn the hint red, while "50" passes.
                if (Double.parseDouble(s.toString()) > mCommissionBalance || Double.parseDouble(s.toString()) == 0) {
                    balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.actionsheet_red));
                    balanceTv.setText("输入金额超过余额");
                    submitReportBtn.setClickable(false);
                    submitReportBtn.setEnabled(false);
                } else {
                    balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
                    balanceTv.setText(String.format(getString(R.string.flow_master_withdrawal_cash_3), DecimalFormatUtil.format(mCommissionBalance)));
                    // With no target chosen, a valid amount restores the hint but leaves the
                    // button as it was. A target click later runs getDataCheck to enable it.
                    if (mWithdrawalType != -1){
                        submitReportBtn.setClickable(true);
                        submitReportBtn.setEnabled(true);
                    }
                }
            } else {
                // Clearing the field restores the balance hint and always disables submission.
                balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
                balanceTv.setText(String.format(getString(R.string.flow_master_withdrawal_cash_3), DecimalFormatUtil.format(mCommissionBalance)));
                submitReportBtn.setClickable(false);
                submitReportBtn.setEnabled(false);
            }
        }
    };


    /**
     * Shared count of failures whose message mentions the withdrawal password, across all four
     * withdrawal and status callbacks. From the second failure on, each further one opens the
     * forgot-password dialog.
     */
    int totalErrorCount;


    //接收倒计时剩余时间
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        // Stores the "remaining_time" long extra of each broadcast into remainingTime, or -1 when
        // the extra is absent.
        @Override
        public void onReceive(Context context, Intent intent) {
            remainingTime = intent.getLongExtra("remaining_time", -1);

        }
    };
    long remainingTime;

    @Override
    protected FlowMasterWithdrawalsCashContract.IPresenter createPresenter() {
        return new FlowMasterWithdrawalsCashPresenterImple();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_master_withdrawals_cash;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_withdrawal_cash);
        GlideUtil.load(this, R.drawable.flow_rule, toolbarRightImgs);
        toolbarRightImgs.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tv_zfb_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_wx_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_card_bind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Read before the hint text and the watcher are set up, because both format and compare
        // against this value.
        mCommissionBalance = getIntent().getDoubleExtra(EXTRA_COMMISSION_BALANCE, 0);
        balanceTv.setText(String.format(getString(R.string.flow_master_withdrawal_cash_3), DecimalFormatUtil.format(mCommissionBalance)));
        // CashierInputFilter limits what can be typed before the watcher parses the text as a
        // double.
        inputEt.setFilters(new InputFilter[]{new CashierInputFilter()});
        inputEt.addTextChangedListener(mTextWatcher);

        // Loads the rules asynchronously; the reply arrives in getFlowRuleSuccess or
        // getFlowRuleFail.
        presenter.getFlowRule();

        toolbarRightImgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the rules last loaded by getFlowRule. Before that call succeeds, mData is
                // null. Confirm and cancel only close the dialog.
                new FlowRuleDialog.Builder(FlowMasterWithdrawalsCashActivity.this)
                        .setTitle("提现规则说明")
                        .setMainData(mData)
                        .setMessage("协议详情")
                        .setConfirm("我知道了")
                        .setCancle(R.string.login_agreement_login_3)
                        .setListener(new FlowRuleDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                            }
                            @Override
                            public void onCancle(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        });



        // Opens the commission detail screen with a freshly created, unconfigured CommissionScreen
        // as its argument.
        toolbarRightDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommissionScreen commissionScreen = new CommissionScreen();
                JumpUtil.goActivity(FlowMasterWithdrawalsCashActivity.this, commissionScreen, CommissionRevenuesDetailActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that after returning from the bind or unbind screens
        // opened below, the channel visibility, bound flags and selection reflect the new state.
        presenter.updateMechantInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops pending status re-queries so mRunnable cannot call the presenter after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * One handler for the toolbar back button, the fill-all link, the four target rows or
     * checkboxes, submit and the three bind links. Each id is routed by the switch below.
     */
    @OnClick({R.id.toolbarBack, R.id.allMoneyIntoTv, R.id.payAdvertMasterLayout, R.id.payAlipayCb, R.id.payWxCb, R.id.payBankCardCb, R.id.submit_report_btn, 2131298221, R.id.tv_wx_bind, R.id.tv_card_bind, R.id.tv_zfb_bind})
    public void onViewClicked(View view) {
        /**
         * 使用SingleClickUtil.isFastClick(view)判断是否是快速点击
         * 快速点击不响应onclick
         */
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.allMoneyIntoTv:
                // Fills in the whole balance in the same format as the hint; the text watcher then
                // validates and updates the button.
                inputEt.setText(DecimalFormatUtil.format(mCommissionBalance));
                break;
            case R.id.submit_report_btn:
                // The last submit time lives on the application object, so the cooldown also holds
                // across new instances of this screen. A tap within 14 s is refused, and the wait
                // shown counts toward 15 s. For example, 5,200 ms after the last submit gives
                // (15000 - 5200) / 1000 = 9 with integer division, so "9s" is shown.
                if ((System.currentTimeMillis() - MyApplication.getInstance().getLastClickTime()) < 14000) {
                    toast("请您" + ((15000 - (System.currentTimeMillis() - MyApplication.getInstance().getLastClickTime())) / 1000) + "s后再发起提现！");
                    return;
                } else {
                    // The timestamp is recorded before performAction, so a submit that
                    // performAction then rejects for having no target still starts the cooldown.
                    MyApplication.getInstance().setLastClickTime(System.currentTimeMillis());
                }
                performAction();

                break;
            // The endorsement-earnings target needs no binding, so it is selected straight away.
            // The four checkboxes behave as a single choice, with only the tapped one left
            // checked.
            case R.id.payAdvertMasterLayout:
                //代言收益提现
                mWithdrawalType = 0;
                payAdvertMasterCb.setChecked(true);
                payAlipayCb.setChecked(false);
                payWxCb.setChecked(false);
                payBankCardCb.setChecked(false);
                getDataCheck(inputEt.getText().toString());
                break;
            case R.id.payAlipayCb://支付宝
                // When the account is unbound, the checkbox is unchecked again, undoing the tap,
                // and a dialog offers to open the binding screen instead of selecting the target.
                if (!isaLiBanding) {//没有绑定
                    payAlipayCb.setChecked(false);
                    new MessageDialog.Builder(this)
                            .setTitle("友情提示")
                            .setMessage("您还未绑定支付宝，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    JumpUtil.goActivity(FlowMasterWithdrawalsCashActivity.this, BindAliActivity.class);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {//绑定
                    // The target is selected only when the account is bound, and then the amount
                    // is re-validated so the button reflects the new target.
                    mWithdrawalType = 1;
                    payAdvertMasterCb.setChecked(false);
                    payAlipayCb.setChecked(true);
                    payWxCb.setChecked(false);
                    payBankCardCb.setChecked(false);
                     getDataCheck(inputEt.getText().toString());

                }
                break;
            case R.id.payWxCb://微信
                if (!isWeChatBanding) {//没有绑定
                    payWxCb.setChecked(false);
                    new MessageDialog.Builder(this)
                            .setTitle("")
                            .setMessage("您还未绑定微信，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The WeChat bind path goes through
                                    // UnbindWithdrawalsPasswordActivity with type 2 and sort 3,
                                    // the same extras the tv_wx_bind link uses when WeChat is
                                    // unbound.
                                    Intent intent = new Intent(FlowMasterWithdrawalsCashActivity.this, UnbindWithdrawalsPasswordActivity.class);
                                    intent.putExtra("type", 2);
                                    intent.putExtra("sort", 3);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {//绑定
                    // This selects WeChat in the same single-choice way as the other targets,
                    // followed by the same re-validation.
                    mWithdrawalType = 2;
                    payWxCb.setChecked(true);
                    payAdvertMasterCb.setChecked(false);
                    payAlipayCb.setChecked(false);
                    payBankCardCb.setChecked(false);
                    getDataCheck(inputEt.getText().toString());
                }
                break;
            case R.id.payBankCardCb://银行卡
                if (!isCardBanding) {//没有绑定
                    // Same unbound handling as Alipay, but confirming opens the bank-card binding
                    // screen.
                    payBankCardCb.setChecked(false);
                    new MessageDialog.Builder(this)
                            .setTitle("")
                            .setMessage("您还未绑定银行卡，是否去绑定?")
                            .setConfirm("去绑定")
                            .setCancel("取消")
                            .setCanceledOnTouchOutside(false)
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    JumpUtil.goActivity(FlowMasterWithdrawalsCashActivity.this, BindCardActivity.class);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {
                                    dialog.dismiss();
                                }
                            }).show();
                } else {//绑定
                    mWithdrawalType = 3;
                    payAdvertMasterCb.setChecked(false);
                    payAlipayCb.setChecked(false);
                    payWxCb.setChecked(false);
                    payBankCardCb.setChecked(true);
                    getDataCheck(inputEt.getText().toString());
                }
                break;
            case R.id.tv_zfb_bind://支付宝绑定
                // The three bind links below are refused with a warning unless UserInfoUtil
                // reports the user as master.
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // A bound account opens UnbindWithdrawalsPasswordActivity (type 2, sort 1), and an
                // unbound one opens the Alipay binding screen.
                if (isaLiBanding) {
                    Intent intent = new Intent(this, UnbindWithdrawalsPasswordActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("sort", 1);
                    startActivity(intent);
                } else {
                    JumpUtil.goActivity(this, BindAliActivity.class);
                }
                break;
            case R.id.tv_wx_bind://微信绑定
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Bound WeChat uses sort 2 and unbound WeChat uses sort 3, both on
                // UnbindWithdrawalsPasswordActivity with type 2.
                if (isWeChatBanding) {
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
            case R.id.tv_card_bind://银行卡绑定
                if (!UserInfoUtil.getInstance().isMaster()) {
                    toastWarning(getString(R.string.no_permission_function));
                    return;
                }
                // Bank-card unbinding and binding each have their own screen, with no extras.
                if (isCardBanding) {
                    JumpUtil.goActivity(this, RelievebindCardActivity.class);
                } else {
                    JumpUtil.goActivity(this, BindCardActivity.class);
                }
                break;
        }
    }

    private void performAction() {
        // The button can only be enabled with a target chosen, but this guard still covers a
        // submit when no target is set.
        if (mWithdrawalType == -1) {
            toastWarning("请选择提现账户");
            return;
        }
        // The field has already passed validation by the time the button is enabled, so it holds a
        // positive number no larger than the balance.
        double inputAmount = Double.parseDouble(inputEt.getText().toString());
        // The endorsement-earnings target uses its own pre-check. The others share
        // getWithdrawalJudgment, whose success callback opens the pay-password dialog.
        if (mWithdrawalType == 0) {
            presenter.getWithdrawalAdvJudgment(inputAmount);
        } else {
            presenter.getWithdrawalJudgment(inputAmount);
        }
    }

    private void toastPayDialog() {
        if (mWithdrawalType == 1) {
            UserInfoUtil.getInstance().getAlipayNick();
        } else if (mWithdrawalType != 0) {
            UserInfoUtil.getInstance().getWxNick();
        }


        // The amount is read again when the password is completed, so the value sent is the one in
        // the field at that moment.
        PayPasswordDialog.Builder payBuilder = new PayPasswordDialog.Builder(this)
                .setTitle(getString(R.string.pay_title))//  设置标题
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        String actualPaidNum = Objects.requireNonNull(inputEt.getText()).toString();
                        double inputAmount = Double.parseDouble(actualPaidNum);
                        String strMd5 = "";
                        try {
                            // The password's UTF-8 bytes are sent Base64-encoded, despite the
                            // variable name. UTF-8 is always available in Java, so in practice the
                            // empty-string fallback is not reached.
                            strMd5 = Base64.encodeToString(password.getBytes("UTF-8"), Base64.DEFAULT);
                        } catch (UnsupportedEncodingException e) {
                        }
                        // Each target value maps to one presenter call; every outcome comes back
                        // through the matching Success or Fail callback below.
                        if (mWithdrawalType == 0) {
                            presenter.withdrawalAdvertAccount(inputAmount, strMd5);
                        } else if (mWithdrawalType == 1) {
                            presenter.withdrawalAlipayAccount(inputAmount, strMd5);
                        } else if (mWithdrawalType == 2) {
                            presenter.withdrawalWxAccount(inputAmount, strMd5);
                        } else if (mWithdrawalType == 3) {
                            presenter.WithdrawBankcard(inputAmount, strMd5);
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                });
        payBuilder.show();
    }

    //提现密码多次输入错误后的弹窗内容
    private void toastForgetPsdDialog() {
        // Confirming opens the password-setup screen in mode 1 for the current phone number.
        // Cancelling does nothing.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(R.string.alert_dialog_message_12)
                .setConfirm(R.string.alert_dialog_confirm_10)
                .setCancel(R.string.alert_dialog_cancel_6)
                .setListener(new MessageDialog.OnListener() {

                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        JumpUtil.gosetWithdrawalspwdActivity(FlowMasterWithdrawalsCashActivity.this, SetWithdrawalsPasswordActivity.class, 1, UserInfoUtil.getInstance().getCurrentPhone());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


    @Override
    public void WithdrawBankcardSuccess(WithDrawResult withDrawResult) {
        // A null result is ignored. Code 0 means accepted but not final, code 1 means done, and
        // any other code shows the server message.
        if (withDrawResult != null) {
            if (withDrawResult.getCode() == 0) {
                // A public-account settlement is treated as complete on code 0. A private one
                // waits for a final status by polling.
                if (isPublicSettle){//对公
                    toast("提现成功");
                    setResult(RESULT_OK);
                    finish();
                }else {
                    trOrderNumber = withDrawResult.getOutBizNO();
                    // The first poll is posted only while earlier polls stay inside the 15 s
                    // budget; see the arithmetic on maxMillis.
                    if (maxMillis > mCount2 * mDelayMillis) {
                        mHandler.postDelayed(mRunnable, mDelayMillis);
                        mCount2++;
                    } else {
                        stopHandle();
                    }
                }
            } else if (withDrawResult.getCode() == 1) {
                toast("提现成功");
                setResult(RESULT_OK);
                finish();
            } else {
                toast(withDrawResult.getMsg());
            }
        }
    }


    @Override
    public void WithdrawBankcardFail(String message) {
        toast(message);
    }

    @Override
    public void withdrawalAdvertAccountSuccess(String message) {
        // The message is ignored: success here always closes the screen with RESULT_OK so the
        // caller can refresh.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void withdrawalAdvertAccountFail(String message) {
        // Password failures are matched by text, so a server message containing "提现密码" counts
        // toward totalErrorCount rather than being toasted.
        if (message.contains("提现密码")) {
            totalErrorCount++;
            if (totalErrorCount >= 2) {
                toastForgetPsdDialog();
            }
        } else {
            toast(message);
        }
    }

    @Override
    public void withdrawalAlipayAccountSuccess(FlowWithdrawalAlipayQueryResultModel model) {
        dealResuly(model);
    }

    @Override
    public void withdrawalAlipayAccountFail(String message) {
        if (message.contains("提现密码")) {
            totalErrorCount++;
            if (totalErrorCount >= 2) {
                toastForgetPsdDialog();
            }
        } else {
            toast(message);
        }
    }

    @Override
    public void geBankcardStaSuccess(int status) {
        // Status 1 is final success and 0 is still pending, so another query is scheduled. -1 is
        // failure, and any other value is ignored.
        if (status == 1) {
            toast("提现成功");
            setResult(RESULT_OK);
            finish();
        } else if (status == 0) {
            // This shares mCount2 with WithdrawBankcardSuccess, so the initial poll and every
            // re-poll draw from one budget.
            if (maxMillis > mCount2 * mDelayMillis) {
                mHandler.postDelayed(mRunnable, mDelayMillis);
                mCount2++;
            } else {
                stopHandle();
            }
        } else if (status == -1) {
            toast("提现失败");
        }
    }

    @Override
    public void geBankcardStaFail(String message) {
        if (message.contains("提现密码")) {
            totalErrorCount++;
            if (totalErrorCount >= 2) {
                toastForgetPsdDialog();
            }
        } else {
            toast(message);
        }
    }

    /**
     * Polling budget. With 3 s steps, a poll is posted while 15000 > count × 3000, that is for
     * counts 0 to 4. That gives five queries, and at count 5 stopHandle ends polling.
     */
    int maxMillis = 15 * 1000;//总延迟时间
    int mDelayMillis = 3 * 1000;//每次查询的延迟时间

    @Override
    public void withdrawalWxAccountSuccess(FlowWithdrawalAlipayQueryResultModel model) {
        // WeChat has no polling path: code 1 closes the screen, -1 shows the message, and any
        // other code leaves the screen as it is.
        if (model.getCode() == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (model.getCode() == -1) {
            toast(model.getMsg());
        }
    }

    @Override
    public void withdrawalWxAccountFail(String message) {
        if (message.contains("提现密码")) {
            totalErrorCount++;
            if (totalErrorCount >= 2) {
                toastForgetPsdDialog();
            }
        } else {
            toast(message);
        }
    }

    @Override
    public void withdrawalAlipayAccountQueryOrderSuccess(FlowWithdrawalAlipayQueryResultModel model) {
        dealResuly(model);
    }

    /**
     * A failed Alipay status query is silent and schedules nothing, so polling stops there.
     */
    @Override
    public void withdrawalAlipayAccountQueryOrderFail(String message) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private void dealResuly(FlowWithdrawalAlipayQueryResultModel model) {
        // Shared by the first Alipay withdrawal result and every later status query. Code 0 keeps
        // polling with the order number from the latest response.
        if (model.getCode() == 1) {
            setResult(RESULT_OK);
            finish();
        } else if (model.getCode() == 0) {
            trOrderNumber = model.getOutBizNO();
            // This uses mCount, separate from the bank card's mCount2, so each target has its own
            // five-query budget.
            if (maxMillis > mCount * mDelayMillis) {
                mHandler.postDelayed(mRunnable, mDelayMillis);
                mCount++;
            } else {
                stopHandle();
            }
        } else if (model.getCode() == -1) {
            // Code -1 ends with the server message. Other codes fall through without posting,
            // which also ends polling.
            toast(model.getMsg());
        }
    }


    /**
     * One status query per run, picked by the current target. Only Alipay and bank card poll, and
     * nothing is sent while no order number has been stored.
     */
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mWithdrawalType == 1) {
                if (!TextUtils.isEmpty(trOrderNumber)) {
                    presenter.withdrawalAlipayAccountQueryOrder(trOrderNumber);
                }
            } else if (mWithdrawalType == 3) {
                if (!TextUtils.isEmpty(trOrderNumber)) {
                    presenter.geBankcardSta(trOrderNumber);
                }
            }
        }
    };
    /**
     * Bound to the main looper, so mRunnable and its presenter calls run on the UI thread. A
     * message with what == 1 schedules the runnable after the usual delay.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);

            switch (message.what) {
                case 1:
                    mHandler.postDelayed(mRunnable, mDelayMillis);
                    break;
            }
        }
    };

    /**
     * Ends polling once the budget is spent: it hides the loading dialog and removes any pending
     * status query.
     */
    private void stopHandle() {
        dismissDialog();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void getFlowRuleSuccess(WidthrawRuleView view) {
        // The rule dialog reads this field each time it opens, so later opens show the loaded
        // rules.
        this.mData = view;
    }
    @Override
    public void getFlowRuleFail(String message) {
        toastError(message);
    }

    @Override
    public void getWithdrawalJudgmentSuccess(String message) {
        // Reached only after the non-endorsement pre-check passes; the message is ignored and the
        // password dialog opens.
        toastPayDialog();
    }

    @Override
    public void getWithdrawalJudgmentFail(String message) {
        toast(message);
    }

    @Override
    public void updateMechantInfoSuccess(MechantInfoModel model) {
        // This is stored before the channels are handled; WithdrawBankcardSuccess reads it to
        // decide between finishing and polling.
        isPublicSettle =model.isPublicSettle();//false对私 true对公
        aliPayPhone = model.getMchPhone();
        //支付宝相关
        if (model.isAliWithdraw()) {
            // The bound flag is refreshed only while the channel is enabled. A disabled channel's
            // row is hidden and its flag keeps its last value.
            isaLiBanding = model.isAliAuth();
            payAlipayLayout.setVisibility(View.VISIBLE);
            if (isaLiBanding) {
                tv_zfb_bind.setText("去解绑");
                tv_zfb_bind.setTextColor(Color.parseColor("#999999"));
                tv_zfb_tips.setText(String.format("已绑定%s", model.getAliNickName()));
            } else {
                tv_zfb_bind.setText("去绑定");
                tv_zfb_bind.setTextColor(Color.parseColor("#EA2A16"));
                tv_zfb_tips.setText("去绑定已实名的支付宝账户");
                //解绑后默认取消支付宝提现方式
                payAlipayCb.setChecked(false);
                // The selection is cleared only if Alipay is the chosen target, so a choice of
                // another channel survives this refresh.
                if (mWithdrawalType == 1) {
                    mWithdrawalType = -1;
                }
            }
        } else {
            payAlipayLayout.setVisibility(View.GONE);
        }

        if (model.isWeChatWithdraw()) {
            isWeChatBanding = model.isWeChatAuth();
            payWxLayout.setVisibility(View.VISIBLE);
            if (isWeChatBanding) {
                tv_wx_bind.setText("去解绑");
                tv_wx_bind.setTextColor(Color.parseColor("#999999"));
                tv_wx_tips.setText(String.format("已绑定%s", model.getWeChatBandingMchName()));
            } else {
                tv_wx_bind.setText("去绑定");
                tv_wx_bind.setTextColor(Color.parseColor("#EA2A16"));
                tv_wx_tips.setText("去绑定已实名的微信账户");
                //解绑后默认取消微信提现方式
                payWxCb.setChecked(false);
                if (mWithdrawalType == 2) {
                    mWithdrawalType = -1;
                }
            }
        } else {
            payWxLayout.setVisibility(View.GONE);
        }

        if (model.isBankCardWithdraw()) {
            // The same enable, bound and selection rules as Alipay apply to the bank card, plus
            // holder details when it is bound.
            isCardBanding = model.isBankCardtAuth();
            payBankCardLayout.setVisibility(View.VISIBLE);
            if (isCardBanding) {
                tv_card_bind.setText("去解绑");
                tv_card_bind.setTextColor(Color.parseColor("#999999"));

                // Public accounts show the holder on the separate company line and only the masked
                // card number below. Private accounts show "holder(masked card)" on one line.
                if (model.isPublicSettle()){//对公
                    tv_company.setText(model.getHolder());
                    tv_company.setVisibility(View.VISIBLE);
                    tv_bankcard_hint.setText(RegexUtil.hideMiddleDigits(model.getBankCard()));
                }else {//对私
                    tv_company.setVisibility(View.GONE);
                    tv_bankcard_hint.setText(model.getHolder() + "(" + RegexUtil.hideMiddleDigits(model.getBankCard()) + ")");
                }

            } else {
                tv_card_bind.setText("去绑定");
                tv_card_bind.setTextColor(Color.parseColor("#EA2A16"));
                tv_company.setText("");
                tv_bankcard_hint.setText("");
                //解绑后默认取消银行卡提现方式
                payBankCardCb.setChecked(false);
                if (mWithdrawalType == 3) {
                    mWithdrawalType = -1;
                }
            }
        } else {
            payBankCardLayout.setVisibility(View.GONE);
        }

        //代言收益
        if (model.isFlowWithdraw()) {
            // The endorsement-earnings row has no bound state and is only shown or hidden.
            payAdvertMasterLayout.setVisibility(View.VISIBLE);
        } else {
            payAdvertMasterLayout.setVisibility(View.GONE);
        }



        // This checks that a target is chosen and an amount is present. The range check
        // against the balance is done by getDataCheck.
        if (mWithdrawalType == -1 || TextUtils.isEmpty(inputEt.getText().toString())) {
            // Runs after the channel blocks, because they may have reset mWithdrawalType to -1
            // when the selected account was unbound.
            submitReportBtn.setClickable(false);
            submitReportBtn.setEnabled(false);
        } else {
            getDataCheck(inputEt.getText().toString());
        }
        // The model is passed on to updateMechantInfo after all views are updated.
        updateMechantInfo(model);
    }

    @Override
    public void updateMechantInfoFail(String message) {

    }

    /**
     * Same rules as the text watcher's afterTextChanged. Target clicks and the merchant refresh
     * call it because they change validity without any text change.
     */
    public void getDataCheck(String data) {
        if (data.length() > 0) {
            // For example, with a balance of 80 and "80" typed, the amount equals the balance and
            // passes. The button is then enabled only if a target is chosen.
            if (Double.parseDouble(data.toString()) > mCommissionBalance || Double.parseDouble(data.toString()) == 0) {
                balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.actionsheet_red));
                balanceTv.setText("输入金额超过余额");
                submitReportBtn.setClickable(false);
                submitReportBtn.setEnabled(false);
            } else {
                balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
                balanceTv.setText(String.format(getString(R.string.flow_master_withdrawal_cash_3), DecimalFormatUtil.format(mCommissionBalance)));
                if (mWithdrawalType != -1){
                    submitReportBtn.setClickable(true);
                    submitReportBtn.setEnabled(true);
                }
            }
        } else {
            balanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color6));
            balanceTv.setText(String.format(getString(R.string.flow_master_withdrawal_cash_3), DecimalFormatUtil.format(mCommissionBalance)));
            submitReportBtn.setClickable(false);
            submitReportBtn.setEnabled(false);
        }
    }


    @Override
    protected boolean isRegisterEventBus() {
        // Subscribes this screen to the event bus so that receiveEvent below is called.
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // Only events with code 4002 are handled. Their data becomes the message of a dialog that
        // cannot be dismissed by tapping outside or going back, and confirming opens the
        // password-setup screen.
        if (event.getCode() == 4002) {//提醒没有设置提现密码
            new MessageDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("" + event.getData())
                    .setConfirm("去设置")
                    .setCancel("以后再说")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            JumpUtil.gosetWithdrawalspwdActivity(FlowMasterWithdrawalsCashActivity.this, SetWithdrawalsPasswordActivity.class, 1, UserInfoUtil.getInstance().getCurrentPhone());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }


}
