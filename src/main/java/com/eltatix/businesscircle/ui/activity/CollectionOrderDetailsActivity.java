/*
 * Shows the details of one collection order. initData reads the order number from the launching
 * intent and, when it is non-empty, asks the presenter to load the detail. The presenter answers
 * through getCollectionOrderDetailSuccess, which fills the bound text views from the model, or
 * through getCollectionOrderDetailFail, which closes the screen. The annotated view fields are
 * assigned by CollectionOrderDetailsActivity_ViewBinding before they are read. Leaving by the
 * toolbar back button or the back key goes through the same WelcomeActivity check on
 * whetherToReturnOffline and the activity count.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionOrderRecordDetailFlowMode;
import com.eltatix.businesscircle.module.contract.CollectionOrderContract;
import com.eltatix.businesscircle.module.presenter.CollectionOrderPresenterImple;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.util.UserInfoUtil;

/**
 * 实际到账订单详情
 */
public class CollectionOrderDetailsActivity extends BaseMvpActivity<CollectionOrderContract.IPresenter> implements CollectionOrderContract.IView {

    /**
     * Assigned by CollectionOrderDetailsActivity_ViewBinding, which fails at bind time if this id
     * is missing from the layout or is not an AppCompatTextView.
     */
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.transaction_amount_tv)
    AppCompatTextView transactionAmountTv;
    @BindView(R.id.transaction_result_tv)
    AppCompatTextView transactionResultTv;
    @BindView(R.id.pay_amount_tv)
    AppCompatTextView payAmountTv;
    @BindView(R.id.actual_amount_tv)
    AppCompatTextView actualAmountTv;
    @BindView(R.id.time_tv)
    AppCompatTextView timeTv;
    @BindView(R.id.pay_type_tv)
    AppCompatTextView payTypeTv;
    @BindView(R.id.serial_number_tv)
    AppCompatTextView serialNumberTv;
    @BindView(R.id.store_name_tv)
    AppCompatTextView storeNameTv;
    @BindView(R.id.device_tv)
    AppCompatTextView deviceTv;

    /** 发起金额 */
    @BindView(R.id.initiationAmount)
    AppCompatTextView initiationAmount;

    /** 优惠后金额 */
    @BindView(R.id.discountedPrice)
    AppCompatTextView discountedPrice;

    /** 优惠方式 */
    @BindView(R.id.promotionMethod)
    AppCompatTextView promotionMethod;

    /**
     * Intent extra key under which the caller passes the order number that initData reads.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Starts false; when true and at most one activity is left, both back paths open
     * WelcomeActivity before finishing.
     */
    private boolean whetherToReturnOffline = false;

    // 订单编号
    private String mOrderNo = null;

    /**
     * Supplies the presenter that initData calls and that reports back through the IView callbacks
     * below.
     */
    @Override
    protected CollectionOrderContract.IPresenter createPresenter() {
        return new CollectionOrderPresenterImple();
    }

    @Override
    protected void initToolbar() {
        // The base toolbar setup runs first, so the title set here is not overwritten by it.
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_actual_account_book_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_actual_account_book_details;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // An intent with no extras, or an empty order number, sends no request, so no loading
        // dialog appears and the views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_ID);
            if (!TextUtils.isEmpty(mOrderNo)) {
                presenter.getCollectionOrderDetail(mOrderNo);
            }
        }
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        // The activity collector's list is checked so that closing the only remaining screen opens
        // WelcomeActivity first; with the flag false this step is skipped.
        if (whetherToReturnOffline && ActivityCollector.getActivitiesCount().size() <= 1) {
            JumpUtil.goActivity(this, WelcomeActivity.class);
        }
        this.finish();
    }

    @Override
    public void getCollectionOrderDetailSuccess(CollectionOrderRecordDetailFlowMode model) {
        // The headline amount is the formatted transAmount with a proportion of 1.5 applied
        // through SpannableStringUtils, so it is sized apart from the rest of the text.
        SpannableStringUtils mBuilder = SpannableStringUtils.getBuilder(DecimalFormatUtil.format(model.getTransAmount()));
        mBuilder.setProportion(1.5f);
        transactionAmountTv.setText(mBuilder.create());
        // Only status 1 shows the success text; any other code, 0 included, shows the failure
        // text.
        transactionResultTv.setText(model.getTransStatus() == 1 ? "收款成功" : "收款失败");
        // The paid amount uses transAmount and the actual amount uses mchSettle, each passed
        // through DecimalFormatUtil and suffixed with the currency unit.
        payAmountTv.setText(String.format("%s元", DecimalFormatUtil.format(model.getTransAmount())));
        actualAmountTv.setText(String.format("%s元", DecimalFormatUtil.format(model.getMchSettle())));
        timeTv.setText(DateUtil.replaceT(model.getTransDateTime()));
        // 支付方式
        if (model.getPayType() == 1) {
            // Codes 1 and 2 have their own labels, and every other payType, 0 or an unknown code,
            // falls through to the third label.
            payTypeTv.setText("微信");
        } else if (model.getPayType() == 2) {
            payTypeTv.setText("支付宝");
        } else {
            payTypeTv.setText("云闪付");
        }
        // The merchant sequence number is shown as returned, while the store name on the next step
        // comes from UserInfoUtil's singleton rather than from the order model.
        serialNumberTv.setText(model.getMerSeqNo());
        // 商户店铺名称
        storeNameTv.setText(UserInfoUtil.getInstance().getMechantShopName());
        // 收款类别
        if (model.getSettlementType() == 1) {
            // Settlement types 1 and 2 have their own labels, and any other value shows the third
            // label; the initiation amount after this uses the raw transAmount, not
            // DecimalFormatUtil.
            deviceTv.setText("App");
        } else if (model.getSettlementType() == 2) {
            deviceTv.setText("二维码牌");
        } else {
            deviceTv.setText("播报音箱");
        }

        // 发起金额
        initiationAmount.setText(model.getTransAmount() + "元");
    }

    /**
     * Any failure closes the screen, and msg is not displayed here.
     */
    @Override
    public void getCollectionOrderDetailFail(String msg) {
        this.finish();
    }

    @Override
    public void showLoading() {
        // Presenter loading callbacks map onto the base class's dialog helpers.
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, then the same WelcomeActivity check as
        // onViewClicked, then finish.
        super.onBackPressed();
        if (whetherToReturnOffline && ActivityCollector.getActivitiesCount().size() <= 1) {
            JumpUtil.goActivity(this, WelcomeActivity.class);
        }
        this.finish();
    }
}
