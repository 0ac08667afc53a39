/*
 * Shows the details of one order, identified by the order number taken from the launching intent's
 * extras. initData asks the presenter for the order, and getCheckSalesDetailSuccess fills every
 * view from the returned model. Orders of type 5 or 6 get a tagged title, an amount in red packets
 * and their own deduction row, with payment rows hidden. All other types show prices in yuan, with
 * a total, a deduction and the amount actually paid. The copy button puts the order number on the
 * system clipboard, reading it back from the text shown.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.math.BigDecimal;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.base.BaseResponse;
import com.eltatix.businesscircle.model.CheckSalesDetailModel;
import com.eltatix.businesscircle.module.contract.CheckSalesDetailContract;
import com.eltatix.businesscircle.module.presenter.CheckSalesDetailPresenterImple;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.TextUtils;
import com.eltatix.businesscircle.widget.RadiusBackgroundSpan.RadiusBackgroundSpan;

public class CheckSalesDetailActivity extends BaseMvpActivity<CheckSalesDetailContract.IPresenter> implements CheckSalesDetailContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.money)
    TextView mMoney;
    @BindView(R.id.writeOffLayout)
    LinearLayout mWriteOffLayout;
    @BindView(R.id.colors)
    TextView mColors;
    @BindView(R.id.count)
    TextView mCount;
    @BindView(R.id.orderNumber)
    TextView mOrderNumber;
    @BindView(R.id.copy)
    TextView mCopy;
    @BindView(R.id.paymentMethod)
    TextView mPaymentMethod;
    @BindView(R.id.creationTime)
    TextView mCreationTime;
    @BindView(R.id.paymentTime)
    TextView mPaymentTime;
    @BindView(R.id.writeOffTime)
    TextView mWriteOffTime;
    @BindView(R.id.writeOffUsers)
    TextView mWriteOffUsers;
    @BindView(R.id.productPicture)
    AppCompatImageView mProductPicture;
    @BindView(R.id.totalMerchandise)
    TextView mTotalMerchandise;
    @BindView(R.id.superRedEnvelopeDeductionView)
    RelativeLayout superRedEnvelopeDeductionView;
    @BindView(R.id.superRedEnvelopeDeduction)
    TextView mSuperRedEnvelopeDeduction;
    @BindView(R.id.realPayment)
    TextView mRealPayment;
    @BindView(R.id.remark)
    TextView remark;
    @BindView(R.id.redPacketLayout)
    RelativeLayout mRedPacketLayout;
    @BindView(R.id.redEnvelopeDeductionMoney)
    TextView mRedEnvelopeDeductionMoney;

    /**
     * Read once in initData; it stays null if the intent carries no extras.
     */
    private String orderNo;

    @Override
    protected CheckSalesDetailContract.IPresenter createPresenter() {
        return new CheckSalesDetailPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_sales_detail;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("订单详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent().getExtras() != null) {
            orderNo = getIntent().getExtras().getString("EXTRA_MODEL");
        }
        // Requests the order even when orderNo is null.
        presenter.getCheckSalesDetail(orderNo);
    }

    @OnClick({R.id.toolbarBack, R.id.copy})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack: // 返回
                finish();
                break;
            // Copies the part of the displayed text after the full-width colon. Given "订单编号：A123",
            // set in getCheckSalesDetailSuccess, the copied value is "A123".
            case R.id.copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", mOrderNumber.getText().toString().split("：")[1]);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                toast("复制成功");
                break;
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void getCheckSalesDetailSuccess(BaseResponse<CheckSalesDetailModel> modelBaseResponse) {
        CheckSalesDetailModel model = modelBaseResponse.getData();
        // Picks the image source in this order: the bundled logo when the model has no image, the
        // value itself when GlideUtil.isHttp accepts it, or else the value as a path appended to a
        // fixed host.
        if (EmptyUtil.isEmpty(model.getImage())) {
            GlideUtil.load(mContext, Integer.valueOf(R.drawable.logo), mProductPicture);
        } else {
            if (GlideUtil.isHttp(model.getImage())) {
                GlideUtil.load(mContext, model.getImage(), mProductPicture);
            } else {
                GlideUtil.load(mContext, "https://static.example" + model.getImage(), mProductPicture);
            }
        }
        // The inline comment labels types 5 and 6 as red packet orders; their amounts are shown in
        // red packets instead of yuan.
        if(model.getOrderType() == 6 || model.getOrderType() == 5) { // 红包
            int colors = mContext.getResources().getColor(R.color.color_FF561A);
            String mTitleStr = " 红包  " + model.getProductTitle();
            SpannableString mSpannableString = new SpannableString(mTitleStr);
            RadiusBackgroundSpan radiusBackgroundSpan = new RadiusBackgroundSpan(colors, 5, mContext);
            // The span covers characters 0 to 3 of the title, that is the leading space, the
            // two-character tag and one following space, so the tag gets the rounded background.
            mSpannableString.setSpan(radiusBackgroundSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTitle.setText(mSpannableString);
            mTitle.setMovementMethod(LinkMovementMethod.getInstance());
            mMoney.setText(TextUtils.subZeroAndDot(model.getUnitPrice()) + "红包");
            // Red packet orders hide the payment rows, the spec row and the separate deduction
            // section, and show the red packet deduction row instead.
            mWriteOffLayout.setVisibility(View.GONE);
            mRedPacketLayout.setVisibility(View.VISIBLE);
            mPaymentMethod.setVisibility(View.GONE);    // 支付方式
            mPaymentTime.setVisibility(View.GONE);    // 支付时间
            mColors.setVisibility(View.GONE);
            // Double.parseDouble throws NumberFormatException on a non-numeric amount. A value of
            // 0 or below gets no minus sign, and a positive one gets a leading "-".
            double codePrice = Double.parseDouble(model.getOrderAmount()); //红包抵扣金额
            mRedEnvelopeDeductionMoney.setText((codePrice <= 0 ? "" : "-") + TextUtils.subZeroAndDot(model.getOrderAmount())+ "红包");
        } else {
            mWriteOffLayout.setVisibility(View.VISIBLE);
            mColors.setVisibility(View.VISIBLE);
            mRedPacketLayout.setVisibility(View.GONE);
            mTitle.setText(model.getProductTitle());
            mMoney.setText(SpannableStringUtil.getBuilder("¥").append(TextUtils.subZeroAndDot(model.getUnitPrice())).setProportion(1).create());
            // The merchandise total is the paid amount plus the deduction, computed in BigDecimal
            // from the strings to avoid binary rounding. For example, "9.9" plus "0.1" gives
            // "10.0".
            BigDecimal priceDouble = new BigDecimal(model.getPaymentAmount()).add(new BigDecimal(model.getSuperPacketToFee()));
            mTotalMerchandise.setText(SpannableStringUtil.getBuilder("¥").append(TextUtils.subZeroAndDot(priceDouble.toPlainString())).setProportion(1).create());
            double discount = Double.parseDouble(model.getSuperPacketToFee());
            // The deduction row appears only when the deduction is positive.
            if(discount <= 0) {
                superRedEnvelopeDeductionView.setVisibility(View.GONE);
            } else {
                superRedEnvelopeDeductionView.setVisibility(View.VISIBLE);
            }
            mSuperRedEnvelopeDeduction.setText((discount <= 0 ? "" : "-") + SpannableStringUtil.getBuilder("¥").append(TextUtils.subZeroAndDot(model.getSuperPacketToFee())).setProportion(1).create());
            mRealPayment.setText(SpannableStringUtil.getBuilder("¥").append(TextUtils.subZeroAndDot(model.getPaymentAmount())).setProportion(1).create());
        }
        // Set for every order type, even though this view is hidden for red packet orders.
        mColors.setText(EmptyUtil.isEmpty(model.getSkuDescribe()) ? "暂无" : model.getSkuDescribe());
        mCount.setText("X" + model.getQuantity());
        mOrderNumber.setText("订单编号：" + model.getOrderNo());
        // Only pay types 0, 1 and 2 get a label; any other value leaves the view's previous text.
        if (model.getPayType() == 0) {
            mPaymentMethod.setText("支付方式：" + "其他");
        } else if (model.getPayType() == 1) {
            mPaymentMethod.setText("支付方式：" + "支付宝支付");
        } else if (model.getPayType() == 2) {
            mPaymentMethod.setText("支付方式：" + "微信支付");
        }
        // Replaces the "T" that separates date and time in the server's timestamps with a space.
        mCreationTime.setText("创建时间：" + model.getCreateTime().replace("T", " "));
        mPaymentTime.setText("付款时间：" + model.getPayTime().replace("T", " "));
        mWriteOffTime.setText("核销时间：" + model.getDealTime().replace("T", " "));
        mWriteOffUsers.setText("核销用户：" + model.getName());
        remark.setText("备注：" + (EmptyUtil.isEmpty(model.getRemark()) ? "无" : model.getRemark()));
    }

    @Override
    public void getCheckSalesDetailFail(String error) {

    }
}
