/*
 * Assigns each view field of LooseDetailActivity from a root view and sends clicks on order_look
 * and toolbarBack to onViewClicked. unbind later clears those fields and listeners. The
 * one-argument constructor searches the window's decor view, so it only works after the content
 * view is set. Each lookup is a required one and fails at once if the view or its type does not
 * match.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LooseDetailActivity_ViewBinding implements Unbinder {
  private LooseDetailActivity target;

  /**
   * The click-bound views are kept here so unbind can detach their listeners.
   */
  private View view7f09056f;

  private View view7f0907a7;

  public LooseDetailActivity_ViewBinding(LooseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned in layout-independent order, but every id must exist in the layout
   * searched through source.
   */
  public LooseDetailActivity_ViewBinding(final LooseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.pay_id = Utils.findRequiredViewAsType(source, R.id.pay_id, "field 'pay_id'", AppCompatTextView.class);
    target.order_no = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'order_no'", AppCompatTextView.class);
    // order_look is looked up once and used both as a field, after a checked cast to
    // AppCompatTextView, and as a click source.
    view = Utils.findRequiredView(source, R.id.order_look, "field 'order_look' and method 'onViewClicked'");
    target.order_look = Utils.castView(view, R.id.order_look, "field 'order_look'", AppCompatTextView.class);
    view7f09056f = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before forwarding to
    // onViewClicked. The activity also applies its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.order_type = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'order_type'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.deal_money = Utils.findRequiredViewAsType(source, R.id.deal_money, "field 'deal_money'", AppCompatTextView.class);
    target.issue_money = Utils.findRequiredViewAsType(source, R.id.issue_money, "field 'issue_money'", AppCompatTextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", AppCompatTextView.class);
    target.tv_progress2 = Utils.findRequiredViewAsType(source, R.id.tv_progress2, "field 'tv_progress2'", AppCompatTextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    // toolbarBack has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LooseDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.pay_id = null;
    target.order_no = null;
    target.order_look = null;
    target.order_type = null;
    target.time = null;
    target.deal_money = null;
    target.issue_money = null;
    target.tv_progress = null;
    target.tv_progress2 = null;
    target.progress = null;
    target.iv_icon = null;
    target.radio_group = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity held by
    // these views.
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
