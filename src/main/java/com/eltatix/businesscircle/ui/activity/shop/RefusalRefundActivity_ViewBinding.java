/*
 * Wires the refusal-refund screen's views into fields of a RefusalRefundActivity and sends clicks
 * from the add-parcel row, the confirm button and the toolbar back view to its single
 * onViewClicked handler. The constructor looks up every view by id and keeps the three clickable
 * ones in fields so that unbind can later detach their listeners. unbind works once per binding:
 * it clears the activity's view fields and those listeners.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class RefusalRefundActivity_ViewBinding implements Unbinder {
  private RefusalRefundActivity target;

  private View view7f0903fe;

  private View view7f0900d7;

  private View view7f0907a7;

  public RefusalRefundActivity_ViewBinding(RefusalRefundActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RefusalRefundActivity_ViewBinding(final RefusalRefundActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", AppCompatEditText.class);
    target.recy_add_view = Utils.findRequiredViewAsType(source, R.id.recy_add_view, "field 'recy_add_view'", RecyclerView.class);
    // The description string only feeds the exception message thrown when the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.lin_addparcel, "field 'lin_addparcel' and method 'onViewClicked'");
    // castView checks that the found view really is a LinearLayout before the field is assigned.
    target.lin_addparcel = Utils.castView(view, R.id.lin_addparcel, "field 'lin_addparcel'", LinearLayout.class);
    view7f0903fe = view;
    // The debouncing listener ignores a rapid repeat click until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bm_sure, "field 'bm_sure' and method 'onViewClicked'");
    target.bm_sure = Utils.castView(view, R.id.bm_sure, "field 'bm_sure'", MaterialButton.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_logisic = Utils.findRequiredViewAsType(source, R.id.lin_logisic, "field 'lin_logisic'", LinearLayout.class);
    // The back view gets a click handler but no activity field, so it is kept here only for
    // unbinding.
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
    RefusalRefundActivity target = this.target;
    // Clearing target right after this check makes a second unbind call throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.content_et = null;
    target.recy_add_view = null;
    target.lin_addparcel = null;
    target.bm_sure = null;
    target.lin_logisic = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the
    // clicked views no longer hold it.
    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
