/*
 * Binds the DiscountRunningRecordActivity views into its fields and sends its toolbar clicks to
 * onViewClicked. It looks up the title, the list, the refresh layout and the two toolbar images
 * under one root. It sets debounced click listeners on the images and on the back button. unbind
 * clears those fields and listeners; it throws if it is called after the bindings are already
 * gone.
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

public class DiscountRunningRecordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are active; unbind sets it to null first.
   */
  private DiscountRunningRecordActivity target;

  /**
   * Held only so unbind can detach the click listener set on this view.
   */
  private View toolbarRightImgView;

  private View toolbarRightImgTwoView;

  private View toolbarBackView;

  @UiThread
  public DiscountRunningRecordActivity_ViewBinding(DiscountRunningRecordActivity target) {
    // Without an explicit root, the search starts at the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountRunningRecordActivity_ViewBinding(final DiscountRunningRecordActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the field name in its message if the id is absent or the
    // type does not match.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The found view serves as both the typed field and the click source, so it is looked up only
    // once.
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // Repeat taps that come too quickly are dropped before onViewClicked is called.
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
    // Only a listener is bound for toolbarBack; the activity has no field for it.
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
    DiscountRunningRecordActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity does not hold views after unbinding.
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.toolbarRightImg = null;
    target.toolbarRightImgTwo = null;

    // Each listener captures the activity, so it is set to null on its view before the view
    // reference is dropped.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    toolbarRightImgTwoView.setOnClickListener(null);
    toolbarRightImgTwoView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
