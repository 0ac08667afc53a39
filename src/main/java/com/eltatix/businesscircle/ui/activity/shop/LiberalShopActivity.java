/*
 * Screen for opening a shop, either for free or after paying a security deposit. initToolbar reads
 * the deposit amount and a fee rate from the launching Intent, then shows the pay panel when the
 * amount is positive and the free panel otherwise. initData formats that same amount, so it relies
 * on initToolbar having set money first. A click on the free button needs the first toggle checked
 * and asks the presenter for payType 1. The presenter answers through getPaySuccess, which opens
 * UnderReviewActivity, or getPayFail, which shows a toast. A click on the pay button needs the
 * second toggle checked and passes the amount on to VerifyPayActivity.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.hjq.toast.ToastUtils;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.base.BaseMvpActivity;
import com.eltatix.businesscircle.model.AlipayAndWechatParamsModel;
import com.eltatix.businesscircle.module.contract.LiberalShopContract;
import com.eltatix.businesscircle.module.presenter.LiberalShopPresenterImple;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.JumpUtil;
import com.eltatix.businesscircle.util.SingleClickUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;

import java.util.HashMap;

/**
 * 开通店铺页面
 */
public class LiberalShopActivity extends BaseMvpActivity<LiberalShopContract.IPresenter>
    implements LiberalShopContract.IView {

  /**
   * The same key reads the amount from the incoming Intent and passes it to VerifyPayActivity.
   */
  public static final String SECURITY_MONEY = "SecurityMoney";
  @BindView(R.id.toolbar)
  Toolbar appbar;
  @BindView(R.id.toolbarTitle)
  AppCompatTextView toolbarTitle;
  @BindView(R.id.toolbarRightTv)
  AppCompatTextView toolbarRightTv;
  @BindView(R.id.tv_money)
  AppCompatTextView tv_money;
  @BindView(R.id.btn_pay)
  MaterialButton btn_pay;
  @BindView(R.id.btn_liberal)
  MaterialButton btn_liberal;
  @BindView(R.id.lin_pay)
  LinearLayout lin_pay;
  @BindView(R.id.rel_free)
  RelativeLayout rel_free;
  @BindView(R.id.login_toggle)
  ToggleButton login_toggle;
  @BindView(R.id.login_toggle2)
  ToggleButton login_toggle2;
  @BindView(R.id.payAgreementTv)
  TextView payAgreementTv;
  @BindView(R.id.payAgreementTv2)
  TextView payAgreementTv2;
  @BindView(R.id.payAgreementTv3)
  TextView payAgreementTv3;

  @BindView(R.id.tv_tips)
  AppCompatTextView tv_tips;
  /**
   * Stays 0 when the extra is absent; it picks the visible panel and is the amount displayed and
   * forwarded.
   */
  private double money;
  /**
   * Null when the launching Intent has no "rate" extra.
   */
  private String rate;

  @Override
  protected LiberalShopContract.IPresenter createPresenter() {
    return new LiberalShopPresenterImple();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_liberalshop;
  }

  @Override
  protected boolean isRegisterWxApi() {
    return true;
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    toolbarTitle.setText("开通店铺");
    toolbarRightTv.setVisibility(View.GONE);
    // The default of 0 sends a launch without the extra to the free panel. For example, 500.0
    // shows lin_pay, while 0 or any negative value shows rel_free.
    money = getIntent().getDoubleExtra(SECURITY_MONEY, 0);
    rate = getIntent().getStringExtra("rate");
    if (money > 0) {
      lin_pay.setVisibility(View.VISIBLE);
      rel_free.setVisibility(View.GONE);
    } else {
      lin_pay.setVisibility(View.GONE);
      rel_free.setVisibility(View.VISIBLE);
    }

    // When rate is null or empty, tv_tips keeps the text it already has.
    if (!TextUtils.isEmpty(rate)) {
      tv_tips.setText("根据行业属性，店铺结算费率" + rate);
    }
  }


  @Override
  protected void initData(Bundle savedInstanceState) {
    // The eight-digit colour has alpha 00, so the toolbar is fully transparent.
    appbar.setBackgroundColor(Color.parseColor("#00000000"));
    // The amount is built from "¥ ", then DateUtil.optimizeData applied to String.valueOf(money)
    // in bold at 1.2 scale, then "元" at 0.7 scale. For example, 500.0 goes in as the string
    // "500.0".
    tv_money.setText(SpannableStringUtil.getBuilder("¥ ").append(DateUtil.optimizeData(String.valueOf(money)))
        .setProportion(1.2f).setBold()
        .append("元").setProportion(0.7f).create());
  }

  @OnClick({R.id.payAgreementTv, R.id.toolbarBack, R.id.btn_liberal, R.id.btn_pay, R.id.payAgreementTv2,
      R.id.payAgreementTv3})

  public void onViewClicked(View view) {
    // Fast repeat clicks on the same view stop here, before any agreement check or request.
    if (SingleClickUtil.isFastClick(view)) {
      return;
    }
    switch (view.getId()) {
      case R.id.btn_liberal:
        // The free path is allowed only when login_toggle is checked; otherwise a toast is shown
        // and nothing is sent.
        if (!login_toggle.isChecked()) {
          ToastUtils.show("请先阅读并同意《示例平台店铺协议》");
          return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The request map carries only payType, set to 1.
        map.put("payType", 1);
        presenter.getPay(map);
        break;
      case R.id.payAgreementTv:
        // payAgreementTv and payAgreementTv2 open the same page with the same title.
        JumpUtil.goCommonWebActivity(this, "示例平台店铺协议", "https://agreement.example/agreementOther?id=12");
        break;
      case R.id.payAgreementTv2:
        JumpUtil.goCommonWebActivity(this, "示例平台店铺协议", "https://agreement.example/agreementOther?id=12");
        break;
      case R.id.payAgreementTv3:
        JumpUtil.goCommonWebActivity(this, "保证金协议", "https://agreement.example/agreementOther?id=11");
        break;
      case R.id.btn_pay:
        // The paid path checks login_toggle2 instead, and shows the same message as the free path.
        if (!login_toggle2.isChecked()) {
          ToastUtils.show("请先阅读并同意《示例平台店铺协议》");
          return;
        }
        Intent intent = new Intent(this, VerifyPayActivity.class);
        // No payment request is made here; VerifyPayActivity receives the amount under
        // SECURITY_MONEY.
        intent.putExtra(SECURITY_MONEY, money);
        startActivity(intent);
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
    // Loading maps onto the base activity's dialog, and hideLoading dismisses it.
    showDialog();
  }

  @Override
  public void hideLoading() {
    dismissDialog();
  }


  @Override
  public void getPaySuccess(AlipayAndWechatParamsModel model) {

    // The free path ends here by opening UnderReviewActivity.
    JumpUtil.goActivity(this,UnderReviewActivity.class);
  }

  @Override
  public void getPayFail(String msg) {
    // The failure text is shown unchanged.
    toast(msg);
  }
}
