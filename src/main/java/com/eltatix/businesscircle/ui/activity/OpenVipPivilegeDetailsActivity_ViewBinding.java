/*
 * Binds the seven views of the credit tier details screen into an OpenVipPivilegeDetailsActivity
 * and routes clicks on its submit button, insurance text and toolbar back arrow to the activity's
 * onViewClicked. The constructor looks up each id under the source view, assigns the typed fields
 * and keeps the three clicked views. unbind may be called once; it nulls the fields and removes
 * those listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class OpenVipPivilegeDetailsActivity_ViewBinding implements Unbinder {
  private OpenVipPivilegeDetailsActivity target;

  private View submitBtnView;

  private View insuranceTvView;

  private View toolbarBackView;

  @UiThread
  public OpenVipPivilegeDetailsActivity_ViewBinding(OpenVipPivilegeDetailsActivity target) {
    // Searches the whole decor view, so ids inside the toolbar resolve as well as those in the
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipPivilegeDetailsActivity_ViewBinding(final OpenVipPivilegeDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.levelTipTv = Utils.findRequiredViewAsType(source, R.id.level_tip_tv, "field 'levelTipTv'", AppCompatTextView.class);
    target.privilege1Tv = Utils.findRequiredViewAsType(source, R.id.privilege_1_tv, "field 'privilege1Tv'", AppCompatTextView.class);
    target.privilege2Tv = Utils.findRequiredViewAsType(source, R.id.privilege_2_tv, "field 'privilege2Tv'", AppCompatTextView.class);
    target.privilege3Tv = Utils.findRequiredViewAsType(source, R.id.privilege_3_tv, "field 'privilege3Tv'", AppCompatTextView.class);
    // A view that is both a field and a click target is looked up once as a plain view and then
    // cast, so the same instance gets the listener and fills the field.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timeLimitTv = Utils.findRequiredViewAsType(source, R.id.time_limit_tv, "field 'timeLimitTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.insurance_tv, "field 'insuranceTv' and method 'onViewClicked'");
    target.insuranceTv = Utils.castView(view, R.id.insurance_tv, "field 'insuranceTv'", TextView.class);
    insuranceTvView = view;
    // The insurance text gets a listener too, so its clicks reach onViewClicked and pass through
    // the activity's fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field on the activity; its view is kept only so that unbind can clear
    // its listener.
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
    OpenVipPivilegeDetailsActivity target = this.target;
    // The target is copied into a local and the field is cleared before anything else, so any
    // later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelTipTv = null;
    target.privilege1Tv = null;
    target.privilege2Tv = null;
    target.privilege3Tv = null;
    target.submitBtn = null;
    target.timeLimitTv = null;
    target.insuranceTv = null;

    // The listeners cleared here match the constructor's three click views one by one; a new
    // clickable id needs both a listener line there and a matching clearing line here.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    insuranceTvView.setOnClickListener(null);
    insuranceTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
