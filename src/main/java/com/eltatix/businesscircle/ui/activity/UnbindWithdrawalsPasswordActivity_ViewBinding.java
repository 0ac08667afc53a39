/*
 * Binds the activity's annotated view fields by id within a source view (by default the window's
 * decor view) and attaches debounced click listeners to the back, send-code and confirm views, all
 * routed to onViewClicked. unbind reverses this by clearing the fields, detaching the listeners
 * and dropping the target.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class UnbindWithdrawalsPasswordActivity_ViewBinding implements Unbinder {
  private UnbindWithdrawalsPasswordActivity target;

  /**
   * These references are kept so unbind can detach the click listeners after the target's fields
   * are cleared.
   */
  private View sendCodeBtnView;
  private View confirmBtnView;
  private View toolbarBackView;

  public UnbindWithdrawalsPasswordActivity_ViewBinding(
      UnbindWithdrawalsPasswordActivity target) {
    // Uses the decor view as the source, so ids are found anywhere in the window, including the
    // toolbar.
    this(target, target.getWindow().getDecorView());
  }

  public UnbindWithdrawalsPasswordActivity_ViewBinding(
      final UnbindWithdrawalsPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    // Throws if the id is not found; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnView = view;
    // Further clicks are ignored until the listener re-enables itself, so a quick double tap on
    // confirm reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // The back button has no field in the target, only a listener, so only toolbarBackView holds a
    // reference to it.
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
  public void unbind() {
    UnbindWithdrawalsPasswordActivity target = this.target;
    // target is set to null immediately after this check, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.confirmBtn = null;
    target.mCodeView = null;

    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
