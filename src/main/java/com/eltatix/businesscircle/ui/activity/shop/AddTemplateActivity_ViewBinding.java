/*
 * Wires AddTemplateActivity to its layout. The constructor looks up each annotated view by id,
 * stores it in the activity's fields, and attaches a DebouncingOnClickListener that forwards to
 * onViewClicked on each of the five clickable views. unbind reverses this by nulling the
 * activity's fields and detaching those listeners, and it may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class AddTemplateActivity_ViewBinding implements Unbinder {
  private AddTemplateActivity target;

  /**
   * The clickable views are kept here so unbind can still detach their listeners after the
   * activity's fields are nulled; toolbarBack has no activity field, so this is its only
   * reference.
   */
  private View sbExemptView;

  private View tvProvinceView;

  private View tvDistrictView;

  private View btnSaveView;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root, so views are found anywhere in the activity's
   * content.
   */
  @UiThread
  public AddTemplateActivity_ViewBinding(AddTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTemplateActivity_ViewBinding(final AddTemplateActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type fails at bind time with an exception naming the
    // field, instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lin_isexempt = Utils.findRequiredViewAsType(source, R.id.lin_isexempt, "field 'lin_isexempt'", LinearLayout.class);
    // A view that also has a click handler is found once, cast separately and kept, so the same
    // instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.sb_exempt, "field 'sb_exempt' and method 'onViewClicked'");
    target.sb_exempt = Utils.castView(view, R.id.sb_exempt, "field 'sb_exempt'", ImageView.class);
    sbExemptView = view;
    // Suppresses rapid repeat clicks, then passes the view to the single onViewClicked, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tv_province' and method 'onViewClicked'");
    target.tv_province = Utils.castView(view, R.id.tv_province, "field 'tv_province'", AppCompatTextView.class);
    tvProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'tv_district' and method 'onViewClicked'");
    target.tv_district = Utils.castView(view, R.id.tv_district, "field 'tv_district'", AppCompatTextView.class);
    tvDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onViewClicked'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", MaterialButton.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", AppCompatEditText.class);
    target.et_postage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'et_postage'", AppCompatEditText.class);
    // The back button only has a handler, so it is found but never stored in the activity.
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
  @CallSuper
  public void unbind() {
    AddTemplateActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.lin_isexempt = null;
    target.sb_exempt = null;
    target.tv_province = null;
    target.tv_district = null;
    target.btn_save = null;
    target.inputEt = null;
    target.et_postage = null;

    // Detaching the listeners drops the anonymous listeners, each of which holds the activity.
    sbExemptView.setOnClickListener(null);
    sbExemptView = null;
    tvProvinceView.setOnClickListener(null);
    tvProvinceView = null;
    tvDistrictView.setOnClickListener(null);
    tvDistrictView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
