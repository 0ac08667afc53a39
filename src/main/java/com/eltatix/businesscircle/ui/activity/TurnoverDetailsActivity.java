/*
 * Shows the details of one earnings order. initData reads the order number from the launch intent
 * and asks the presenter for it. turnoverDetailsSuccess then fills in the amounts, rate, payment
 * method, time, order and settlement numbers, the refund block, the product list and the total. If
 * the extras or the order number are missing, no request is made and the views keep their layout
 * contents. Pressing back can relaunch WelcomeActivity when this is the last tracked activity and
 * the offline-return flag is set.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.TurnoverDetail;
import com.eltatix.businesscircle.module.contract.TurnoverDetailsContract;
import com.eltatix.businesscircle.module.presenter.TurnoverDetailsPresenterImple;
import com.eltatix.businesscircle.ui.adapter.TurnoverdetailAdapter;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 收益详情
 */
public class TurnoverDetailsActivity extends BaseMvpActivity<TurnoverDetailsContract.IPresenter> implements TurnoverDetailsContract.IView {

    /**
     * onBackPressed relaunches WelcomeActivity only when this is true.
     */
    private boolean whetherToReturnOffline = false;

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.transaction_amount_tv)
    AppCompatTextView transactionAmountTv;
    @BindView(R.id.total)
    AppCompatTextView total;
    @BindView(R.id.tv_order)
    AppCompatTextView tv_order;

    @BindView(R.id.lin_refund)
    LinearLayout lin_refund;
    @BindView(R.id.serial_number)
    AppCompatTextView serial_number;
    @BindView(R.id.tv_pay)
    AppCompatTextView tv_pay;
    @BindView(R.id.initiationAmount)
    AppCompatTextView initiationAmount;
    @BindView(R.id.tv_refund_money)
    AppCompatTextView tv_refund_money;
    @BindView(R.id.tv_time)
    AppCompatTextView tv_time;
    @BindView(R.id.tv_rate)
    AppCompatTextView tv_rate;


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced by a new adapter each time details arrive.
     */
    private TurnoverdetailAdapter adapter;
    /**
     * Order number from the intent; stays null when the activity starts without extras.
     */
    private String mOrderNo = null;

    private List<TurnoverDetail.ProductList> modelList = new ArrayList<>();

    /**
     * Intent extra key under which callers must pass the order number.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";


    @Override
    protected TurnoverDetailsContract.IPresenter createPresenter() {
        return new TurnoverDetailsPresenterImple();
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText("详情");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Two guards stop the request: no extras at all, or a missing or empty order number.
        if (getIntent().getExtras() == null) return;
        mOrderNo = getIntent().getStringExtra(EXTRA_ORDER_ID);
        if (TextUtils.isEmpty(mOrderNo)) return;
        presenter.getTurnoverDetails(mOrderNo);
    }


    @OnClick({R.id.toolbarBack})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_turnover_details;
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
        super.onBackPressed();
        // Runs after the default back handling. If the flag is set and at most one activity is
        // tracked, WelcomeActivity is launched so that leaving this screen still opens a page.
        if (whetherToReturnOffline && ActivityCollector.getActivitiesCount().size() <= 1) {
            JumpUtil.goActivity(this, WelcomeActivity.class);
        }
        finish();
    }

    @Override
    public void turnoverDetailsSuccess(TurnoverDetail turnoverDetail) {

        // Each amount is turned into text with String.valueOf and then passed through
        // DateUtil.removeZeros before it is shown.
        transactionAmountTv.setText(DateUtil.removeZeros(String.valueOf(turnoverDetail.getAmount())));
        initiationAmount.setText(DateUtil.removeZeros(String.valueOf(turnoverDetail.getPaymentAmount())));
        // The rate is shown with a percent sign appended; a rate of 0.6 displays as "0.6%".
        tv_rate.setText(turnoverDetail.getRate() + "%");
        // Pay type codes 0, 1 and 2 map to labels. Any other code is stored value.
        if (turnoverDetail.getPayType() == 0) {
            tv_pay.setText("其他");
        } else if (turnoverDetail.getPayType() == 1) {
            tv_pay.setText("支付宝");
        } else if (turnoverDetail.getPayType() == 2) {
            tv_pay.setText("微信");
        } else {
            tv_pay.setText("储值金");
        }
        tv_time.setText(turnoverDetail.getRoyaltyTime());
        tv_order.setText(turnoverDetail.getOrderNo());
        serial_number.setText(turnoverDetail.getSettleNo());
        // The refund row and refunded amount appear only for refund orders; otherwise the row is
        // GONE and takes no space.
        if (turnoverDetail.isRefundOrder()) {
            lin_refund.setVisibility(View.VISIBLE);
            tv_refund_money.setText(DateUtil.removeZeros(String.valueOf(turnoverDetail.getRefundedAmount())));
        } else {
            lin_refund.setVisibility(View.GONE);
        }

        // The layout manager and adapter are set on every success, so a repeat response replaces
        // the product list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TurnoverdetailAdapter(turnoverDetail.getProductList());
        mRecyclerView.setAdapter(adapter);
        // The total shows the payment amount with a yen sign. Only a positive express fee adds the
        // "(含运费￥fee)" suffix, and that fee is printed raw, without removeZeros; with a fee of 0
        // nothing is appended.
        total.setText("￥" + DateUtil.removeZeros(String.valueOf(turnoverDetail.getPaymentAmount())) + (turnoverDetail.getExpressFeePay() > 0 ? ("(含运费￥" + turnoverDetail.getExpressFeePay() + ")") : ""));


    }

    @Override
    public void turnoverDetailsFail(String msg) {
        // Failure shows a toast only; views keep whatever they showed before.
        toast(msg);
    }
}
