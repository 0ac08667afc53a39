/*
 * Binds the DiscountAmountRecordActivity views into the activity's fields and wires its toolbar
 * clicks. Every view is looked up once under one root view. The two toolbar images and the back
 * button all get debounced listeners that call the activity's onViewClicked. unbind later clears
 * the activity fields and those listeners, and it may run only once.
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

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountAmountRecordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; a null value here marks the bindings as already
   * cleared.
   */
  private DiscountAmountRecordActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View toolbarRightImgView;

  private View toolbarRightImgTwoView;

  private View toolbarBackView;

  @UiThread
  public DiscountAmountRecordActivity_ViewBinding(DiscountAmountRecordActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountAmountRecordActivity_ViewBinding(final DiscountAmountRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has a different type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The view is looked up once and used for both the activity field and the click listener.
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightImgTwo, "field 'toolbarRightImgTwo' and method 'onViewClicked'");
    target.toolbarRightImgTwo = Utils.castView(view, R.id.toolbarRightImgTwo, "field 'toolbarRightImgTwo'", AppCompatImageView.class);
    toolbarRightImgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack has no field on the activity, so only its view reference is kept, for unbind.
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
    DiscountAmountRecordActivity target = this.target;
    // A second call to unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping references to views after unbinding.
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.toolbarRightImg = null;
    target.toolbarRightImgTwo = null;

    // The anonymous listeners capture the target, so they are removed as well as dropped.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    toolbarRightImgTwoView.setOnClickListener(null);
    toolbarRightImgTwoView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
