/*
 * Connects FlowMasterWithdrawalsCashActivity's 22 view fields and 11 click targets to views found
 * under a root view, and undoes all of it in unbind. Every click target, whether or not it is also
 * a field, is wired to the same onViewClicked(View). That method receives the clicked view and
 * must tell the targets apart by id. Each view that gets a listener is also kept in one of the
 * view7f… holder fields so unbind can detach it; those names stand as they are.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.MyCheckBox;

public class FlowMasterWithdrawalsCashActivity_ViewBinding implements Unbinder {
  private FlowMasterWithdrawalsCashActivity target;

  /**
   * One holder per click target, in the order they are wired below.
   */
  private View view7f090087;

  private View view7f090595;

  private View view7f09073b;

  private View view7f0908ef;

  private View view7f0908e8;

  private View view7f090591;

  private View view7f09059d;

  private View view7f090597;

  private View view7f09080f;

  private View view7f0907a7;

  private View view7f0907ad;

  public FlowMasterWithdrawalsCashActivity_ViewBinding(FlowMasterWithdrawalsCashActivity target) {
    // With no root given, the window's decor view is searched through the two-argument
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public FlowMasterWithdrawalsCashActivity_ViewBinding(FlowMasterWithdrawalsCashActivity target,
      View source) {
    this.target = target;

    // This is a scratch variable. For a field that is also a click target, the view is found once,
    // cast into the field, stored in its holder and then given a listener.
    View view;
    // Required lookups: a missing id or a wrong type fails when the binding is built, not at first
    // use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImgs = Utils.findRequiredViewAsType(source, R.id.toolbarRightImgs, "field 'toolbarRightImgs'", ImageView.class);
    target.toolbarRightDetail = Utils.findRequiredViewAsType(source, R.id.toolbarRightDetail, "field 'toolbarRightDetail'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", AppCompatTextView.class);
    // The description names both the field and the method, so a missing-view error points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.allMoneyIntoTv, "field 'allMoneyIntoTv' and method 'onViewClicked'");
    // castView fails if the view found is not an AppCompatTextView.
    target.allMoneyIntoTv = Utils.castView(view, R.id.allMoneyIntoTv, "field 'allMoneyIntoTv'", AppCompatTextView.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, since all eleven targets share this one method.
        target.onViewClicked(p0);
      }
    });
    // Lookup only: this checkbox gets no listener, and the clickable view for this option is
    // payAdvertMasterLayout further down.
    target.payAdvertMasterCb = Utils.findRequiredViewAsType(source, R.id.payAdvertMasterCb, "field 'payAdvertMasterCb'", MyCheckBox.class);
    view = Utils.findRequiredView(source, R.id.payAlipayCb, "field 'payAlipayCb' and method 'onViewClicked'");
    // Here the checkbox itself is the click target, unlike payAdvertMasterCb.
    target.payAlipayCb = Utils.castView(view, R.id.payAlipayCb, "field 'payAlipayCb'", MyCheckBox.class);
    view7f090595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_report_btn, "field 'submitReportBtn' and method 'onViewClicked'");
    target.submitReportBtn = Utils.castView(view, R.id.submit_report_btn, "field 'submitReportBtn'", AppCompatButton.class);
    view7f09073b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zfb_bind, "field 'tv_zfb_bind' and method 'onViewClicked'");
    // tv_zfb_bind and tv_wx_bind follow the same find, cast, store and listen sequence; their tips
    // views a few lines down are lookups only.
    target.tv_zfb_bind = Utils.castView(view, R.id.tv_zfb_bind, "field 'tv_zfb_bind'", AppCompatTextView.class);
    view7f0908ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_bind, "field 'tv_wx_bind' and method 'onViewClicked'");
    target.tv_wx_bind = Utils.castView(view, R.id.tv_wx_bind, "field 'tv_wx_bind'", AppCompatTextView.class);
    view7f0908e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_zfb_tips = Utils.findRequiredViewAsType(source, R.id.tv_zfb_tips, "field 'tv_zfb_tips'", AppCompatTextView.class);
    target.tv_wx_tips = Utils.findRequiredViewAsType(source, R.id.tv_wx_tips, "field 'tv_wx_tips'", AppCompatTextView.class);
    // payAlipayLayout and payWxLayout are lookups only, while payAdvertMasterLayout below is
    // clickable; for these two options the clicks come from payAlipayCb and payWxCb.
    target.payAlipayLayout = Utils.findRequiredViewAsType(source, R.id.payAlipayLayout, "field 'payAlipayLayout'", LinearLayout.class);
    target.payWxLayout = Utils.findRequiredViewAsType(source, R.id.payWxLayout, "field 'payWxLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payAdvertMasterLayout, "field 'payAdvertMasterLayout' and method 'onViewClicked'");
    target.payAdvertMasterLayout = Utils.castView(view, R.id.payAdvertMasterLayout, "field 'payAdvertMasterLayout'", LinearLayout.class);
    view7f090591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWxCb, "field 'payWxCb' and method 'onViewClicked'");
    target.payWxCb = Utils.castView(view, R.id.payWxCb, "field 'payWxCb'", MyCheckBox.class);
    view7f09059d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup only; payBankCardCb on the next line carries the click.
    target.payBankCardLayout = Utils.findRequiredViewAsType(source, R.id.payBankCardLayout, "field 'payBankCardLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payBankCardCb, "field 'payBankCardCb' and method 'onViewClicked'");
    target.payBankCardCb = Utils.castView(view, R.id.payBankCardCb, "field 'payBankCardCb'", MyCheckBox.class);
    view7f090597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_bankcard_hint = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_hint, "field 'tv_bankcard_hint'", AppCompatTextView.class);
    // tv_bankcard_hint and tv_company are plain lookups without listeners.
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_card_bind, "field 'tv_card_bind' and method 'onViewClicked'");
    // Last of the nine targets that are both a field and a listener; two click-only targets
    // follow.
    target.tv_card_bind = Utils.castView(view, R.id.tv_card_bind, "field 'tv_card_bind'", AppCompatTextView.class);
    view7f09080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack and toolbarRightImg are click targets with no field; toolbarRightImg is a
    // different id from toolbarRightImgs, which is bound as a field above.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "method 'onViewClicked'");
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FlowMasterWithdrawalsCashActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here instead of nulling
    // everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 fields are nulled so the activity keeps no views from this binding.
    target.toolbarTitle = null;
    target.toolbarRightImgs = null;
    target.toolbarRightDetail = null;
    target.inputEt = null;
    target.balanceTv = null;
    target.allMoneyIntoTv = null;
    target.payAdvertMasterCb = null;
    target.payAlipayCb = null;
    target.submitReportBtn = null;
    target.tv_zfb_bind = null;
    target.tv_wx_bind = null;
    target.tv_zfb_tips = null;
    target.tv_wx_tips = null;
    target.payAlipayLayout = null;
    target.payWxLayout = null;
    target.payAdvertMasterLayout = null;
    target.payWxCb = null;
    target.payBankCardLayout = null;
    target.payBankCardCb = null;
    target.tv_bankcard_hint = null;
    target.tv_company = null;
    target.tv_card_bind = null;

    // Each of the 11 holders first loses its listener and is then dropped, in the order they were
    // wired.
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090595.setOnClickListener(null);
    view7f090595 = null;
    view7f09073b.setOnClickListener(null);
    view7f09073b = null;
    view7f0908ef.setOnClickListener(null);
    view7f0908ef = null;
    view7f0908e8.setOnClickListener(null);
    view7f0908e8 = null;
    view7f090591.setOnClickListener(null);
    view7f090591 = null;
    view7f09059d.setOnClickListener(null);
    view7f09059d = null;
    view7f090597.setOnClickListener(null);
    view7f090597 = null;
    view7f09080f.setOnClickListener(null);
    view7f09080f = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
  }
}
