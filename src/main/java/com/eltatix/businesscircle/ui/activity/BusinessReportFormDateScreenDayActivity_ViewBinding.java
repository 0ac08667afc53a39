/*
 * Connects the day-selection activity to its layout: the constructor finds the title and the day
 * list, stores them in the activity's fields, and routes back-button clicks to onViewClicked.
 * unbind clears those fields and the click listener.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class BusinessReportFormDateScreenDayActivity_ViewBinding implements Unbinder {
  private BusinessReportFormDateScreenDayActivity target;

  private View toolbarBackView;

  public BusinessReportFormDateScreenDayActivity_ViewBinding(
      BusinessReportFormDateScreenDayActivity target) {
    // Without an explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessReportFormDateScreenDayActivity_ViewBinding(
      final BusinessReportFormDateScreenDayActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Missing views or views of the wrong type make the lookup throw, and the message names the
    // field.
    target.mDayRecyclerView = Utils.findRequiredViewAsType(source, R.id.mDayRecyclerView, "field 'mDayRecyclerView'", RecyclerView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener drops repeat clicks until the pending one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessReportFormDateScreenDayActivity target = this.target;
    // Unbinding twice throws, because the target reference has already been cleared.
    if (target == null) {throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.toolbarTitle = null;
    target.mDayRecyclerView = null;

    // Clearing the listener stops it from holding on to the activity after unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
