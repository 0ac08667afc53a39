/*
 * Binds the views of a filter-results screen into a ScreenResultActivity and routes toolbar
 * back-button clicks to the activity's onViewClicked. The constructor does every lookup against a
 * source view. unbind must then be called once to drop the view references and the listener, and a
 * second call throws.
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

/**
 * 筛选结果
 */

public class ScreenResultActivity_ViewBinding implements Unbinder {
  private ScreenResultActivity target;

  /**
   * Kept only so unbind can detach the click listener it set.
   */
  private View viewToolbarBack;

  public ScreenResultActivity_ViewBinding(ScreenResultActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenResultActivity_ViewBinding(final ScreenResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the field, if the id is absent or the view has another
    // type, so a layout change surfaces at binding time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // No type is requested here, so the empty-state view is stored as a plain View.
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    target.total_money = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'total_money'", AppCompatTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    // The debouncing listener drops clicks that arrive in quick succession, then passes the
    // clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind reaches the null check above and throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.total_money = null;
    target.num = null;
    target.time = null;
    target.type = null;

    // Removing the listener stops the back view from keeping the activity reachable after
    // unbinding.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
