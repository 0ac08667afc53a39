/*
 * Wires CashierAddActivity to its layout. It fills the title, both input fields and the submit
 * button from the views under a root view, and sends clicks on submit and on the toolbar back
 * button to onViewClicked through DebouncingOnClickListener. The clicked views are kept so unbind
 * can remove their listeners. unbind then nulls the activity's fields and throws if called twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;

public class CashierAddActivity_ViewBinding implements Unbinder {
  private CashierAddActivity target;

  private View submitBtnView;
  private View toolbarBackView;

  public CashierAddActivity_ViewBinding(CashierAddActivity target) {
    // The activity window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CashierAddActivity_ViewBinding(final CashierAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", ClearEditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", ClearEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, so only its view is kept for unbinding.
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
    CashierAddActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.nameEt = null;
    target.phoneEt = null;
    target.submitBtn = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
