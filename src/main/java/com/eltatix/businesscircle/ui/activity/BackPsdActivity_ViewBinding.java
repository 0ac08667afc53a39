/*
 * Binds BackPsdActivity's seven view fields to views found by resource id and sends clicks on the
 * back icon, the send-code view and the submit button to onViewClicked. The constructor stores
 * each view on the target and keeps the three clickable ones here. unbind clears the target's
 * fields, removes those three listeners and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.CountdownView;
import com.eltatix.businesscircle.widget.PasswordEditText;

public class BackPsdActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BackPsdActivity target;

  /**
   * Kept so unbind can remove the listeners after the target's fields are nulled.
   */
  private View toolbarBackView;

  private View sendCodeBtnView;

  private View loginBtnView;

  public BackPsdActivity_ViewBinding(BackPsdActivity target) {
    // Searches from the window's decor view, which contains the activity's whole content view.
    this(target, target.getWindow().getDecorView());
  }

  public BackPsdActivity_ViewBinding(final BackPsdActivity target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first so the same object can be both cast for the target and
    // stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Repeated clicks in quick succession are dropped by ButterKnife's debouncing wrapper;
    // onViewClicked then picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text inputs have no click binding, so they are fetched already typed and not kept here.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", ClearEditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verifyCodeEt, "field 'verifyCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", PasswordEditText.class);
    target.passwordAgainEt = Utils.findRequiredViewAsType(source, R.id.passwordAgainEt, "field 'passwordAgainEt'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", MaterialButton.class);
    loginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied locally because this.target is nulled before the target's fields are.
    BackPsdActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.sendCodeBtn = null;
    target.passwordEt = null;
    target.passwordAgainEt = null;
    target.loginBtn = null;

    // The anonymous listeners hold the activity, so they are removed to let it be released.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
  }
}
