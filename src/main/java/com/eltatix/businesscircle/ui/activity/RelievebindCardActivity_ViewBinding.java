/*
 * Binds the views of RelievebindCardActivity's layout to its fields and sends clicks on the
 * send-code button, the confirm button and the toolbar back view to its one onViewClicked handler,
 * which tells them apart by id. Every lookup is required and fails when an id is absent, so the
 * layout must already be set when the binding is built. unbind then releases the same fields and
 * listeners, and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CountdownView;

public class RelievebindCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private RelievebindCardActivity target;

  private View sendCodeBtnClick;

  private View confirmBtnClick;

  /**
   * The back view is bound for its click only and has no activity field, so this is the only
   * reference used to detach its listener.
   */
  private View toolbarBackClick;

  public RelievebindCardActivity_ViewBinding(RelievebindCardActivity activity) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(activity, activity.getWindow().getDecorView());
  }

  public RelievebindCardActivity_ViewBinding(final RelievebindCardActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", AppCompatTextView.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", AppCompatEditText.class);
    // One lookup serves both purposes: the view is found once, cast to CountdownView for the field
    // and kept uncast so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.sendCodeBtn, "field 'sendCodeBtn' and method 'onViewClicked'");
    target.sendCodeBtn = Utils.castView(view, R.id.sendCodeBtn, "field 'sendCodeBtn'", CountdownView.class);
    sendCodeBtnClick = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", MaterialButton.class);
    confirmBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCodeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'mCodeView'", LinearLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_cardno = Utils.findRequiredViewAsType(source, R.id.tv_cardno, "field 'tv_cardno'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RelievebindCardActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.phoneTv = null;
    target.codeEt = null;
    target.sendCodeBtn = null;
    target.confirmBtn = null;
    target.mCodeView = null;
    target.tv_name = null;
    target.tv_cardno = null;

    // Listeners are removed as well as fields, so the views no longer reference the activity
    // through the anonymous listener classes.
    sendCodeBtnClick.setOnClickListener(null);
    sendCodeBtnClick = null;
    confirmBtnClick.setOnClickListener(null);
    confirmBtnClick = null;
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
  }
}
