/*
 * Binds a FillinReceiveDeviceInfoActivity to its layout. The constructor finds each required view
 * under a root view and assigns it to the activity's fields. The region field, the submit button
 * and the back button get debounced click listeners that all call onViewClicked. Those three views
 * are also kept here so unbind, which may run only once, can detach their listeners after clearing
 * the activity's view fields.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class FillinReceiveDeviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private FillinReceiveDeviceInfoActivity target;

  private View receiveAreaTvView;

  private View submitBtnView;

  private View toolbarBackView;

  @UiThread
  public FillinReceiveDeviceInfoActivity_ViewBinding(FillinReceiveDeviceInfoActivity target) {
    // Searches from the window's decor view, so each id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FillinReceiveDeviceInfoActivity_ViewBinding(final FillinReceiveDeviceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.receiveNameEt = Utils.findRequiredViewAsType(source, R.id.receive_name_et, "field 'receiveNameEt'", AppCompatEditText.class);
    target.receivePhoneEt = Utils.findRequiredViewAsType(source, R.id.receive_phone_et, "field 'receivePhoneEt'", AppCompatEditText.class);
    // The required lookups throw when the id is missing, and castView throws when the view is not
    // an AppCompatTextView, so layout mismatches surface here.
    view = Utils.findRequiredView(source, R.id.receive_area_tv, "field 'receiveAreaTv' and method 'onViewClicked'");
    target.receiveAreaTv = Utils.castView(view, R.id.receive_area_tv, "field 'receiveAreaTv'", AppCompatTextView.class);
    receiveAreaTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.receiveDetailsAddressEt = Utils.findRequiredViewAsType(source, R.id.receive_details_address_et, "field 'receiveDetailsAddressEt'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button is bound only to the click handler, with no activity field, so this class is
    // the sole holder of its view.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FillinReceiveDeviceInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.receiveNameEt = null;
    target.receivePhoneEt = null;
    target.receiveAreaTv = null;
    target.receiveDetailsAddressEt = null;
    target.submitBtn = null;

    receiveAreaTvView.setOnClickListener(null);
    receiveAreaTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
