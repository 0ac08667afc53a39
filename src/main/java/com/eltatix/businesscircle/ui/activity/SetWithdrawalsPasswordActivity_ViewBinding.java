/*
 * Connects SetWithdrawalsPasswordActivity's bound fields and its click handler to views found
 * under a root view, for Butter Knife. The one-argument constructor uses the window's decor view
 * as that root. The two-argument constructor looks up each required view, fails with a message
 * naming the field if the view is missing or of the wrong type, and assigns it. It also keeps the
 * three clickable views so that unbind can detach their listeners. unbind nulls every field and
 * listener and may be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class SetWithdrawalsPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SetWithdrawalsPasswordActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View sendCodeBtnView;

  private View confirmBtnView;

  private View toolbarBackView;

  @UiThread
  public SetWithdrawalsPasswordActivity_ViewBinding(SetWithdrawalsPasswordActivity target) {
    // Uses the decor view so that every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetWithdrawalsPasswordActivity_ViewBinding(final SetWithdrawalsPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    // Fetched as a plain View first because it serves both as a field and as a click target, then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // dispatched, so onViewClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.psdEt = Utils.findRequiredViewAsType(source, R.id.psdEt, "field 'psdEt'", AppCompatEditText.class);
    target.psdConfirmEt = Utils.findRequiredViewAsType(source, R.id.psdConfirmEt, "field 'psdConfirmEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'mCodeView'", LinearLayout.class);
    target.mPhoneView = Utils.findRequiredViewAsType(source, R.id.phoneView, "field 'mPhoneView'", LinearLayout.class);
    target.magainPwdView = Utils.findRequiredViewAsType(source, R.id.againPwdView, "field 'magainPwdView'", LinearLayout.class);
    target.mPwdView = Utils.findRequiredViewAsType(source, R.id.pwdView, "field 'mPwdView'", LinearLayout.class);
    // toolbarBack has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWithdrawalsPasswordActivity target = this.target;
    // A second call to unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.psdEt = null;
    target.psdConfirmEt = null;
    target.confirmBtn = null;
    target.mCodeView = null;
    target.mPhoneView = null;
    target.magainPwdView = null;
    target.mPwdView = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // listeners.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
