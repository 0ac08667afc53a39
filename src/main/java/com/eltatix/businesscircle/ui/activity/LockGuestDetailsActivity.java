/*
 * Shows the details of one lock-guest profit record. initData reads a type and an id from the
 * launching Intent and passes them to the presenter. The presenter calls
 * obtainFlowProfitDetailsSuccess with a LockGuestDetailsModel, and that method fills the text
 * views. showLoading and hideLoading show and dismiss the base-class dialog while the request
 * runs.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.LockGuestDetailsModel;
import com.eltatix.businesscircle.module.contract.LockGuestDetailsContract;
import com.eltatix.businesscircle.module.presenter.LockGuestDetailsPresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

public class LockGuestDetailsActivity extends BaseMvpActivity<LockGuestDetailsContract.IPresenter> implements LockGuestDetailsContract.IView{

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.profit_name_tv)
    AppCompatTextView profitNameTv;
    @BindView(R.id.profit_amount_tv)
    AppCompatTextView profitAmountTv;
    @BindView(R.id.source_tv)
    AppCompatTextView sourceTv;
    @BindView(R.id.consume_amount_tv)
    AppCompatTextView consumeAmountTv;
    @BindView(R.id.profit_rate_tv)
    AppCompatTextView profitRateTv;
    @BindView(R.id.arraval_time_tv)
    AppCompatTextView arravalTimeTv;
    @BindView(R.id.transaction_num_tv)
    AppCompatTextView transactionNumTv;

    /**
     * Intent extra keys that callers use when starting this screen; both are read as ints.
     */
    public static final String EXTRA_PROFIT_TYPE = "EXTRA_PROFIT_TYPE";
    public static final String EXTRA_PROFIT_ID = "EXTRA_PROFIT_ID";
    int mType;
    int mId;

    @Override
    protected LockGuestDetailsContract.IPresenter createPresenter() {
        return new LockGuestDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_bill_details_lock_guest);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, and that 0 is passed to the presenter unchanged.
        mType = getIntent().getIntExtra(EXTRA_PROFIT_TYPE, 0);
        mId = getIntent().getIntExtra(EXTRA_PROFIT_ID, 0);
        // The title label is fixed text; only the other fields come from the loaded record.
        profitNameTv.setText("锁客收益");
        presenter.obtainFlowProfitDetails(mType, mId);
    }

    @OnClick(R.id.toolbarBack)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void obtainFlowProfitDetailsSuccess(LockGuestDetailsModel data) {
        // The profit uses the pattern "0.0000", which asks for four decimals (1.5 gives
        // "¥1.5000"), and is drawn at 1.5 times the size of the "¥" prefix.
        profitAmountTv.setText(SpannableStringUtils.getBuilder("¥")
                .append(DecimalFormatUtil.format("0.0000", data.getProfit())).setProportion(1.5f)
                .create());

        sourceTv.setText(data.getName());
        consumeAmountTv.setText(String.format("¥ %s", DecimalFormatUtil.format(data.getAmount())));

        // The rate is multiplied by 100.0 and printed as a double with %s, so 0.25 shows as
        // "25.0%".
        profitRateTv.setText(String.format("%s%s", data.getRate()*100.0, "%"));
        arravalTimeTv.setText(data.getTime());
        transactionNumTv.setText(data.getOrderNo());
    }

    @Override
    public void obtainFlowProfitDetailsFail(String msg) {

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
    protected int getLayoutId() {
        return R.layout.activity_lock_guest_details;
    }

}
