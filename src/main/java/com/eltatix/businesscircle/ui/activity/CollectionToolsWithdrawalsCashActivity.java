/*
 * Shows a device's deposit, the current account total and the target total, and lets the user
 * withdraw the deposit once the total reaches the target. A submit tap passes local checks: a
 * model is present, there is a deposit that has not been returned, the app-wide throttle allows
 * it, and the total meets the target. It then asks the presenter for pre-withdrawal state. The
 * presenter answers through the IView callbacks, which lead to setting a password, binding Alipay
 * or entering the pay password. The password is sent Base64-encoded with the model's QR value. A
 * result code of 0 starts polling by order number on a main-looper Handler every 3 seconds until
 * the 15-second budget runs out, and code 1 finishes with RESULT_OK.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.Collection;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.model.CollectionToolsWithdrawalsCashModel;
import com.eltatix.businesscircle.model.InvisiteRecordModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsWithdrawalsCashContract;
import com.eltatix.businesscircle.module.presenter.CollectionToolsWithdrawalsCashPresenterImple;
import com.eltatix.businesscircle.ui.adapter.InvisiteRecordAdapter;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.eltatix.businesscircle.widget.dialog.PayPasswordDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own checkbox listener, which gates the submit button, and its own pull-to-refresh
 * listener.
 */
public class CollectionToolsWithdrawalsCashActivity extends BaseMvpActivity<CollectionToolsWithdrawalsCashContract.IPresenter> implements CollectionToolsWithdrawalsCashContract.IView, CompoundButton.OnCheckedChangeListener, OnRefreshListener {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.current_account_tv)
    AppCompatTextView currentAccountTv;
    @BindView(R.id.target_amount_tv)
    AppCompatTextView targetAmountTv;
    @BindView(R.id.withdrawal_cash_amount_tv)
    AppCompatTextView withdrawalCashAmountTv;
    @BindView(R.id.alipay_cb)
    AppCompatCheckBox alipayCb;
    @BindView(R.id.submit_btn)
    AppCompatButton submitBtn;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Intent key for the Parcelable CollectionToolsModel passed by the caller; without it initData
     * leaves the views unfilled and submit returns at once.
     */
    public static final String EXTRA_MODEL = "extra_model";
    private CollectionToolsModel model;
    /**
     * Order number from the latest code-0 result; mRunnable reads it when it queries the outcome.
     */
    private String trOrderNumber;
    /**
     * Counts failures whose message contains the withdrawal-password text, accumulated for the
     * life of the activity across attempts and polls.
     */
    int totalErrorCount;
    private InvisiteRecordAdapter adapter;
    /**
     * Backing list handed to the adapter when it is built, so it is refilled in place rather than
     * replaced.
     */
    private List<InvisiteRecordModel> dataInvisite = new ArrayList<>();
    long remainingTime;
    /**
     * Stores the "remaining_time2" extra of each broadcast it receives, or -1 when the extra is
     * absent.
     */
    private BroadcastReceiver countdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取更新后的剩余时间
            remainingTime = intent.getLongExtra("remaining_time2", -1);

        }
    };
    /**
     * Share outcomes are ignored; all three callbacks are empty.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    @OnClick({R.id.submit_btn, R.id.toolbarRightImg, R.id.toolbarBack})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps before any branch runs.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightImg:
                SharedUtil.showShare(this, null, "示例平台，移动支付新时代，点击广告赚收益", "https://share.example/share?code=" + UserInfoUtil.getInstance().getMechantPhone(), "信誉商家，多收多赚，零费率，零风险，公安、银联双认证，保险公司承保资金安全。", mPlatformActionListener);

                break;
            case R.id.submit_btn:
                // Model is null only when the launching intent lacked EXTRA_MODEL.
                if (model == null) return;
                if (model.getDepositAmount() == 0) {
                    toastError("此设备无押金!");
                    return;
                } else if (model.isReturn()) {
                    toastError("此设备押金已提现!");
                    return;
                }
                // The last attempt time lives in the application object, so the throttle also
                // holds across reopening this screen. It blocks while less than 14 s have passed,
                // and the wait is counted from 15 s: with 5000 ms elapsed the toast shows (15000 −
                // 5000) / 1000 = 10 s.
                if (System.currentTimeMillis() - MyApplication.getInstance().getLastClickTime2() < 14000) {
                    toast("请您" + (15000L - (System.currentTimeMillis() - MyApplication.getInstance().getLastClickTime2())) / 1000L + "s后再发起提现！");
                    return;
                }
                // Stamped before the request is sent, so an attempt that later fails still starts
                // a new throttle window.
                MyApplication.getInstance().setLastClickTime2((System.currentTimeMillis()));
                performAction();

                break;
        }
    }

    private void performAction() {
        //在这里判断提现条件，满足才可以提现
        if (model.getTotalAmount() >= model.getWaterAmount()) {
            presenter.getWithdrawBefore();
        } else {
            toastError("资金流水未达标,无法提现");
        }
    }

    @Override
    protected CollectionToolsWithdrawalsCashContract.IPresenter createPresenter() {
        return new CollectionToolsWithdrawalsCashPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(UserInfoUtil.getInstance().getMechantShopName());
        toolbarRightImg.setImageResource(R.drawable.ic_shared);
        // The share button is hidden, so its click branch only fires if something makes it visible
        // again.
        toolbarRightImg.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes a pending poll so the runnable cannot call the presenter after the screen is
        // gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_tools_withdrawals_cash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        model = getIntent().getParcelableExtra(EXTRA_MODEL);
        if (model == null) {
            return;
        }
        mRefreshLayout.setOnRefreshListener(this);
        // Both amounts go through DecimalFormatUtil into format strings, while the deposit below
        // is drawn 1.5× larger through a span.
        currentAccountTv.setText(String.format(getString(R.string.mine_store_withdrawals_cash_1), DecimalFormatUtil.format(model.getTotalAmount())));
        withdrawalCashAmountTv.setText(SpannableStringUtils.getBuilder(DecimalFormatUtil.format(model.getDepositAmount()))
                .setProportion(1.5f)
                .create());
        alipayCb.setOnCheckedChangeListener(this);
        targetAmountTv.setText(String.format(getString(R.string.mine_store_withdrawals_cash_2), DecimalFormatUtil.format(model.getWaterAmount())));


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Submit is usable only while the Alipay checkbox is checked; its starting state comes
        // from the layout.
        if (isChecked) {
            submitBtn.setEnabled(true);

        } else {
            submitBtn.setEnabled(false);
        }

    }

    private void toastPayDialog() {
        // Subtitle and amount are left blank; only the title and the completion callback matter
        // here.
        new PayPasswordDialog.Builder(this)
                .setTitle(getString(R.string.pay_title))
                .setSubTitle("")
                .setMoney("")
                .setListener(new PayPasswordDialog.OnListener() {
                    @Override
                    public void onCompleted(BaseDialog dialog, String password) {
                        try {
                            // The password is encoded as UTF-8 bytes, then as Base64 with DEFAULT
                            // flags, which add a trailing line break to the string sent.
                            String pwd = Base64.encodeToString(password.getBytes("UTF-8"), Base64.DEFAULT);
                            presenter.applyWithdrawalsCash(model.getQr(), pwd);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
    }

    private void toastForgetPsdDialog() {
        // Offers a jump to the withdrawal-password screen in mode 1 for the current phone number.
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_2)
                .setMessage(R.string.alert_dialog_message_12)
                .setConfirm(R.string.alert_dialog_confirm_10)
                .setCancel(R.string.alert_dialog_cancel_6)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        JumpUtil.gosetWithdrawalspwdActivity(CollectionToolsWithdrawalsCashActivity.this, SetWithdrawalsPasswordActivity.class, 1,
                                UserInfoUtil.getInstance().getCurrentPhone());
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();

    }

    /**
     * Builds the adapter on the first call and only notifies it afterwards, since it already holds
     * dataInvisite. Either way it stops the refresh indicator.
     */
    private void notifyAdaoter() {
        if (adapter == null) {
            adapter = new InvisiteRecordAdapter(dataInvisite);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();

        }
        onPauseRefreshLayout(mRefreshLayout);
    }

    @Override
    public void getCanWithdrawalsCashSuccess(boolean b) {
        // True means the server-side check passed, so the password prompt follows directly.
        if (b) {
            toastPayDialog();
        } else {
            toastError("资金流水未达标,无法提现");
        }
    }

    @Override
    public void getCanWithdrawalsCashFail(String msg) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void getInviteRecordSuccess(List<InvisiteRecordModel> ds) {
        // Cleared and refilled in place to keep the adapter's list reference valid.
        dataInvisite.clear();
        dataInvisite.addAll(ds);
        notifyAdaoter();
    }

    @Override
    public void getWithdrawalsCashForCountSuccess(int count) {

    }

    @Override
    public void getInviteRecordFail(String msg) {

    }

    @Override
    public void getWithdrawalsCashForCountFail(String msg) {

    }

    @Override
    public void applyWithdrawBeforeSuccess(Collection collection) {
        // Checked in order: a withdrawal password must exist first, then an Alipay binding, and
        // only then is the password asked for. The first dialog cannot be dismissed by back or
        // outside taps.
        if (!collection.isPwd()) {
            new MessageDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("您还未设置提现密码！")
                    .setConfirm("去设置")
                    .setCancel("以后再说")
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(new MessageDialog.OnListener() {

                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            dialog.dismiss();
                            JumpUtil.gosetWithdrawalspwdActivity(CollectionToolsWithdrawalsCashActivity.this, SetWithdrawalsPasswordActivity.class, 1,
                                    UserInfoUtil.getInstance().getCurrentPhone());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();

        } else if (!collection.isAliBind()) {
            new MessageDialog.Builder(this)
                    .setTitle("友情提示")
                    .setMessage("您还未绑定支付宝，是否去绑定?")
                    .setConfirm("去绑定")
                    .setCancel("取消")
                    .setCanceledOnTouchOutside(false)
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            JumpUtil.goActivity(CollectionToolsWithdrawalsCashActivity.this, BindAliActivity.class);
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            toastPayDialog();
        }
    }

    @Override
    public void applyWithdrawBeforeFail(String msg) {
        // Concatenation shows a null message as the text "null" instead of throwing.
        toast("" + msg);
    }

    @Override
    public void applyWithdrawalsCashSuccess(CollectionToolsWithdrawalsCashModel model) {
        dealResult(model);

    }

    @Override
    public void applyWithdrawalsCashFail(String msg) {
        // Expects a non-null message. The reset dialog appears only when the count becomes exactly
        // 2, for example on the second wrong password in a session, and not on later failures.
        if (msg.contains("提现密码")) {
            totalErrorCount++;
        }
        if (totalErrorCount == 2) {
            toastForgetPsdDialog();
        }
    }

    @Override
    public void withdrawalAlipayQueryOrderSuccess(CollectionToolsWithdrawalsCashModel model) {
        dealResult(model);
    }

    @Override
    public void withdrawalAlipayQueryOrderFail(String msg) {
        // Same counter as the apply path, but here the dialog appears only when the count is
        // exactly 1.
        if (msg.contains("提现密码")) {
            totalErrorCount++;
        }
        if (totalErrorCount == 1) {
            toastForgetPsdDialog();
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

    private void dealResult(CollectionToolsWithdrawalsCashModel model) {
        // Code 1 ends the screen with RESULT_OK, code 0 means the result is pending and schedules
        // a query, code -1 shows the server message, and other codes do nothing.
        if (model.getCode() == 1) {
            toast("提现成功");
            setResult(RESULT_OK);
            finish();
        } else if (model.getCode() == 0) {
            trOrderNumber = model.getOutBizNO();
            // With a 15000 ms budget and 3000 ms delay, queries are scheduled while mCount is 0 to
            // 4, which is five in all. At mCount 5, 15000 > 15000 fails and polling stops; mCount
            // is kept for the life of the activity.
            if (maxMillis > mCount * mDelayMillis) {
                mHandler.postDelayed(mRunnable, mDelayMillis);
                mCount++;

            } else {
                //超时的时候停止
                stopHandle();
            }
        } else if (model.getCode() == -1) {
            toast(model.getMsg());
        }
    }

    int maxMillis = 1000 * 15;//超过15秒就不再查

    int mDelayMillis = 1000 * 3;
    int mCount; // 执行次数
    // 按订单号查询提现结果
    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(trOrderNumber)) {
                presenter.withdrawalAlipayQueryOrder(trOrderNumber);
            }
        }
    };

    /**
     * Bound to the main looper so the runnable and the presenter calls it makes run on the UI
     * thread; message 1 reschedules the query.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mHandler.postDelayed(mRunnable, mDelayMillis);
                    break;
            }
        }
    };

    /**
     * 停止轮询操作
     */
    private void stopHandle() {
        // Hides the loading dialog and cancels any query still waiting in the handler.
        dismissDialog();
        if (mHandler != null && mRunnable != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

}
