/*
 * Binds a ReachShopActivity's views and click handlers to its layout, and releases them again on
 * unbind. The constructor finds each required view by id under the source view, assigns it to the
 * activity's fields, and keeps the two clickable views so their listeners can be detached later.
 * Clicks on the empty image and on the back button both go through a debouncing listener to the
 * activity's onViewClicked. unbind may run only once, because the target reference is its
 * cleared-state marker.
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

public class ReachShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so null means the bindings are already cleared.
   */
  private ReachShopActivity target;

  /**
   * Held separately from the activity field so unbind can still remove its listener after the
   * target is released.
   */
  private View emptyView;

  private View toolbarBackView;

  public ReachShopActivity_ViewBinding(ReachShopActivity target) {
    // Searches the whole window's decor view, so every id below must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  public ReachShopActivity_ViewBinding(final ReachShopActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
    // This view is both a field and a click target, so it is found untyped first, then cast, and
    // that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
    emptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The back button has no field on the activity; only this binding keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ReachShopActivity target = this.target;
    // A second unbind fails here instead of nulling fields twice.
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

    // Listeners are removed so the views no longer call back into a released activity.
    emptyView.setOnClickListener(null);
    emptyView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
