/*
 * Binds CashierManagementActivity's title, add icon, swipe-menu list and refresh layout into its
 * fields. Clicks on the add icon and on the back icon go to onViewClicked. A missing or wrongly
 * typed view makes the constructor throw with the field's name. unbind clears the four fields,
 * detaches both listeners, and throws if it runs a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashierManagementActivity_ViewBinding implements Unbinder {
  private CashierManagementActivity target;

  /**
   * Kept only so unbind can remove the add icon's click listener.
   */
  private View toolbarRightImgView;

  /**
   * The back icon has no field on the activity, so this reference is the only hold on it, kept for
   * removing its listener.
   */
  private View toolbarBackView;

  public CashierManagementActivity_ViewBinding(CashierManagementActivity target) {
    // The root defaults to the window's decor view, so lookups cover the entire activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CashierManagementActivity_ViewBinding(final CashierManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // The debouncing listener drops a click that arrives while another is still being handled, on
    // top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a view lookup and a listener are needed here, with no cast, because nothing is assigned
    // to the activity.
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
  public void unbind() {
    CashierManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the teardown so that a repeated unbind throws instead of clearing views twice.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners releases the anonymous classes that reference the activity.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
