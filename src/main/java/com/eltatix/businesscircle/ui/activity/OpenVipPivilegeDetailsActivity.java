/*
 * Shows the details of one credit business tier, passed in through the intent, and lets the user
 * submit it through the presenter. initData reads the parcelable model under EXTRA_MODEL and fills
 * in the level text, three privilege amounts, the price on the submit button and the time limit. A
 * submit click sends the model's order id to the presenter's returnCapital, and the result comes
 * back through returnCapitalSuccess or returnCapitalFail. showLoading and hideLoading map the
 * view's loading state onto the base activity's dialog.
 */
package com.eltatix.businesscircle.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.OpenCreditBusinessModel;
import com.eltatix.businesscircle.module.contract.OpenVipPivilegeDetailsContract;
import com.eltatix.businesscircle.module.presenter.OpenVipPivilegeDetailsPresenterImple;
import com.eltatix.businesscircle.ui.MainActivity;
import com.eltatix.businesscircle.util.ActivityCollector;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;

public class OpenVipPivilegeDetailsActivity extends BaseMvpActivity<OpenVipPivilegeDetailsContract.IPresenter> implements OpenVipPivilegeDetailsContract.IView {
    @BindView(R.id.level_tip_tv)
    AppCompatTextView levelTipTv;
    @BindView(R.id.privilege_1_tv)
    AppCompatTextView privilege1Tv;
    @BindView(R.id.privilege_2_tv)
    AppCompatTextView privilege2Tv;
    @BindView(R.id.privilege_3_tv)
    AppCompatTextView privilege3Tv;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    @BindView(R.id.time_limit_tv)
    AppCompatTextView timeLimitTv;
    @BindView(R.id.insurance_tv)
    TextView insuranceTv;
    /**
     * Null until initData runs, and it stays null when the intent carries no model; the submit
     * handler checks for that.
     */
    OpenCreditBusinessModel creditBusinessModel;

    /**
     * Intent extra key under which callers must put the OpenCreditBusinessModel parcelable.
     */
    public static final String EXTRA_MODEL = "extra_model";

    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void setStatusBarColor() {
        // Asks for a status bar with alpha 0 over the layout and passes no view to it.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip_privilege_details;
    }

    @Override
    protected OpenVipPivilegeDetailsContract.IPresenter createPresenter() {
        return new OpenVipPivilegeDetailsPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        creditBusinessModel = intent.getParcelableExtra(EXTRA_MODEL);
        // Without a model every view keeps its layout text, and a later submit click does nothing.
        if (creditBusinessModel == null) {
            return;
        }

        levelTipTv.setText(String.format(getString(R.string.credit_business_details_1), creditBusinessModel.getName()));

        // Each amount goes through DecimalFormatUtil before the unit suffix is added, so the
        // number of decimals is decided there, not here.
        privilege1Tv.setText(String.format("%s元", DecimalFormatUtil.format(creditBusinessModel.getGetAdRate())));
        privilege2Tv.setText(String.format("%s万元", DecimalFormatUtil.format(creditBusinessModel.getZeroRateMoney())));
        privilege3Tv.setText(String.format("%s元", DecimalFormatUtil.format(creditBusinessModel.getTotalAdEarnings())));

        submitBtn.setText(String.format(getString(R.string.credit_business_details_7), DecimalFormatUtil.format(creditBusinessModel.getPayMoney())));

        // The format resource takes two arguments in this order: the purchase time, then the
        // validity.
        timeLimitTv.setText(String.format(getString(R.string.credit_business_details_8), creditBusinessModel.getBuyTime(), creditBusinessModel.getValidity()));

        insuranceTv.setText("账户安全由易安保险承担");
    }

    @Override
    public void showLoading() {
        this.showDialog();
    }

    @Override
    public void hideLoading() {
        this.dismissDialog();
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn, R.id.insurance_tv})
    public void onViewClicked(View view) {
        // This check runs on top of the binding's debouncing listener, so either one can drop a
        // click.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;

            case R.id.submit_btn:
                if (creditBusinessModel == null) {
                    return;
                }
                // Only the order id is sent; the rest of the model is used for display.
                presenter.returnCapital(creditBusinessModel.getOrderId());
                break;
        }
    }

    @Override
    public void returnCapitalSuccess(String msg) {
        // On success the message is shown, MainActivity.class is passed to
        // ActivityCollector.removeAll, and this screen finishes.
        toast(msg);
        ActivityCollector.removeAll(MainActivity.class);
        finish();
    }

    @Override
    public void returnCapitalFail(String msg) {

    }
}
