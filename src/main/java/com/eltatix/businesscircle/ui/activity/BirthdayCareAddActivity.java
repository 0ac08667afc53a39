/*
 * Collects a single amount for a birthday-care entry and submits it through the presenter after
 * the user confirms a dialog. It reuses the holiday-gift add layout and hides the parts this
 * screen does not use. A submit runs in order: the fast-click guard, the empty check in noEmpty,
 * parsing with Double.valueOf, the confirmation dialog, then presenter.submitBirthdayCare. On
 * success it sets RESULT_OK and finishes, which makes the list screen reload.
 */
package com.eltatix.businesscircle.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.BirthdayCareAddContract;
import com.eltatix.businesscircle.module.presenter.BirthdayCareAddPresenterImple;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.StatusBarUtil;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

/**
 * 生日关怀
 */
public class BirthdayCareAddActivity extends BaseMvpActivity<BirthdayCareAddContract.IPresenter>
        implements BirthdayCareAddContract.IView {

    @BindView(R.id.toolbarTitle)
    AppCompatTextView toolbarTitle;
    @BindView(R.id.toolbarRightImg)
    AppCompatImageView toolbarRightImg;
    @BindView(R.id.submit_btn)
    MaterialButton submitBtn;
    @BindView(R.id.title_et)
    ClearEditText titleEt;
    @BindView(R.id.min_ed)
    EditText minEd;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected BirthdayCareAddContract.IPresenter createPresenter() {
        return new BirthdayCareAddPresenterImple();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_holiday_gift_add;
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        toolbarTitle.setText("添加生日关怀");
        toolbarRightImg.setVisibility(View.VISIBLE);
        toolbarRightImg.setImageResource(R.drawable.ic_que);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The shared layout's title field and its tv1, tv2 and ll views are hidden, leaving minEd
        // as the input read on submit.
        tv1.setVisibility(View.GONE);
        tv2.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        titleEt.setVisibility(View.GONE);
    }

    @OnClick({R.id.toolbarBack, R.id.submit_btn, R.id.toolbarRightImg})
    public void onViewClicked(View view) {
        // A click that SingleClickUtil.isFastClick flags is dropped before the switch, in addition
        // to the debouncing in the binding's listeners.
        if (SingleClickUtil.isFastClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.toolbarBack:
                finish();
                break;
            case R.id.submit_btn:
                if (noEmpty()) {
                    // noEmpty rejects empty text and the parse catches the rest: "12.5" gives 12.5
                    // for the dialog, while "." throws NumberFormatException and shows the same
                    // amount prompt.
                    try {
                        subDialog(Double.valueOf(minEd.getText().toString()));
                    } catch (NumberFormatException e) {
                        toast("请设置金额!");
                    }
                }
                break;
        }
    }

    /**
     * money is final so the dialog's confirm callback can submit the value parsed at click time;
     * cancelling submits nothing.
     */
    private void subDialog(final double money) {
        new MessageDialog.Builder(this)
                .setTitle(R.string.alert_dialog_title_5)
                .setMessage(R.string.alert_dialog_message_18)
                .setConfirm(R.string.alert_dialog_confirm_3)
                .setCancel(R.string.alert_dialog_cancel_1)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenter.submitBirthdayCare(money);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dismissDialog();
    }

    private boolean noEmpty() {
        // Only emptiness is checked here; whether the text is a number is left to the parse in
        // onViewClicked.
        if (TextUtils.isEmpty(minEd.getText().toString())) {
            toast("请设置金额!");
            return false;
        }
        return true;
    }

    @Override
    public void submitBirthdayCareSuccess(String msg) {
        toast("添加成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void submitBirthdayCareFail(String msg) {
        toastError(msg);
    }
}
