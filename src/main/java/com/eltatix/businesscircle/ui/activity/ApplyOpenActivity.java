/*
 * Shows the apply-to-open screen with a contact entry. On start it asks the presenter for the
 * contact; getContactusSuccess stores the returned string in phone and shows it. Tapping the
 * contact dials that string once it is known and otherwise asks for it again; a failure leaves
 * phone null, so a later tap retries.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.SupplierCooperationContract;
import com.eltatix.businesscircle.module.presenter.SupplierCooperationPresenterImple;
import com.eltatix.businesscircle.util.SharedUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;

/**
 * Description: 申请开通
 */
public class ApplyOpenActivity extends BaseMvpActivity<SupplierCooperationContract.IPresenter> implements SupplierCooperationContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.contact)
    TextView contact;
    /**
     * This is null until getContactusSuccess runs. A tap on contact before then fetches the
     * contact again instead of dialing.
     */
    private String phone;

    @Override
    protected SupplierCooperationContract.IPresenter createPresenter() {
        return new SupplierCooperationPresenterImple();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        toolbarTitle.setText("申请开通");
        // Fired once on start; a failed request can be retried only by tapping the contact.
        presenter.getContactus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_open;
    }

    @OnClick({R.id.contact, R.id.toolbarBack})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) return;
        switch (view.getId()) {
            case R.id.contact: //立即联系
                // No contact has arrived yet, so the tap requests it again instead of dialing.
                if (phone == null) {
                    presenter.getContactus();
                    break;
                }
                // Dials the received string as the phone number.
                SharedUtil.callPhone(this, phone);
                break;
            case R.id.toolbarBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getContactusSuccess(String data) { //获取“联系我们”的内容
        // The same string serves as the visible text and as the number that is dialed.
        this.phone = data;
        contact.setText(data);
    }

    @Override
    public void getContactusFail(String err) {
    }
}
