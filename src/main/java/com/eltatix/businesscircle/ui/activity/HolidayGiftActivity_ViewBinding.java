/*
 * Connects HolidayGiftActivity's annotated fields to views found under a source view. It also
 * routes clicks on toolbarRightImg and toolbarBack to the activity's onViewClicked. The
 * constructor looks up each required view by id and casts it to the field type. unbind() reverses
 * all of this and may be called only once.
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

public class HolidayGiftActivity_ViewBinding implements Unbinder {
  private HolidayGiftActivity target;

  /**
   * Click-wired views are kept here, apart from the target's fields, so unbind can detach their
   * listeners. toolbarBack has no field on the activity.
   */
  private View toolbarRightImgView;
  private View toolbarBackView;

  public HolidayGiftActivity_ViewBinding(HolidayGiftActivity target) {
    // With only an activity, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayGiftActivity_ViewBinding(final HolidayGiftActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
    // before onViewClicked runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
    HolidayGiftActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
