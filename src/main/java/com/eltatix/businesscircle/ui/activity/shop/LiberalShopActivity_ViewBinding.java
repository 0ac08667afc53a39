/*
 * Connects LiberalShopActivity's view fields to views found under a root view, and sends clicks on
 * six views to onViewClicked. The constructor fills fourteen fields, including both toggles and
 * both panels that the activity reads and switches. Each of the six clickable views is kept in its
 * own field so unbind can remove its listener. unbind clears all fourteen fields and six
 * listeners, and calling it a second time throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class LiberalShopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null to detect a repeated call.
   */
  private LiberalShopActivity target;

  /**
   * This field and the five after it keep the views that have click listeners, so unbind can
   * detach them. One of them, toolbarBack, has no activity field.
   */
  private View view7f090102;

  private View view7f0900fa;

  private View view7f090592;

  private View view7f090593;

  private View view7f090594;

  private View view7f0907a7;

  public LiberalShopActivity_ViewBinding(LiberalShopActivity target) {
    // The decor view is the root for the lookups, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LiberalShopActivity_ViewBinding(final LiberalShopActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view's type does not match, and the
    // quoted text names the field in the error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    // Fetching the view once lets the typed field and the listener share it.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", MaterialButton.class);
    view7f090102 = view;
    // The listener captures the final target and forwards every click to onViewClicked, which then
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_liberal, "field 'btn_liberal' and method 'onViewClicked'");
    target.btn_liberal = Utils.castView(view, R.id.btn_liberal, "field 'btn_liberal'", MaterialButton.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two panels are the ones initToolbar shows or hides based on the deposit amount.
    target.lin_pay = Utils.findRequiredViewAsType(source, R.id.lin_pay, "field 'lin_pay'", LinearLayout.class);
    target.rel_free = Utils.findRequiredViewAsType(source, R.id.rel_free, "field 'rel_free'", RelativeLayout.class);
    // Both toggles are only bound here; onViewClicked reads their checked state before it acts.
    target.login_toggle = Utils.findRequiredViewAsType(source, R.id.login_toggle, "field 'login_toggle'", ToggleButton.class);
    target.login_toggle2 = Utils.findRequiredViewAsType(source, R.id.login_toggle2, "field 'login_toggle2'", ToggleButton.class);
    // The three agreement texts each get a listener that opens a web page through onViewClicked.
    view = Utils.findRequiredView(source, R.id.payAgreementTv, "field 'payAgreementTv' and method 'onViewClicked'");
    target.payAgreementTv = Utils.castView(view, R.id.payAgreementTv, "field 'payAgreementTv'", TextView.class);
    view7f090592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payAgreementTv2, "field 'payAgreementTv2' and method 'onViewClicked'");
    target.payAgreementTv2 = Utils.castView(view, R.id.payAgreementTv2, "field 'payAgreementTv2'", TextView.class);
    view7f090593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payAgreementTv3, "field 'payAgreementTv3' and method 'onViewClicked'");
    target.payAgreementTv3 = Utils.castView(view, R.id.payAgreementTv3, "field 'payAgreementTv3'", TextView.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_tips is bound but not made clickable.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    // toolbarBack gets only a listener, which makes onViewClicked finish the activity.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiberalShopActivity target = this.target;
    // The guard runs before any state changes, so a repeated call leaves nothing half-cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops stale views from being used through the activity after unbind.
    target.appbar = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tv_money = null;
    target.btn_pay = null;
    target.btn_liberal = null;
    target.lin_pay = null;
    target.rel_free = null;
    target.login_toggle = null;
    target.login_toggle2 = null;
    target.payAgreementTv = null;
    target.payAgreementTv2 = null;
    target.payAgreementTv3 = null;
    target.tv_tips = null;

    // Removing each listener drops its captured reference to the activity.
    view7f090102.setOnClickListener(null);
    view7f090102 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f090592.setOnClickListener(null);
    view7f090592 = null;
    view7f090593.setOnClickListener(null);
    view7f090593 = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
