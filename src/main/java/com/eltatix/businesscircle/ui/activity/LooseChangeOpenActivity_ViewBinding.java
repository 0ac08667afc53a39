/*
 * Binds LooseChangeOpenActivity's fifteen view fields by id and attaches debounced click listeners
 * to four views: order_total, deduction_total, toolbarBack and toolbar_setting_img. Each listener
 * passes the clicked view to onViewClicked. The listener views are remembered so unbind can detach
 * them after clearing the fields. unbind works once and throws on any later call.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class LooseChangeOpenActivity_ViewBinding implements Unbinder {
  private LooseChangeOpenActivity target;

  /**
   * Listener holders; for toolbarBack and toolbar_setting_img these are the only references the
   * binding keeps, since the activity has no fields for those two views.
   */
  private View orderTotalClickView;
  private View deductionTotalClickView;
  private View toolbarBackClickView;
  private View toolbarSettingImgClickView;

  @UiThread
  public LooseChangeOpenActivity_ViewBinding(LooseChangeOpenActivity target) {
    // Uses the decor view as the lookup root, so the layout must be set before this constructor
    // runs or the first required lookup throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LooseChangeOpenActivity_ViewBinding(final LooseChangeOpenActivity target, View source) {
    this.target = target;

    View view;
    target.total_amount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'total_amount'", AppCompatTextView.class);
    target.total_quantity = Utils.findRequiredViewAsType(source, R.id.total_quantity, "field 'total_quantity'", AppCompatTextView.class);
    target.loose_total_amount = Utils.findRequiredViewAsType(source, R.id.loose_total_amount, "field 'loose_total_amount'", AppCompatTextView.class);
    // order_total and deduction_total are both fields and click sources: one untyped lookup feeds
    // both the cast into the field and the listener.
    view = Utils.findRequiredView(source, R.id.order_total, "field 'order_total' and method 'onViewClicked'");
    target.order_total = Utils.castView(view, R.id.order_total, "field 'order_total'", RelativeLayout.class);
    orderTotalClickView = view;
    // Passing the clicked view on lets onViewClicked tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deduction_total, "field 'deduction_total' and method 'onViewClicked'");
    target.deduction_total = Utils.castView(view, R.id.deduction_total, "field 'deduction_total'", RelativeLayout.class);
    deductionTotalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining display views get fields only; getWxIndexSuccess later fills their text.
    target.tv_ordertotal = Utils.findRequiredViewAsType(source, R.id.tv_ordertotal, "field 'tv_ordertotal'", AppCompatTextView.class);
    target.no_use = Utils.findRequiredViewAsType(source, R.id.no_use, "field 'no_use'", AppCompatTextView.class);
    target.tv_deduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tv_deduction'", AppCompatTextView.class);
    target.used = Utils.findRequiredViewAsType(source, R.id.used, "field 'used'", AppCompatTextView.class);
    target.under_way = Utils.findRequiredViewAsType(source, R.id.under_way, "field 'under_way'", AppCompatTextView.class);
    target.free_admission = Utils.findRequiredViewAsType(source, R.id.free_admission, "field 'free_admission'", AppCompatTextView.class);
    target.offline_scale = Utils.findRequiredViewAsType(source, R.id.offline_scale, "field 'offline_scale'", AppCompatTextView.class);
    target.on_scale = Utils.findRequiredViewAsType(source, R.id.on_scale, "field 'on_scale'", AppCompatTextView.class);
    target.order_sill = Utils.findRequiredViewAsType(source, R.id.order_sill, "field 'order_sill'", AppCompatTextView.class);
    target.rel_offline = Utils.findRequiredViewAsType(source, R.id.rel_offline, "field 'rel_offline'", RelativeLayout.class);
    // Looked up without a cast, since only the listener needs this view.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_setting_img, "method 'onViewClicked'");
    toolbarSettingImgClickView = view;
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
    LooseChangeOpenActivity target = this.target;
    // Reads target once, throws if an earlier unbind cleared it, then nulls it before touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifteen fields that the constructor set.
    target.total_amount = null;
    target.total_quantity = null;
    target.loose_total_amount = null;
    target.order_total = null;
    target.deduction_total = null;
    target.tv_ordertotal = null;
    target.no_use = null;
    target.tv_deduction = null;
    target.used = null;
    target.under_way = null;
    target.free_admission = null;
    target.offline_scale = null;
    target.on_scale = null;
    target.order_sill = null;
    target.rel_offline = null;

    // Detaching each listener drops the activity that the anonymous listener captured.
    orderTotalClickView.setOnClickListener(null);
    orderTotalClickView = null;
    deductionTotalClickView.setOnClickListener(null);
    deductionTotalClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    toolbarSettingImgClickView.setOnClickListener(null);
    toolbarSettingImgClickView = null;
  }
}
