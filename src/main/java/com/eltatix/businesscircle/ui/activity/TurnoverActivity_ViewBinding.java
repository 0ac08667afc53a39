/*
 * Binds TurnoverActivity's list, empty-state, refresh and toolbar views, and sends clicks on the
 * type selector, the search text view and the back button to the activity's onViewClicked. The
 * constructor that takes only the activity searches its window decor view. The other constructor
 * searches the given root and throws on a missing or mistyped view. unbind nulls every bound
 * field, detaches the three click listeners and throws if it is called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurnoverActivity_ViewBinding implements Unbinder {
  private TurnoverActivity target;

  /**
   * Held apart from the activity's tv_type field so its listener can still be removed after that
   * field is nulled.
   */
  private View tvTypeView;

  private View searchEtView;

  /**
   * The back button is bound only to a method, so this is the only reference to it.
   */
  private View toolbarBackView;

  @UiThread
  public TurnoverActivity_ViewBinding(TurnoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverActivity_ViewBinding(final TurnoverActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.lin_empty = Utils.findRequiredViewAsType(source, R.id.lin_empty, "field 'lin_empty'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'onViewClicked'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search field is bound as a clickable TextView; tapping it reaches onViewClicked like the
    // other two views do.
    view = Utils.findRequiredView(source, R.id.searchEt, "field 'mSearchEt' and method 'onViewClicked'");
    target.mSearchEt = Utils.castView(view, R.id.searchEt, "field 'mSearchEt'", TextView.class);
    searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain typed lookup with no listener, so unbind only needs to null it.
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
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
    TurnoverActivity target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mExpandlistView = null;
    target.lin_empty = null;
    target.refreshLayout = null;
    target.tv_type = null;
    target.mSearchEt = null;
    target.empty = null;

    // Removing each listener drops the anonymous classes' reference to the activity.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
