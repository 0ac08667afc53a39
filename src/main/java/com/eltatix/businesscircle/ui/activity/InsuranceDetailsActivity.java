/*
 * Shows one insurance policy's details. It requests them from the presenter on start and fills the
 * text views when obtainInsuranceInfoSuccess arrives. The policy-document link is stored in
 * mEpolicyUrl by that callback. Tapping content_tv opens it in the common web screen. The
 * toolbar's right text and the clickable span only show toasts.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.InsuranceDetailsModel;
import com.eltatix.businesscircle.module.contract.InsuranceDetailsContract;
import com.eltatix.businesscircle.module.presenter.InsuranceDetailsPresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

/**
 * 保险详情界面
 */
public class InsuranceDetailsActivity extends BaseMvpActivity<InsuranceDetailsContract.IPresenter>
        implements InsuranceDetailsContract.IView {

    @BindView(R.id.toolbarRightTv)
    AppCompatTextView toolbarRightTv;
    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.number_tv)
    AppCompatTextView numberTv;
    @BindView(R.id.insurance_company_tv)
    AppCompatTextView insuranceCompanyTv;
    @BindView(R.id.quota_tv)
    AppCompatTextView quotaTv;
    @BindView(R.id.start_time_tv)
    AppCompatTextView startTimeTv;
    @BindView(R.id.end_time_tv)
    AppCompatTextView endTimeTv;
    @BindView(R.id.count_tv)
    AppCompatTextView countTv;
    @BindView(R.id.content_tv)
    AppCompatTextView contentTv;
    /**
     * Set only in obtainInsuranceInfoSuccess. A content_tv tap before then, or after a failed
     * load, passes null to goCommonWebActivity.
     */
    String mEpolicyUrl;

    /**
     * Applied to the appended part of contentTv's text. updateDrawState gives it the same color as
     * setForegroundColor and removes the usual link underline.
     */
    private ClickableSpan clickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            toast("保单");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#FF5978be"));
            ds.setUnderlineText(false);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_insurance_details;
    }

    @Override
    protected InsuranceDetailsContract.IPresenter createPresenter() {
        return new InsuranceDetailsPresenterImple();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_insurance_details);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter reports back through obtainInsuranceInfoSuccess or
        // obtainInsuranceInfoFail; nothing is filled in before that.
        presenter.obtainInsuranceDetails();
    }

    @OnClick({R.id.toolbarBack, R.id.toolbarRightTv, R.id.content_tv})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.toolbarRightTv:
                toast("申请理赔");
                break;
            case R.id.content_tv:
                // This handler belongs to the whole content_tv view, separate from the
                // ClickableSpan inside its text.
                JumpUtil.goCommonWebActivity(this, "保单内容", mEpolicyUrl);
                break;
        }
    }

    @Override
    public void obtainInsuranceInfoSuccess(InsuranceDetailsModel model) {
        // Format resources get runtime values from the model. The insurer line uses a fixed
        // literal rather than a model field.
        numberTv.setText(String.format(getString(R.string.insurance_details_2), model.getOrderCode()));
        insuranceCompanyTv.setText(String.format(getString(R.string.insurance_details_3), "江苏支付宝"));
        // The amount goes through DecimalFormatUtil instead of being shown raw.
        quotaTv.setText(DecimalFormatUtil.format(model.getAmount()));
        startTimeTv.setText(model.getStartDate());
        endTimeTv.setText(model.getEndData());
        // The count text is fixed and does not come from the model.
        countTv.setText(String.format("无限次"));
        mEpolicyUrl = model.getEpolicyUrl();
        // Builds "查看" followed by "《保险条例》". The color and click span are applied through the
        // builder after the second part is appended.
        contentTv.setText(SpannableStringUtils.getBuilder("查看")
                .append("《保险条例》")
                .setForegroundColor(Color.parseColor("#FF5978be"))
                .setClickSpan(clickableSpan)
                .create());
    }

    @Override
    public void obtainInsuranceInfoFail(String errorMsg) {

    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }
}
