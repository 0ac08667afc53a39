/*
 * Connects RandomSubActivity to its layout. The constructor finds each view by id under the given
 * root, stores it in the activity's fields and routes clicks on four views to onViewClicked.
 * unbind clears all of that again. The one-argument constructor uses the window's decor view as
 * the root, so the activity's layout must already be set.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RandomSubActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private RandomSubActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View toolbarRightTvClickView;
  private View addClickView;
  private View couponAddImageClickView;
  private View toolbarBackClickView;

  public RandomSubActivity_ViewBinding(RandomSubActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RandomSubActivity_ViewBinding(final RandomSubActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type; the text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvClickView = view;
    // The debouncing listener filters rapid clicks before onViewClicked runs, and the activity
    // applies its own SingleClickUtil check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredView(source, R.id.tv_empty, "field 'noDataView'");
    view = Utils.findRequiredView(source, R.id.add, "field 'addDataView' and method 'onViewClicked'");
    target.addDataView = Utils.castView(view, R.id.add, "field 'addDataView'", TextView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_add_image, "field 'coupon_add_image' and method 'onViewClicked'");
    target.coupon_add_image = Utils.castView(view, R.id.coupon_add_image, "field 'coupon_add_image'", MovableFloatingActionButton.class);
    couponAddImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for its click; no activity field receives it.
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
    RandomSubActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared first, then every listener is detached, so neither
    // side keeps a reference after unbind.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.addDataView = null;
    target.coupon_add_image = null;

    toolbarRightTvClickView.setOnClickListener(null);
    toolbarRightTvClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    couponAddImageClickView.setOnClickListener(null);
    couponAddImageClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
  }
}
