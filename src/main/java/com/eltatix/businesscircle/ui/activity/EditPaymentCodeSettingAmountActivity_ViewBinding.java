/*
 * Binds EditPaymentCodeSettingAmountActivity's three view fields under a root view and routes taps
 * on save_btn, toolbarBack and cancel_set_tv to its onViewClicked. unbind clears the fields and
 * detaches the three listeners, and may run only once.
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

public class EditPaymentCodeSettingAmountActivity_ViewBinding implements Unbinder {
  private EditPaymentCodeSettingAmountActivity target;

  private View view7f09068a;

  private View view7f0907a7;

  private View view7f090127;

  /**
   * Uses the window's decor view as the root, so the layout must be set before this constructor
   * runs.
   */
  public EditPaymentCodeSettingAmountActivity_ViewBinding(EditPaymentCodeSettingAmountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPaymentCodeSettingAmountActivity_ViewBinding(final EditPaymentCodeSettingAmountActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
    // save_btn is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", MaterialButton.class);
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack and cancel_set_tv have no field on the activity; these stored views exist only
    // so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.cancel_set_tv, "method 'onViewClicked'");
    view7f090127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls target before anything else, so a repeat call throws "Bindings already cleared.";
   * removing the listeners drops the views' references to the activity.
   */
  @Override
  public void unbind() {
    EditPaymentCodeSettingAmountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.inputEt = null;
    target.saveBtn = null;

    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
  }
}
