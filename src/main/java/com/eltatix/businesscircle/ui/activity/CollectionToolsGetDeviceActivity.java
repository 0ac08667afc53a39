/*
 * Shows whether the merchant meets the condition for receiving a collection device, and lets them
 * continue to the receiving-info form. initData asks the presenter for the conditions. The success
 * callback fills in the current turnover in red bold and the target cash-flow amount formatted
 * into get_device_1, and it enables the get button from the model's canGet flag. On failure the
 * button is disabled and the error is toasted, and an enabled button leads to
 * FillinReceiveDeviceInfoActivity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.CollectionToolsGetDeviceModel;
import com.eltatix.businesscircle.module.contract.CollectionToolsGetDeviceContract;
import com.eltatix.businesscircle.module.presenter.CollectionToolsGetDevicePresenterImple;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

public class CollectionToolsGetDeviceActivity extends BaseMvpActivity<CollectionToolsGetDeviceContract.IPresenter>
        implements CollectionToolsGetDeviceContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.current_account_tv)
    AppCompatTextView currentAccountTv;//当前总流水
    @BindView(R.id.target_prize_tv)
    AppCompatTextView targetPrizeTv;//目标金额
    @BindView(R.id.get_btn)
    AppCompatButton getBtn;
    public static final String EXTRA_MODEL = "extra_model";

    @Override
    protected CollectionToolsGetDeviceContract.IPresenter createPresenter() {
        return new CollectionToolsGetDevicePresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_tools_get_device;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        toolbarTitle.setText(R.string.toolbar_receive_condition);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The get button's enabled state depends on this response; until it arrives, the button
        // keeps the state the layout gives it.
        presenter.getConditionsOfReceip();
    }

    @OnClick({R.id.toolbarBack, R.id.get_btn})
    public void onViewClicked(View view) {
        // Ignores repeat taps that SingleClickUtil flags as too fast.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.get_btn:
                JumpUtil.goActivity(this, FillinReceiveDeviceInfoActivity.class);
                break;
        }
    }

    @Override
    public void getConditionsOfReceipSuccess(CollectionToolsGetDeviceModel model) {
        // Builds the "current total turnover:" label followed by the turnover formatted with
        // DecimalFormatUtil, styled red and bold through the builder.
        currentAccountTv.setText(SpannableStringUtils
                .getBuilder("当前总流水:")
                .append(DecimalFormatUtil.format(model.getTurnover()))
                .setForegroundColor(Color.RED)
                .setBold()
                .create());
        // The withdrawal cash-flow threshold is formatted with DecimalFormatUtil and put into the
        // get_device_1 string resource through String.format.
        targetPrizeTv.setText(String.format(getString(R.string.get_device_1), DecimalFormatUtil.format(model.getWithdrawEquipmentCashFlow())));
        // The model's canGet flag alone decides eligibility; this screen does not compare turnover
        // against the target itself.
        getBtn.setEnabled(model.isCanGet());
    }

    @Override
    public void getConditionsOfReceipFail(String error) {
        // On failure the button is disabled, so the user cannot go on while the conditions are
        // unknown.
        getBtn.setEnabled(false);
        toastError(error);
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
