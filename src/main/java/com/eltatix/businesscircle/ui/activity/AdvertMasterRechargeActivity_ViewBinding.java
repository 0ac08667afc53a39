/*
 * Butter Knife view binding for AdvertMasterRechargeActivity. The constructor looks up each
 * annotated view under the given root, casts it into the Activity's field, and wires the four
 * clickable views to onViewClicked through DebouncingOnClickListener. unbind undoes this by
 * nulling the Activity's fields and detaching the listeners, and it may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class AdvertMasterRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private AdvertMasterRechargeActivity target;

  /**
   * The four click targets are kept so unbind can remove their listeners; toolbarBack and the two
   * pay rows are held only here, because the Activity has no fields for them.
   */
  private View rechargeBtnClickView;

  private View toolbarBackView;

  private View payAlipayLayoutView;

  private View payWechatLayoutView;

  public AdvertMasterRechargeActivity_ViewBinding(AdvertMasterRechargeActivity target) {
    // Uses the window's decor view as the root, so every bound id must be in the Activity's
    // content; the findRequired calls throw, naming the field or method, when an id is missing.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertMasterRechargeActivity_ViewBinding(final AdvertMasterRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", AppCompatTextView.class);
    target.recharge100Rb = Utils.findRequiredViewAsType(source, R.id.recharge100_rb, "field 'recharge100Rb'", AppCompatRadioButton.class);
    target.recharge500Rb = Utils.findRequiredViewAsType(source, R.id.recharge500_rb, "field 'recharge500Rb'", AppCompatRadioButton.class);
    target.recharge1000Rb = Utils.findRequiredViewAsType(source, R.id.recharge1000_rb, "field 'recharge1000Rb'", AppCompatRadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.inputmoneyEt = Utils.findRequiredViewAsType(source, R.id.inputmoney_et, "field 'inputmoneyEt'", AppCompatEditText.class);
    target.payAlipayCb = Utils.findRequiredViewAsType(source, R.id.payAlipayCb, "field 'payAlipayCb'", AppCompatCheckBox.class);
    target.payWechatCb = Utils.findRequiredViewAsType(source, R.id.payWechatCb, "field 'payWechatCb'", AppCompatCheckBox.class);
    // recharge_btn is both a field and a click target, so it is found once as a plain View, cast
    // into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'onViewClicked'");
    target.rechargeBtn = Utils.castView(view, R.id.recharge_btn, "field 'rechargeBtn'", MaterialButton.class);
    rechargeBtnClickView = view;
    // The debouncing listener ignores a click that follows another before it re-enables itself;
    // onViewClicked adds its own SingleClickUtil check on top.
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
    view = Utils.findRequiredView(source, R.id.payAlipayLayout, "method 'onViewClicked'");
    payAlipayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWechatLayout, "method 'onViewClicked'");
    payWechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvertMasterRechargeActivity target = this.target;
    // Guards against a second unbind, when the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.balanceTv = null;
    target.recharge100Rb = null;
    target.recharge500Rb = null;
    target.recharge1000Rb = null;
    target.radiogroup = null;
    target.inputmoneyEt = null;
    target.payAlipayCb = null;
    target.payWechatCb = null;
    target.rechargeBtn = null;

    // Detaching the listeners drops the anonymous classes' reference to the Activity held by the
    // views.
    rechargeBtnClickView.setOnClickListener(null);
    rechargeBtnClickView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    payAlipayLayoutView.setOnClickListener(null);
    payAlipayLayoutView = null;
    payWechatLayoutView.setOnClickListener(null);
    payWechatLayoutView = null;
  }
}
