/*
 * Shows a welfare account's balance figures and lets the user move the available super amount into
 * the account tied to a phone number. initData asks the presenter for statistics.
 * getStatisticsSuccess fills six amount views, stores the phone, and enables or greys the transfer
 * button depending on whether the available super amount is above zero. Tapping transfer opens a
 * confirm dialog that names the phone; confirming calls presenter.transferToJuyouke, and a
 * successful transfer fetches the statistics again so the figures and the button state refresh.
 * The phone field is the state shared between the statistics callback and the click handler.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.FuliStatisticsView;
import com.eltatix.businesscircle.module.contract.WelfareSubsidyWaterContract;
import com.eltatix.businesscircle.module.presenter.WelfareSubsidyWaterPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 流水福利
 */

public class WelfareSubsidyWaterActivity extends BaseMvpActivity<WelfareSubsidyWaterContract.IPresenter> implements WelfareSubsidyWaterContract.IView, OnRefreshLoadMoreListener {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarLeftImage)
    ImageView toolbarLeftImage;

    @BindView(R.id.totalTv)
    AppCompatTextView totalTv;
    @BindView(R.id.cashAmountTv)
    AppCompatTextView cashAmountTv;
    @BindView(R.id.frozenAmountTv)
    AppCompatTextView frozenAmountTv;
    @BindView(R.id.frozenedAmountTv)
    AppCompatTextView frozenedAmountTv;
    @BindView(R.id.superAmountTv)
    AppCompatTextView superAmountTv;
    @BindView(R.id.superAvailableAmountTv)
    AppCompatTextView superAvailableAmountTv;
    @BindView(R.id.transferOut)
    TextView transferOutTv;

    /**
     * Phone from the last successful statistics load. It stays null until that load succeeds, and
     * the transfer branch in onViewClicked will not open the dialog while it is empty.
     */
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welfare_subsidy_water;
    }

    @Override
    protected WelfareSubsidyWaterContract.IPresenter createPresenter() {
        return new WelfareSubsidyWaterPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    /**
     * Sets the toolbar texts, makes the status bar transparent with keyboard-aware layout, and
     * then starts the screen's only automatic load; the result arrives in getStatisticsSuccess or
     * getStatisticsFail.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbarRightTv.setText("明细");
        toolbarTitle.setText("流水福利");
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .init();
        presenter.getStatistics();
    }

    @Override
    public void getStatisticsSuccess(FuliStatisticsView v) {
        // Each amount string is formatted by DateUtil.removeZeros before it is displayed.
        totalTv.setText(DateUtil.removeZeros(v.getTotal()));
        cashAmountTv.setText(DateUtil.removeZeros(v.getCashAmount()));
        frozenAmountTv.setText(DateUtil.removeZeros(v.getFrozenAmount()));
        frozenedAmountTv.setText(DateUtil.removeZeros(v.getFrozenedAmount()));
        superAmountTv.setText(DateUtil.removeZeros(v.getSuperAmount()));
        superAvailableAmountTv.setText(DateUtil.removeZeros(v.getSuperAvailableAmount()));
        phone = v.getPhone();

        // The button follows the parsed available super amount: "0.00" parses to 0, which greys
        // and disables the button, while "12.5" enables it with the yellow background. Turning off
        // clickability is what blocks taps, because the bound click listener stays attached.
        if (Double.parseDouble(v.getSuperAvailableAmount()) <= 0) {
            transferOutTv.setClickable(false);
            transferOutTv.setBackgroundResource(R.drawable.bg_gray);
        } else {
            transferOutTv.setClickable(true);
            transferOutTv.setBackgroundResource(R.drawable.bg_yellow_wifi);
        }
    }

    @Override
    public void getStatisticsFail(String msg) {
        toastError(msg);
        // Without figures there is no phone to transfer to, so the button is blocked as when nothing
        // is available.
        transferOutTv.setClickable(false);
        transferOutTv.setBackgroundResource(R.drawable.bg_gray);
    }

    @OnClick({R.id.toolbarLeftImage, R.id.toolbarRightTv, R.id.transferOut})
    public void onViewClicked(View v) {
        // Taps that SingleClickUtil flags as repeats are dropped before any branch runs.
        if (SingleClickUtil.isFastClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbarLeftImage:
                finish();
                break;
            case R.id.toolbarRightTv:
                //明细
                JumpUtil.goActivity(this, WelfareSubsidyActivity.class);
                break;
            case R.id.transferOut:
                //转出
                if (TextUtils.isEmpty(phone)){
                    toast("查无此账号，请先注册成为用户！");
                    return;
                }
                // The dialog cannot be closed by back or by touching outside it, so the user must
                // choose confirm or cancel.
                new MessageDialog.Builder(this)
                        .setTitle(R.string.alert_dialog_title_2)
                        .setMessage("确定将超级红包转入您的聚优客账户："+phone+"吗？")
                        // 确定按钮文本
                        .setConfirm("确定")
                        .setCancel("取消")
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(false)
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The transfer is requested before the dialog is dismissed; its
                                // outcome comes back through transferToJuyoukeSuccess or
                                // transferToJuyoukeFail.
                                presenter.transferToJuyouke();
                                dialog.dismiss();
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * The presenter's loading callbacks map onto the base activity's progress dialog.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    /**
     * The refresh and load-more callbacks do nothing here. Statistics reload only from initData
     * and after a successful transfer.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * The success message is not shown. Fetching the statistics again updates the balances and,
     * through getStatisticsSuccess, greys the button once the available amount has dropped to
     * zero.
     */
    @Override
    public void transferToJuyoukeSuccess(String msg) {
        presenter.getStatistics();
    }

    @Override
    public void transferToJuyoukeFail(String msg) {
        // On failure the figures stay as they were, so the button keeps its previous state.
        toastError(msg);
    }
}
