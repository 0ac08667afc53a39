/*
 * Shows the details of one payment record. The order number arrives either as an intent extra read
 * in initData or as the argument of a back-page event of type 22, and either path asks the
 * presenter to load that record. The presenter answers through obtainAccountBookDetailsSuccess,
 * which fills the detail text views, or through obtainAccountBookDetailsFail, which closes the
 * screen. The whetherToReturnOffline flag is set only on the event path. When it is set, both back
 * actions start WelcomeActivity before finishing if this is the last tracked activity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.event.BackPageEvent;
import com.eltatix.businesscircle.model.ActualAccountBookDetailsModel;
import com.eltatix.businesscircle.model.CodeQr;
import com.eltatix.businesscircle.module.contract.ActualAccountBookDetailsContract;
import com.eltatix.businesscircle.module.presenter.ActualAccountBookDetailsPresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.EventBusUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

public class ActualAccountBookDetailsActivity extends BaseMvpActivity<ActualAccountBookDetailsContract.IPresenter> implements ActualAccountBookDetailsContract.IView {

    /**
     * Intent extra key for the order number. initData asks for details only when the value under
     * this key is non-empty.
     */
    public final static String EXTRA_ORDER_ID = "extra_order_id";
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;//标题

    //流水详情
    //交易金额
    @BindView(R.id.transaction_amount_tv)
    AppCompatTextView transactionAmountTv;
    //交易结果
    @BindView(R.id.transaction_result_tv)
    AppCompatTextView transactionResultTv;
    //支付金额
    @BindView(R.id.pay_amount_tv)
    AppCompatTextView payAmountTv;
    //实收金额
    @BindView(R.id.actual_amount_tv)
    AppCompatTextView actualAmountTv;
    //交易时间
    @BindView(R.id.time_tv)
    AppCompatTextView timeTv;
    //支付方式
    @BindView(R.id.pay_type_tv)
    AppCompatTextView payTypeTv;
    //渠道订单号标题
    @BindView(R.id.tv_pay)
    AppCompatTextView tv_pay;
    //流水号
    @BindView(R.id.serial_number_tv)
    AppCompatTextView serialNumberTv;
    //渠道订单号
    @BindView(R.id.wx_number_tv)
    AppCompatTextView wxNumberTv;
    //商户订单号
    @BindView(R.id.mch_number_tv)
    AppCompatTextView mchNumberTv;
    //门店名称
    @BindView(R.id.store_name_tv)
    AppCompatTextView storeNameTv;
    //收款设备
    @BindView(R.id.device_tv)
    AppCompatTextView deviceTv;
    //二维码
    @BindView(R.id.code_tv)
    AppCompatTextView code_tv;
    @BindView(R.id.collectioncode_tv)
    AppCompatTextView collectioncode_tv;

    @BindView(R.id.initiationAmount)
    AppCompatTextView initiationAmount;

    @BindView(R.id.discountedPrice)
    AppCompatTextView discountedPrice;
    @BindView(R.id.promotionMethod)
    AppCompatTextView promotionMethod;
    @BindView(R.id.tradeType)
    AppCompatTextView tradeType;
    @BindView(R.id.remark)
    AppCompatTextView remark;
    /**
     * Set to true only by a type-22 back-page event whose isBackPageEvent is true. Nothing resets
     * it, so it stays true for the rest of this activity's life and changes how both back actions
     * end.
     */
    private boolean whetherToReturnOffline = false;
    /**
     * Last order number requested. It is read from the intent extra and overwritten by any type-22
     * back-page event, even when the event's args are empty.
     */
    private String mOrderNo = null;

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event bus registration, which onBackPageEvent depends on to receive events.
        return true;
    }

    @Override
    protected ActualAccountBookDetailsContract.IPresenter createPresenter() {
        return new ActualAccountBookDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book_details;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_actual_account_book_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Log.d("LXX-------", "initData");
        // With no extras, or with a null or empty order id, no request is made and the views keep
        // their layout text.
        if (getIntent().getExtras() != null) {
            mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_ID);
            if (!TextUtils.isEmpty(mOrderNo)) {
                presenter.obtainAccountBookDetails(mOrderNo);
            }
        }
    }

    @OnClick({R.id.toolbarBack})
    public void onViewClicked() {
        // The welcome screen is started only when the flag is set and the tracked activity list
        // holds at most one entry. finish runs in every case.
        if (whetherToReturnOffline) {
            if (ActivityCollector.getActivitiesCount().size() <= 1) {
                JumpUtil.goActivity(this, WelcomeActivity.class);
            }
        }
        finish();
    }

    @Override
    public void obtainAccountBookDetailsSuccess(ActualAccountBookDetailsModel actualAccountBookDetailsModel) {
        // The same transAmount is shown twice: here as a span scaled 1.5 times with no unit, and
        // in payAmountTv with a yuan suffix. Both go through DecimalFormatUtil.format and then
        // DateUtil.removeZeros.
        transactionAmountTv.setText(SpannableStringUtils.getBuilder(DateUtil.removeZeros(DecimalFormatUtil.format(actualAccountBookDetailsModel.getTransAmount()))).setProportion(1.5f).create());//交易金额
        // Only status 1 shows the success text. Any other value, including 0, shows the failure
        // text.
        transactionResultTv.setText(actualAccountBookDetailsModel.getTransStatus() == 1 ? "收款成功" : "收款失败");//交易结果
        payAmountTv.setText(String.format("%s元", DateUtil.removeZeros(DecimalFormatUtil.format(actualAccountBookDetailsModel.getTransAmount()))));//支付金额
        // The received amount comes from mchSettle, not transAmount, so it can differ from the
        // paid amount shown above.
        actualAmountTv.setText(String.format("%s元", DateUtil.removeZeros(DecimalFormatUtil.format(actualAccountBookDetailsModel.getMchSettle()))));//实收金额
        timeTv.setText(DateUtil.replaceT(actualAccountBookDetailsModel.getTransDateTime()));//交易时间
        // Values 1 and 2 each get their own method label and a matching order-number title. Every
        // other value, including unknown ones, falls through to the third label.
        if (actualAccountBookDetailsModel.getPayType() == 1) {
            payTypeTv.setText("微信");//支付方式
            tv_pay.setText("微信订单号");
        } else if (actualAccountBookDetailsModel.getPayType() == 2) {
            payTypeTv.setText("支付宝");//支付方式
            tv_pay.setText("支付宝订单号");
        } else {
            payTypeTv.setText("云闪付");//支付方式
            tv_pay.setText("云闪付订单号");
        }

        serialNumberTv.setText(actualAccountBookDetailsModel.getTransSeqNo());//流水号
        // The channel order id shows the placeholder when null or empty. The serial and merchant
        // numbers below are set as they come.
        wxNumberTv.setText(TextUtils.isEmpty(actualAccountBookDetailsModel.getChnltrxId()) ? "无" : actualAccountBookDetailsModel.getChnltrxId());//渠道订单号
        mchNumberTv.setText(actualAccountBookDetailsModel.getMerSeqNo());//商户订单号
        storeNameTv.setText(actualAccountBookDetailsModel.getShopName());//门店名称
        // Only codes 1 to 7 map to device labels. Any other code sets nothing, so deviceTv keeps
        // whatever text it had before, possibly from an earlier load.
        if (actualAccountBookDetailsModel.getEquipmentType() == 1) {
            deviceTv.setText("App");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 2) {
            deviceTv.setText("二维码牌");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 3) {
            deviceTv.setText("播报音箱");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 4) {
            deviceTv.setText("播报音箱4G版");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 5) {
            deviceTv.setText("扫码王2");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 6) {
            deviceTv.setText("收款单");//收款设备
        } else if (actualAccountBookDetailsModel.getEquipmentType() == 7) {
            deviceTv.setText("扫码王3");
        }

        // Only order types 1 and 0 are labelled. Other values leave tradeType unchanged.
        if (actualAccountBookDetailsModel.getOrderType() == 1) {
            tradeType.setText("充值");//交易类型
        } else if (actualAccountBookDetailsModel.getOrderType() == 0) {
            tradeType.setText("消费");//交易类型
        }

        // Unlike the amounts above, these skip DecimalFormatUtil. The raw value goes through
        // String.valueOf and removeZeros, and then the unit is appended.
        initiationAmount.setText(DateUtil.removeZeros(String.valueOf(actualAccountBookDetailsModel.getTotalAmount())) + "元");//发起金额
        discountedPrice.setText(DateUtil.removeZeros(String.valueOf(actualAccountBookDetailsModel.getCouponDisAmount())) + "元");//优惠金额
        promotionMethod.setText(TextUtils.isEmpty(actualAccountBookDetailsModel.getPreferential()) ? "无" : actualAccountBookDetailsModel.getPreferential());//优惠方式
        remark.setText(TextUtils.isEmpty(actualAccountBookDetailsModel.getRemark()) ? "无" : actualAccountBookDetailsModel.getRemark());//备注
        // A qrId of 0 shows the placeholder. Any other value is shown as its decimal text.
        code_tv.setText(actualAccountBookDetailsModel.getQrId() == 0 ? "无" : actualAccountBookDetailsModel.getQrId() + "");//二维码
        collectioncode_tv.setText(!TextUtils.isEmpty(actualAccountBookDetailsModel.getEquipmentName()) ? actualAccountBookDetailsModel.getEquipmentName() : "无");

    }

    @Override
    public void obtainAccountBookDetailsFail(String msg) {
        // Any load failure closes the screen. msg is not displayed.
        finish();
    }


    /**
     * The QR-list callbacks are required by the view contract but do nothing on this screen.
     */
    @Override
    public void getQrSelectSuccess(List<CodeQr> list) {
    }

    @Override
    public void getQrSelectFail(String msg) {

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
    public void onBackPressed() {
        // super.onBackPressed runs first. The same welcome-screen check and finish as in
        // onViewClicked follow it.
        super.onBackPressed();
        if (whetherToReturnOffline) {
            if (ActivityCollector.getActivitiesCount().size() <= 1) {
                JumpUtil.goActivity(this, WelcomeActivity.class);
            }
        }
        finish();

    }

    @Override
    public void onBackPageEvent(BackPageEvent backPageEvent) {
        Log.d("LXX-------", "Account" + "====" + "onBackPageEvent");
        Log.d("WDW====", "onBackPageEvent" + backPageEvent.getType() + "======" + backPageEvent.getArgs());
        // Only events of type 22 are handled. The event is removed as a sticky event before its
        // args are read.
        if (backPageEvent.getType() == 22) {
            EventBusUtil.removeStickyEvent(backPageEvent);
            mOrderNo = backPageEvent.getArgs();
            // Both branches request the same order. The branch only decides whether
            // whetherToReturnOffline is set first.
            if (backPageEvent.isBackPageEvent()) {
                whetherToReturnOffline = true;
                if (!TextUtils.isEmpty(mOrderNo)) {
                    presenter.obtainAccountBookDetails(mOrderNo);
                }
            } else {
                if (!TextUtils.isEmpty(mOrderNo)) {
                    presenter.obtainAccountBookDetails(mOrderNo);
                }
            }
        }
    }
}
