/*
 * Binds BindAliActivity's title, phone label, code and account inputs, send button and confirm
 * button to its fields. It routes clicks on the send, confirm and back views to onViewClicked,
 * which switches on the view id. Every lookup is required, so a missing or mistyped view makes the
 * constructor throw. unbind clears the fields and listeners and works only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class BindAliActivity_ViewBinding implements Unbinder {
  private BindAliActivity target;

  /**
   * References are held for each clickable view so unbind can remove its listener, apart from the
   * target's fields.
   */
  private View view7f0906b7;

  private View view7f0901b8;

  private View view7f0907a7;

  public BindAliActivity_ViewBinding(BindAliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindAliActivity_ViewBinding(final BindAliActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    // One lookup serves both the field and the listener. castView throws if the view is not a
    // CountdownView.
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    view7f0906b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
    view7f0901b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.et_aliaccount = Utils.findRequiredViewAsType(source, R.id.et_aliaccount, "field 'et_aliaccount'", AppCompatEditText.class);
    target.et_againaccount = Utils.findRequiredViewAsType(source, R.id.et_againaccount, "field 'et_againaccount'", AppCompatEditText.class);
    // BindAliActivity has no field for toolbarBack, so only its listener reference is kept.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    BindAliActivity target = this.target;
    // target is cleared below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.confirmBtn = null;
    target.et_aliaccount = null;
    target.et_againaccount = null;

    // Each anonymous listener holds the activity through the final target parameter, so removing
    // the listeners releases that reference.
    view7f0906b7.setOnClickListener(null);
    view7f0906b7 = null;
    view7f0901b8.setOnClickListener(null);
    view7f0901b8 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
