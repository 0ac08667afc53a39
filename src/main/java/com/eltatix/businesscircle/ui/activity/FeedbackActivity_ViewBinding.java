/*
 * Wires a FeedbackActivity to its layout. The constructor finds each required view under a root
 * view and stores it in the activity's fields. It also attaches debounced click listeners that all
 * forward to the activity's single onViewClicked handler. Views that carry listeners are kept here
 * so unbind can detach them. unbind may run only once, after construction; it clears the
 * activity's view fields and the listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.eltatix.businesscircle.widget.LimitCountEditText;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private FeedbackActivity target;

  private View toolbarRightTvView;

  private View submitBtnView;

  private View toolbarBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type. A layout that drops or retypes one of these views therefore fails here, at binding
    // time.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlineTv = Utils.findRequiredViewAsType(source, R.id.online_tv, "field 'onlineTv'", AppCompatTextView.class);
    target.descriptTv = Utils.findRequiredViewAsType(source, R.id.descript_tv, "field 'descriptTv'", LimitCountEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbarBack has no field on the activity, only a click handler, so its view is held solely
    // in toolbarBackView for unbind.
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
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call hits the check above and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.onlineTv = null;
    target.descriptTv = null;
    target.mRecyclerView = null;
    target.phoneEt = null;
    target.submitBtn = null;

    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
