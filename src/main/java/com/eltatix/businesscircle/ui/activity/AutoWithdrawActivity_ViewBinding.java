/*
 * Binds AutoWithdrawActivity's view fields to views found by resource id and sends clicks from
 * eight of them to the activity's one onViewClicked handler. The constructor looks up each
 * required view, casts it to the field's declared type and stores it on the target. Each clickable
 * view is also kept in a private field here, so unbind can later remove its listener. unbind may
 * run once: it nulls the target's view fields, removes the listeners and drops its own references,
 * and a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.MyCheckBox;
import com.eltatix.businesscircle.widget.SwitchButton;

public class AutoWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  private AutoWithdrawActivity target;

  /**
   * The eight click-bound views are kept here because unbind clears the target's fields before it
   * removes listeners, so these are the only references left to detach them.
   */
  private View toolbarBackView;

  private View tvZfbBindView;

  private View tvWxBindView;

  private View tvCardBindView;

  private View payAlipayCbView;

  private View payWxCbView;

  private View payBcCbView;

  private View submitReportBtnView;

  /**
   * The activity window's decor view is the search root, so any id inside the activity's content
   * view can be found.
   */
  public AutoWithdrawActivity_ViewBinding(AutoWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoWithdrawActivity_ViewBinding(final AutoWithdrawActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView and castView are separate steps so the
    // plain View can be stored for listener removal as well as assigned, typed, to the target.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Throws if the id is missing under source; the description string is what the resulting error
    // message names.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // ButterKnife's debouncing wrapper drops repeated clicks in quick succession before forwarding
    // to onViewClicked, which tells the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_zfb_bind, "field 'tv_zfb_bind' and method 'onViewClicked'");
    target.tv_zfb_bind = Utils.castView(view, R.id.tv_zfb_bind, "field 'tv_zfb_bind'", AppCompatTextView.class);
    tvZfbBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wx_bind, "field 'tv_wx_bind' and method 'onViewClicked'");
    target.tv_wx_bind = Utils.castView(view, R.id.tv_wx_bind, "field 'tv_wx_bind'", AppCompatTextView.class);
    tvWxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_bind, "field 'tv_card_bind' and method 'onViewClicked'");
    target.tv_card_bind = Utils.castView(view, R.id.tv_card_bind, "field 'tv_card_bind'", AppCompatTextView.class);
    tvCardBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are fetched already typed and are not kept here, since unbind
    // has no listener to remove from them.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.push_message_switch = Utils.findRequiredViewAsType(source, R.id.push_message_switch, "field 'push_message_switch'", SwitchButton.class);
    target.tv_zfb_tips = Utils.findRequiredViewAsType(source, R.id.tv_zfb_tips, "field 'tv_zfb_tips'", AppCompatTextView.class);
    target.tv_wx_tips = Utils.findRequiredViewAsType(source, R.id.tv_wx_tips, "field 'tv_wx_tips'", AppCompatTextView.class);
    target.tv_bankcard_hint = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_hint, "field 'tv_bankcard_hint'", AppCompatTextView.class);
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.payAlipayCb, "field 'payAlipayCb' and method 'onViewClicked'");
    // The three MyCheckBox views take the same click path as the text links, so the activity
    // decides selection state itself in onViewClicked.
    target.payAlipayCb = Utils.castView(view, R.id.payAlipayCb, "field 'payAlipayCb'", MyCheckBox.class);
    payAlipayCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payWxCb, "field 'payWxCb' and method 'onViewClicked'");
    target.payWxCb = Utils.castView(view, R.id.payWxCb, "field 'payWxCb'", MyCheckBox.class);
    payWxCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBcCb, "field 'payBcCb' and method 'onViewClicked'");
    target.payBcCb = Utils.castView(view, R.id.payBcCb, "field 'payBcCb'", MyCheckBox.class);
    payBcCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inputEt has no listener here; any text handling is left to the activity.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_report_btn, "field 'submitReportBtn' and method 'onViewClicked'");
    target.submitReportBtn = Utils.castView(view, R.id.submit_report_btn, "field 'submitReportBtn'", AppCompatButton.class);
    submitReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is needed because this.target is cleared before the target's fields are nulled.
    AutoWithdrawActivity target = this.target;
    // A binding that has already been cleared cannot be unbound again; the null target is the only
    // record of that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the view hierarchy be released while the activity object
    // still exists.
    target.toolbarTitle = null;
    target.toolbarBack = null;
    target.toolbar = null;
    target.tv_zfb_bind = null;
    target.tv_wx_bind = null;
    target.tv_card_bind = null;
    target.tv_tips = null;
    target.push_message_switch = null;
    target.tv_zfb_tips = null;
    target.tv_wx_tips = null;
    target.tv_bankcard_hint = null;
    target.tv_company = null;
    target.payAlipayCb = null;
    target.payWxCb = null;
    target.payBcCb = null;
    target.inputEt = null;
    target.submitReportBtn = null;

    // Each anonymous listener captures target, so removing them keeps the views from holding the
    // activity after unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    tvZfbBindView.setOnClickListener(null);
    tvZfbBindView = null;
    tvWxBindView.setOnClickListener(null);
    tvWxBindView = null;
    tvCardBindView.setOnClickListener(null);
    tvCardBindView = null;
    payAlipayCbView.setOnClickListener(null);
    payAlipayCbView = null;
    payWxCbView.setOnClickListener(null);
    payWxCbView = null;
    payBcCbView.setOnClickListener(null);
    payBcCbView = null;
    submitReportBtnView.setOnClickListener(null);
    submitReportBtnView = null;
  }
}
