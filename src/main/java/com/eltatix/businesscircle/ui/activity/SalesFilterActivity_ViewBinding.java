/*
 * Binds SalesFilterActivity's title, date labels, refresh layout, goods list and empty view to its
 * fields. Clicks on the back, start-date, end-date, reset and query views go to its onViewClicked,
 * which branches on the view id. Every lookup is required, so each id must exist in the layout
 * when the binding is built. unbind clears the same fields, detaches the same listeners and may
 * run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesFilterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as already cleared.
   */
  private SalesFilterActivity target;

  /**
   * The five click views have no matching activity fields and are kept only so unbind can remove
   * their listeners.
   */
  private View toolbarBackClick;

  private View startTimeLayoutClick;

  private View endTimeLayoutClick;

  private View resetTvClick;

  private View queryTvClick;

  public SalesFilterActivity_ViewBinding(SalesFilterActivity activity) {
    // Resolves views from the window's decor view, which contains the content set from the
    // activity's layout.
    this(activity, activity.getWindow().getDecorView());
  }

  public SalesFilterActivity_ViewBinding(final SalesFilterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.mGoodlist = Utils.findRequiredViewAsType(source, R.id.goodlist, "field 'mGoodlist'", RecyclerView.class);
    // The empty view is bound as a plain View, so any view type under tv_empty fits the field.
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClick = view;
    // Each debouncing listener drops quick repeat clicks and then forwards the clicked view; the
    // activity also applies SingleClickUtil on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    startTimeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    endTimeLayoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_tv, "method 'onViewClicked'");
    resetTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.query_tv, "method 'onViewClicked'");
    queryTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SalesFilterActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.mSmartRefreshLayout = null;
    target.mGoodlist = null;
    target.noDataView = null;

    // Removing each listener drops the reference the view held to the activity through the
    // anonymous listener class.
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    startTimeLayoutClick.setOnClickListener(null);
    startTimeLayoutClick = null;
    endTimeLayoutClick.setOnClickListener(null);
    endTimeLayoutClick = null;
    resetTvClick.setOnClickListener(null);
    resetTvClick = null;
    queryTvClick.setOnClickListener(null);
    queryTvClick = null;
  }
}
