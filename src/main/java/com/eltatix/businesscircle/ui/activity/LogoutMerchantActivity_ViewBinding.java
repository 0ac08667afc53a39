/*
 * Wires LogoutMerchantActivity to its layout. It fills the toolbarTitle and applyBtn fields and
 * routes clicks on apply_btn and toolbarBack to onViewClicked through debounced listeners. unbind
 * reverses both steps, and only one call is allowed.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class LogoutMerchantActivity_ViewBinding implements Unbinder {
  private LogoutMerchantActivity target;

  private View applyBtnClickView;
  private View toolbarBackClickView;

  @UiThread
  public LogoutMerchantActivity_ViewBinding(LogoutMerchantActivity target) {
    // Uses the decor view as lookup root, so the layout must exist before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogoutMerchantActivity_ViewBinding(final LogoutMerchantActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'applyBtn' and method 'onViewClicked'");
    target.applyBtn = Utils.castView(view, R.id.apply_btn, "field 'applyBtn'", MaterialButton.class);
    applyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack has no field in the activity, so it is found only to attach the listener, and
    // toolbarBackClickView is the only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClickView = view;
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
    LogoutMerchantActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.applyBtn = null;

    // Detaching each listener releases the activity captured by the anonymous listener.
    applyBtnClickView.setOnClickListener(null);
    applyBtnClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
  }
}
