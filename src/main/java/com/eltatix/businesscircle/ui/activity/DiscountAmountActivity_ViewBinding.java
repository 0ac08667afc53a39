/*
 * Binds DiscountAmountActivity's views from its layout into the activity's fields. It routes taps
 * on five of them — the left toolbar image, the right toolbar text, the notice row, the title icon
 * and the tip banner — to onViewClicked through debouncing listeners. The constructor finds every
 * required view, and unbind nulls each field and detaches every stored listener. Each clickable
 * view is kept in its own field, because unbind must reach the views after the target reference is
 * gone.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountAmountActivity_ViewBinding implements Unbinder {
  private DiscountAmountActivity target;

  /**
   * Each of these five fields keeps one clickable view, so that unbind can clear its listener: the
   * left toolbar image, the right toolbar text, the notice row, the title icon and the tip banner,
   * in that order.
   */
  private View view7f0907aa;

  private View view7f0907b0;

  private View view7f09009c;

  private View view7f090795;

  private View view7f09043c;

  @UiThread
  public DiscountAmountActivity_ViewBinding(DiscountAmountActivity target) {
    // Searches the whole window's decor view when no root is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountAmountActivity_ViewBinding(final DiscountAmountActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found once and then used for the typed field, the
    // stored reference and the listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // For views that are both fields and click targets, the view is looked up untyped first and
    // then cast. A wrong type throws, with a message naming the field.
    view = Utils.findRequiredView(source, R.id.toolbarLeftImage, "field 'toolbarLeftImage' and method 'onViewClicked'");
    target.toolbarLeftImage = Utils.castView(view, R.id.toolbarLeftImage, "field 'toolbarLeftImage'", ImageView.class);
    view7f0907aa = view;
    // The debouncing wrapper drops a second tap that comes right after the first, on top of the
    // activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.returnedTv = Utils.findRequiredViewAsType(source, R.id.returnedTv, "field 'returnedTv'", AppCompatTextView.class);
    target.beReturnTv = Utils.findRequiredViewAsType(source, R.id.beReturnTv, "field 'beReturnTv'", AppCompatTextView.class);
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'totalTv'", AppCompatTextView.class);
    // The list view is bound only as a field. Its row taps go through the adapter's child-click
    // listener, not through this binding.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.announcement, "field 'announcement' and method 'onViewClicked'");
    target.announcement = Utils.castView(view, R.id.announcement, "field 'announcement'", LinearLayout.class);
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.announcementView = Utils.findRequiredViewAsType(source, R.id.announcementView, "field 'announcementView'", LinearLayout.class);
    // The message1_tv id is bound to the field named messageTv, so the id and the field name
    // differ here.
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.message1_tv, "field 'messageTv'", AppCompatTextView.class);
    target.timeTv1 = Utils.findRequiredViewAsType(source, R.id.time_tv1, "field 'timeTv1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.titleIcon, "field 'mTitleIcon' and method 'onViewClicked'");
    target.mTitleIcon = Utils.castView(view, R.id.titleIcon, "field 'mTitleIcon'", LinearLayout.class);
    view7f090795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_tips, "field 'lin_tips' and method 'onViewClicked'");
    target.lin_tips = Utils.castView(view, R.id.lin_tips, "field 'lin_tips'", LinearLayout.class);
    view7f09043c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last. It sits inside lin_tips, and only lin_tips receives taps.
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAmountActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLeftImage = null;
    target.toolbarRightTv = null;
    target.returnedTv = null;
    target.beReturnTv = null;
    target.totalTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.announcement = null;
    target.announcementView = null;
    target.messageTv = null;
    target.timeTv1 = null;
    target.mTitleIcon = null;
    target.lin_tips = null;
    target.tv_tips = null;

    // Each listener refers to the activity, so all five are cleared before the stored views are
    // dropped.
    view7f0907aa.setOnClickListener(null);
    view7f0907aa = null;
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090795.setOnClickListener(null);
    view7f090795 = null;
    view7f09043c.setOnClickListener(null);
    view7f09043c = null;
  }
}
