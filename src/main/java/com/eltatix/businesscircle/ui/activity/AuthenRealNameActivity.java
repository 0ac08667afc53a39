/*
 * Shows a real-name identity form with two inputs: a name and an ID card number. A confirm tap
 * runs noEmpty, which reads both fields into sName and sIdCardNum and validates them. Only when
 * both pass does a message dialog appear, and its confirm button passes the stored values to the
 * presenter. The presenter then calls back submitAuthenInfoSuccess, which toasts and closes the
 * screen, or submitAuthenInfoFail. showLoading and hideLoading map to the base class's dialog.
 */
package com.eltatix.businesscircle.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseDialog;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.module.contract.AuthenRealNameContract;
import com.eltatix.businesscircle.module.presenter.AuthenRealNamePresenterImple;
import com.eltatix.businesscircle.util.RegexUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.widget.dialog.MessageDialog;

/** 身份认证--实名认证 */
public class AuthenRealNameActivity extends BaseMvpActivity<AuthenRealNameContract.IPresenter>
    implements AuthenRealNameContract.IView {
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.real_name_et)
  AppCompatEditText realNameEt;
  @BindView(R.id.idcard_bumber_et)
  AppCompatEditText idcardBumberEt;
  /**
   * Filled by noEmpty on each confirm tap and read later in the dialog's onConfirm, so any edits
   * made while the dialog is open are not sent.
   */
  private String sName;
  private String sIdCardNum;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_authen_real_name;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    toolbarTitle.setText(R.string.toolbarauthen_name);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {}

  @Override
  protected AuthenRealNameContract.IPresenter createPresenter() {
    return new AuthenRealNamePresenterImple();
  }

  @OnClick({R.id.toolbarBack, R.id.confirm_btn})
  public void onViewClicked(View view) {
    // A repeat click on the same view that SingleClickUtil reports as too fast is dropped.
    if (SingleClickUtil.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.toolbarBack:
        finish();
        break;
      case R.id.confirm_btn:
        // On invalid input noEmpty has already shown the reason, so no dialog appears.
        if (noEmpty()) {
          warningDialog();
        }
        break;
    }
  }

  private void warningDialog() {
    new MessageDialog.Builder(this)
        .setTitle(R.string.alert_dialog_title_2)
        .setMessage(R.string.alert_dialog_message_6)
        .setConfirm(R.string.alert_dialog_confirm_3)
        .setCancel(R.string.alert_dialog_cancel_1)
        .setListener(
            new MessageDialog.OnListener() {
              @Override
              public void onConfirm(BaseDialog dialog) {
                // Submits the name and ID number captured when the confirm button was tapped.
                presenter.submitAuthenInfo(sName, sIdCardNum);
              }

              @Override
              public void onCancel(BaseDialog dialog) {}
            })
        .show();
  }

  @Override
  public void submitAuthenInfoSuccess(String msg) {
    toast(msg);
    finish();
  }

  @Override
  public void submitAuthenInfoFail(String msg) {}

  @Override
  public void showLoading() {
    showDialog();
  }

  @Override
  public void hideLoading() {
    dismissDialog();
  }

  /**
   * Checks run in order: empty name, empty ID, then ID format via RegexUtil.isIDCard. The first
   * failing check toasts and returns false. For example, name "A" with an empty ID fails the
   * second check. Text is not trimmed, so input made only of spaces is not treated as empty.
   */
  private boolean noEmpty() {
    // 真实姓名
    sName = realNameEt.getText().toString();
    // 身份证号
    sIdCardNum = idcardBumberEt.getText().toString();
    if (TextUtils.isEmpty(sName)) {
      toast("请输入您的真实姓名");
      return false;
    }
    if (TextUtils.isEmpty(sIdCardNum)) {
      toast("请输入您的身份证号");
      return false;
    } else if (!RegexUtil.isIDCard(sIdCardNum)) {
      toast("您输入的证件号有误,请检查");
      return false;
    }
    return true;
  }
}
