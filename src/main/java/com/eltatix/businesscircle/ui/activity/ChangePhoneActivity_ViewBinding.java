/*
 * Binds ChangePhoneActivity's title, current-number label, two code fields, two countdown buttons,
 * new-number field and confirm button into the activity. Clicks on both countdown buttons, the
 * confirm button and the back icon go to onViewClicked. Views are looked up by id under the given
 * root, and a missing or wrongly typed one makes the constructor throw with the field's name.
 * unbind clears the eight fields, removes the four listeners, and throws if called a second time.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is active. unbind uses a null value to detect a repeated call.
   */
  private ChangePhoneActivity target;

  /**
   * References to the four clickable views, held only so unbind can detach their listeners.
   */
  private View sendCodeBtnView;

  private View sendCodeNewBtnView;

  private View confirmBtnView;

  private View toolbarBackView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The root defaults to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnView = view;
    // The debouncing listener makes rapid taps on the send-code button reach onViewClicked once
    // per dispatch, so the countdown is not started twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phoneNewEt = Utils.findRequiredViewAsType(source, R.id.phoneNewEt, "field 'phoneNewEt'", AppCompatEditText.class);
    target.codeNewEt = Utils.findRequiredViewAsType(source, R.id.codeNewEt, "field 'codeNewEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCodeNewBtn, "field 'sendCodeNewBtn' and method 'onViewClicked'");
    target.sendCodeNewBtn = Utils.castView(view, R.id.sendCodeNewBtn, "field 'sendCodeNewBtn'", CountdownView.class);
    sendCodeNewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
    confirmBtnView = view;
    // The confirm button shares onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon is wired only for clicks. It has no activity field, so unbind only removes its
    // listener.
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
  public void unbind() {
    ChangePhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the teardown so that any later unbind fails fast.
    this.target = null;

    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.phoneNewEt = null;
    target.codeNewEt = null;
    target.sendCodeNewBtn = null;
    target.confirmBtn = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views stop
    // keeping it reachable.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    sendCodeNewBtnView.setOnClickListener(null);
    sendCodeNewBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
