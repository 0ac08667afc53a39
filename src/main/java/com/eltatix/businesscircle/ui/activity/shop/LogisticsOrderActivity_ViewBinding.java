/*
 * Links LogisticsOrderActivity's annotated fields to views in its layout and sends clicks on the
 * clear icon and on the back button to onViewClicked; unbind undoes both. The one-argument
 * constructor searches from the window's decor view, so the activity's content view has to be set
 * first. Every lookup here uses a required finder, so a missing view id fails at bind time rather
 * than leaving a null field.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsOrderActivity_ViewBinding implements Unbinder {
  private LogisticsOrderActivity target;

  /**
   * Holds the empty view so that unbind can remove its click listener.
   */
  private View view7f09026f;

  /**
   * Holds the toolbarBack view, which has no field in the activity, so that its listener can still
   * be removed later.
   */
  private View view7f0907a7;

  @UiThread
  public LogisticsOrderActivity_ViewBinding(LogisticsOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsOrderActivity_ViewBinding(final LogisticsOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
    // empty is both a bound field and a click target, so it is found once, cast to
    // AppCompatImageView, and then given a listener.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
    view7f09026f = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    LogisticsOrderActivity target = this.target;
    // A second unbind throws because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.radio_group = null;
    target.mSearchEt = null;
    target.empty = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' reference to the captured activity.
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
