/*
 * Binds the views of the pay screen into an OpenPayActivity and wires its pay button and toolbar
 * back arrow to the activity's onViewClicked. The constructor looks up each view by id under a
 * source view, assigns the typed fields, and keeps the two clicked views so that unbind can detach
 * their listeners. unbind may run only once after construction, and it nulls every bound field and
 * click view.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class OpenPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; a null value marks the binding as already
   * cleared.
   */
  private OpenPayActivity target;

  private View payBtnView;

  private View toolbarBackView;

  @UiThread
  public OpenPayActivity_ViewBinding(OpenPayActivity target) {
    // Searches from the window's decor view, so every bound id must exist somewhere in the
    // activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenPayActivity_ViewBinding(final OpenPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has another class, so a layout change that drops or retypes a view fails here at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.vipNameTv = Utils.findRequiredViewAsType(source, R.id.vip_name_tv, "field 'vipNameTv'", AppCompatTextView.class);
    target.vipMoneyTv = Utils.findRequiredViewAsType(source, R.id.vip_money_tv, "field 'vipMoneyTv'", AppCompatTextView.class);
    target.wechatCb = Utils.findRequiredViewAsType(source, R.id.wechat_cb, "field 'wechatCb'", AppCompatRadioButton.class);
    target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", AppCompatRadioButton.class);
    target.recommenderTv = Utils.findRequiredViewAsType(source, R.id.recommender_tv, "field 'recommenderTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", MaterialButton.class);
    payBtnView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the view to
    // onViewClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenPayActivity target = this.target;
    // A second unbind call throws here instead of failing later on the already nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.vipNameTv = null;
    target.vipMoneyTv = null;
    target.wechatCb = null;
    target.alipayCb = null;
    target.recommenderTv = null;
    target.payBtn = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners after unbind.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
