/*
 * Connects ModifyPasswordActivity to its layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and gives the back and confirm views debounced click
 * listeners that both forward to onViewClicked with the tapped view. unbind reverses all of this
 * and may run only once, because a second call finds target already null and throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.PasswordEditText;

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPasswordActivity target;

  /**
   * Kept so unbind can remove the listener from the same view it was set on.
   */
  private View viewToolbarBack;

  private View viewConfirmBtn;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.originalPsdEt = Utils.findRequiredViewAsType(source, R.id.original_psd_et, "field 'originalPsdEt'", PasswordEditText.class);
    target.newPsdEt = Utils.findRequiredViewAsType(source, R.id.new_psd_et, "field 'newPsdEt'", PasswordEditText.class);
    target.confirmPsdEt = Utils.findRequiredViewAsType(source, R.id.confirm_psd_et, "field 'confirmPsdEt'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
    viewConfirmBtn = view;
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
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above instead of touching
    // released views.
    this.target = null;

    target.toolbarTitle = null;
    target.originalPsdEt = null;
    target.newPsdEt = null;
    target.confirmPsdEt = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewConfirmBtn.setOnClickListener(null);
    viewConfirmBtn = null;
  }
}
