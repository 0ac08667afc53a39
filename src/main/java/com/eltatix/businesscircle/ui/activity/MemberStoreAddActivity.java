/*
 * Form for creating a stored-value rule from a recharge amount and a gift amount. On submit, both
 * fields must be non-empty and parse as doubles, and then they go to presenter.addActivity in a
 * map marked long-term with blank start and end times. Success reports RESULT_OK and closes the
 * screen; failure shows the presenter's message.
 */
package com.eltatix.businesscircle.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.MemberDetailsContract;
import com.eltatix.businesscircle.module.presenter.MemberDetailsPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.widget.ClearEditText;

import java.util.HashMap;

public class MemberStoreAddActivity extends BaseMvpActivity<MemberDetailsContract.IPresenter> implements MemberDetailsContract.IView {


    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.limit_et)
    ClearEditText limitEt;
    @BindView(R.id.amountOfGift)
    ClearEditText amountOfGift;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;

    @Override
    protected MemberDetailsContract.IPresenter createPresenter() {
        return new MemberDetailsPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_store_add;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // The status bar is tinted white with alpha 0.
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("新建储值");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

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
    public void addActivitySuccess(String message) {
        // The presenter's message is ignored in favour of a fixed success toast.
        toast("添加成功");
        // RESULT_OK is set before finish so a caller that started this screen for a result sees
        // it.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn})
    public void onViewClicked(View view) {
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                // Input is trimmed before the empty check, so a field holding only spaces counts
                // as empty.
                if (TextUtils.isEmpty(limitEt.getText().toString().trim())) {
                    toast("请输入充值金额");
                    return;
                }
                if (TextUtils.isEmpty(amountOfGift.getText().toString().trim())) {
                    toast("请输入赠送金额");
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                // Both parses share one try block, so a bad gift value discards the whole map even
                // after the recharge amount parsed; for example, "100" and "abc" show the error
                // toast and send nothing.
                try {
                    map.put("rechargeAmount", Double.parseDouble(limitEt.getText().toString().trim()));
                    map.put("presentAmount", Double.parseDouble(amountOfGift.getText().toString().trim()));
                } catch (NumberFormatException e) {
                    toast("请输入正确的金额");
                    return;
                }
                // These three entries are fixed: every rule made here is long-term with empty
                // begin and end times.
                map.put("isLongTerm", true);
                map.put("beginTime", "");
                map.put("endTime", "");
                presenter.addActivity(map);

                break;
            default:
                break;
        }
    }

    @Override
    public void addActivityFail(String message) {
        // Failures use toastError rather than the plain toast used for validation messages.
        toastError(message);
    }
}
