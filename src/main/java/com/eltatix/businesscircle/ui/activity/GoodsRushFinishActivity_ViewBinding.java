/*
 * Looks up each annotated view of GoodsRushFinishActivity by id inside a root view and assigns it
 * to the matching field. A missing required view fails with a message that names the field. The
 * back button also gets a debouncing click listener that forwards to onViewClicked. unbind clears
 * those fields and the listener, and it may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsRushFinishActivity_ViewBinding implements Unbinder {
  private GoodsRushFinishActivity target;

  /**
   * Kept so unbind can detach the click listener after target.toolbarBack has already been set to
   * null.
   */
  private View toolbarBackView;

  public GoodsRushFinishActivity_ViewBinding(GoodsRushFinishActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsRushFinishActivity_ViewBinding(final GoodsRushFinishActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // The debouncing listener works together with the SingleClickUtil check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    target.wait_msg_count = Utils.findRequiredViewAsType(source, R.id.wait_msg_count, "field 'wait_msg_count'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsRushFinishActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.radio_group = null;
    target.wait_msg_count = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
