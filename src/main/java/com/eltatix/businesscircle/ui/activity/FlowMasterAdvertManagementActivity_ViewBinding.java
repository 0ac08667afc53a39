/*
 * Binds a FlowMasterAdvertManagementActivity to its layout. The constructor finds the back button,
 * title, tab layout and pager under a root view and stores them in the activity's fields. The back
 * button also gets a debounced click listener that calls onViewClicked. unbind, allowed only once,
 * clears those fields and detaches that listener.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MyViewPager;

public class FlowMasterAdvertManagementActivity_ViewBinding implements Unbinder {
  private FlowMasterAdvertManagementActivity target;

  /**
   * Kept apart from target.toolbarBack, which unbind nulls, so the listener can still be removed
   * afterwards.
   */
  private View toolbarBackView;

  @UiThread
  public FlowMasterAdvertManagementActivity_ViewBinding(FlowMasterAdvertManagementActivity target) {
    // Uses the window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowMasterAdvertManagementActivity_ViewBinding(
      final FlowMasterAdvertManagementActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here, so the layout must provide all four views.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowMasterAdvertManagementActivity target = this.target;
    // Repeated calls throw, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mTablayout = null;
    target.mViewPager = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
