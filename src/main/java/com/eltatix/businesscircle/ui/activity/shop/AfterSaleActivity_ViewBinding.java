/*
 * Attaches the activity's view fields and click handlers to its layout, and clears them again on
 * unbind. The constructor looks up each view by id, casts it and stores it in the matching field
 * of the target. It also routes clicks on the clear icon and the toolbar back button to
 * onViewClicked. References to those two clickable views are kept so that unbind can remove their
 * listeners.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.RadioGroup;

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

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  private View emptyClickView;

  private View toolbarBackClickView;

  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the description
    // string names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
    View view;
    // The clear icon is both a bound field and a click target, so the view is found once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
    emptyClickView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.radio_group = null;
    target.mSearchEt = null;
    target.empty = null;

    // Removing the listeners drops their references to the target, so the views no longer hold on
    // to the activity.
    emptyClickView.setOnClickListener(null);
    emptyClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
  }
}
