/*
 * Wires the deduction roll activity's views into its fields and routes taps on the back button to
 * the activity's onViewClicked. The constructor looks up each required view under a root view, and
 * unbind later clears those fields and the stored click target. The fields are usable only between
 * construction and unbind.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeductionRollActivity_ViewBinding implements Unbinder {
  private DeductionRollActivity target;

  /**
   * Holds the back view so that unbind can detach its click listener after the target reference
   * has been dropped.
   */
  private View view7f0907a7;

  @UiThread
  public DeductionRollActivity_ViewBinding(DeductionRollActivity target) {
    // With no root given, the whole window's decor view is searched, so any view in the activity
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeductionRollActivity_ViewBinding(final DeductionRollActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    // The debouncing listener ignores a tap that arrives right after another one, which stops a
    // double tap from running onViewClicked twice.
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
    DeductionRollActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.radio_group = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Clearing the listener stops the back view from holding the anonymous listener, which refers
    // to the activity.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
