/*
 * Connects the date-selection activity to its layout: the constructor looks up the title and both
 * lists and stores them in the activity's fields, and it routes back-button clicks to
 * onViewClicked. unbind reverses every step and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class BusinessReportFormDateScreenActivity_ViewBinding implements Unbinder {
  private BusinessReportFormDateScreenActivity target;

  private View toolbarBackView;

  public BusinessReportFormDateScreenActivity_ViewBinding(
      BusinessReportFormDateScreenActivity target) {
    // With no root view given, the lookup searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessReportFormDateScreenActivity_ViewBinding(
      final BusinessReportFormDateScreenActivity target, View source) {
    this.target = target;

    // Each required view must exist with the expected type, otherwise the lookup throws and names
    // the field in the message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mWeekRecyclerView = Utils.findRequiredViewAsType(source, R.id.mWeekRecyclerView, "field 'mWeekRecyclerView'", RecyclerView.class);
    target.mMonthRecyclerView =Utils.findRequiredViewAsType(source, R.id.mMonthRecyclerView, "field 'mMonthRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, in
    // addition to the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessReportFormDateScreenActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.toolbarTitle = null;
    target.mWeekRecyclerView = null;
    target.mMonthRecyclerView =null;

    // Removing the listener drops the anonymous class's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;

  }
}
