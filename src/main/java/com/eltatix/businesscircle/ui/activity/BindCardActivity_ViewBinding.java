/*
 * Binds BindCardActivity's view fields and click handlers to views looked up by id under a root
 * view, and later releases them. The constructor fills each field through ButterKnife's Utils,
 * which throw an exception naming the field if a view is missing or has the wrong type. It wraps
 * six clickable views in DebouncingOnClickListener instances that all forward to the activity's
 * single onViewClicked. Those six views are also kept in private fields so that unbind, which may
 * run only once, can remove the listeners again.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class BindCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and null marks that unbinding
   * already happened.
   */
  private BindCardActivity target;

  /**
   * Clickable views held only so unbind can detach their listeners; each listener closes over
   * target, so leaving it attached would keep the activity reachable from the view.
   */
  private View sendCodeBtnView;
  private View confirmBtnView;
  private View ivPhotoView;
  private View tvTypeView;
  private View linNameView;
  private View toolbarBackView;

  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // Uses the window's decor view as the lookup root, so any id in the activity's window can be
    // found once the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    View view;
    // findRequiredView followed by castView is the two-step form used when a view needs both a
    // field and a listener: the raw View is kept for the listener and the cast result goes to the
    // field.
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnView = view;
    // The debouncing wrapper drops a click that arrives while an earlier one is still being
    // dispatched; p0 is the clicked view, so the activity must tell all six views apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'iv_photo' and method 'onViewClicked'");
    target.iv_photo = Utils.castView(view, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    ivPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_card = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'et_card'", AppCompatEditText.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_name, "field 'lin_name' and method 'onViewClicked'");
    target.lin_name = Utils.castView(view, R.id.lin_name, "field 'lin_name'", LinearLayout.class);
    linNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.iv_name = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'iv_name'", ImageView.class);
    target.lin_type = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'lin_type'", LinearLayout.class);
    target.lin_number = Utils.findRequiredViewAsType(source, R.id.lin_number, "field 'lin_number'", LinearLayout.class);
    target.lin_bankname = Utils.findRequiredViewAsType(source, R.id.lin_bankname, "field 'lin_bankname'", LinearLayout.class);
    target.et_bankname = Utils.findRequiredViewAsType(source, R.id.et_bankname, "field 'et_bankname'", AppCompatEditText.class);
    // toolbarBack gets a listener but no field in the activity, so toolbarBackView is its only
    // reference.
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
    BindCardActivity target = this.target;
    // A second unbind call fails here instead of dereferencing listener views that were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity holding views after teardown; any later use of them
    // from the activity throws NullPointerException.
    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.et_card = null;
    target.et_number = null;
    target.et_bankname = null;
    target.sendCodeBtn = null;
    target.confirmBtn = null;
    target.iv_photo = null;
    target.tv_type = null;
    target.lin_name = null;
    target.tv_name = null;
    target.iv_name = null;
    target.lin_type = null;
    target.lin_number = null;
    target.lin_bankname = null;

    // Detaching each listener means a late click on a still-alive view cannot reach onViewClicked
    // on an unbound activity.
    sendCodeBtnView.setOnClickListener(null);
    sendCodeBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    linNameView.setOnClickListener(null);
    linNameView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
