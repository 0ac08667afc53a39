/*
 * Binds CollectionAccountActivity's toolbar title, amount text and four clickable views to the
 * activity, and routes every click to its single onViewClicked(View) handler. The constructor
 * looks up each view by id, stores it in a field of the target or of this binder, and attaches a
 * debouncing click listener. unbind() then reverses that work once: it clears the target's fields,
 * detaches each listener and drops the stored views.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class CollectionAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() sets it to null so a second call can be detected.
   */
  private CollectionAccountActivity target;

  /**
   * The clickable views are kept here, not only on the target, so unbind() can remove their
   * listeners.
   */
  private View view7f0902f6;

  private View view7f0907a7;

  private View view7f09096f;

  private View view7f0900b5;

  public CollectionAccountActivity_ViewBinding(CollectionAccountActivity target) {
    // The window's decor view is the root of the whole activity layout, so every id below can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionAccountActivity_ViewBinding(final CollectionAccountActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted text names the field in
    // that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", AppCompatTextView.class);
    // This view is both a field on the target and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.go_withdrawals_cash_btn, "field 'goWithdrawalsCashBtn' and method 'onViewClicked'");
    target.goWithdrawalsCashBtn = Utils.castView(view, R.id.go_withdrawals_cash_btn, "field 'goWithdrawalsCashBtn'", MaterialButton.class);
    view7f0902f6 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button gets only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdrawal_cash_record_tv, "method 'onViewClicked'");
    view7f09096f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.balance_details_tv, "method 'onViewClicked'");
    view7f0900b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionAccountActivity target = this.target;
    // A second call fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.amountTv = null;
    target.goWithdrawalsCashBtn = null;

    // Removing the listener drops the anonymous class's reference to the activity, which it holds
    // through target.
    view7f0902f6.setOnClickListener(null);
    view7f0902f6 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f09096f.setOnClickListener(null);
    view7f09096f = null;
    view7f0900b5.setOnClickListener(null);
    view7f0900b5 = null;
  }
}
