/*
 * Connects MemberMyActivity's title, swipe-menu list and refresh layout from the given root view
 * using ButterKnife's lookups. It also hooks the back and search views to onViewClicked through
 * debounced listeners. Those two views are kept in fields only so that unbind can detach their
 * listeners. unbind clears the activity fields and throws if called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberMyActivity_ViewBinding implements Unbinder {
  private MemberMyActivity target;

  private View toolbarBackClick;

  private View toolbarSearchClick;

  @UiThread
  public MemberMyActivity_ViewBinding(MemberMyActivity target) {
    // The whole window is searched when only the activity is supplied.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberMyActivity_ViewBinding(final MemberMyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Back and search are bound only for clicks, so the activity has no fields for them. A missing
    // id still throws at bind time.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarSearch, "method 'onViewClicked'");
    toolbarSearchClick = view;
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
    MemberMyActivity target = this.target;
    // A second call fails fast because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the references are dropped, so the views stop pointing at the
    // activity.
    toolbarBackClick.setOnClickListener(null);
    toolbarBackClick = null;
    toolbarSearchClick.setOnClickListener(null);
    toolbarSearchClick = null;
  }
}
