/*
 * Sets up WebBankSignActivity's views in its constructors and tears them down in unbind. Lookups
 * run against a root view, and both toolbar buttons lead to one onViewClicked, which tells them
 * apart by the clicked view. The button views are kept in fields so unbind can detach their
 * listeners later.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * Binds the @BindView fields of WebBankSignActivity and routes its @OnClick ids to the annotated
 * method. A missing id or a view of another type throws as soon as the binding is created.
 */
public class WebBankSignActivity_ViewBinding implements Unbinder {
  private WebBankSignActivity target;

  private View viewToolbarBack;

  private View viewToolbarClose;

  public WebBankSignActivity_ViewBinding(WebBankSignActivity target) {
    // With no root given, the activity's whole window, its decor view, is searched.
    this(target, target.getWindow().getDecorView());
  }

  public WebBankSignActivity_ViewBinding(final WebBankSignActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", FrameLayout.class);
    // The same local is reused for each button; the field keeps the view after the local moves on.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarClose, "method 'onViewClicked'");
    viewToolbarClose = view;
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
    WebBankSignActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.webViewLayout = null;

    // Each listener captures the activity, so removing it stops the views from holding the
    // activity.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarClose.setOnClickListener(null);
    viewToolbarClose = null;
  }
}
