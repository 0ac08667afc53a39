/*
 * Wires the order-detail activity's fields to the views of its layout, and sends clicks on six of
 * those views to the activity's single onViewClicked method. The two-argument constructor does
 * every lookup against one root view. Each view must exist and have the expected type, or the
 * lookup fails. The binding keeps its own references to the clickable views so that unbind can
 * detach their listeners later. unbind may run only once; after it, the activity's bound fields
 * are null again.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class WlOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind, and unbind uses that null as its "already
   * cleared" marker.
   */
  private WlOrderDetailActivity target;

  /**
   * Clickable views are held here as plain View references, separate from the activity's typed
   * fields, so unbind can still reach them after it has nulled those fields.
   */
  private View tvOrderNoView;

  private View btnDeliverView;

  private View btnLookflowView;

  private View mbRemarkView;

  private View tvMoreView;

  private View toolbarBackView;

  @UiThread
  public WlOrderDetailActivity_ViewBinding(WlOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the whole activity window
    // can be found, not only those in the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WlOrderDetailActivity_ViewBinding(final WlOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not an
    // AppCompatTextView. The quoted field description is what the failure message names.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", AppCompatTextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", AppCompatTextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.lin_remark2 = Utils.findRequiredViewAsType(source, R.id.lin_remark2, "field 'lin_remark2'", LinearLayout.class);
    target.tv_remark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'tv_remark2'", AppCompatTextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", AppCompatTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    // Clickable views are first found as a plain View and then cast. The same reference serves
    // both the typed activity field and the listener registration.
    view = Utils.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno' and method 'onViewClicked'");
    target.tv_orderno = Utils.castView(view, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    tvOrderNoView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset on the main thread, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view in this binding calls the same onViewClicked with the tapped view.
        // The activity must tell the views apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.lin_reason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'lin_reason'", LinearLayout.class);
    target.tv_closetime = Utils.findRequiredViewAsType(source, R.id.tv_closetime, "field 'tv_closetime'", AppCompatTextView.class);
    target.lin_closetime = Utils.findRequiredViewAsType(source, R.id.lin_closetime, "field 'lin_closetime'", LinearLayout.class);
    target.tv_paytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", AppCompatTextView.class);
    target.lin_paytype = Utils.findRequiredViewAsType(source, R.id.lin_paytype, "field 'lin_paytype'", LinearLayout.class);
    target.tv_zftime = Utils.findRequiredViewAsType(source, R.id.tv_zftime, "field 'tv_zftime'", AppCompatTextView.class);
    target.lin_zftime = Utils.findRequiredViewAsType(source, R.id.lin_zftime, "field 'lin_zftime'", LinearLayout.class);
    target.tv_fhtime = Utils.findRequiredViewAsType(source, R.id.tv_fhtime, "field 'tv_fhtime'", AppCompatTextView.class);
    target.lin_fhtime = Utils.findRequiredViewAsType(source, R.id.lin_fhtime, "field 'lin_fhtime'", LinearLayout.class);
    target.tv_cjtime = Utils.findRequiredViewAsType(source, R.id.tv_cjtime, "field 'tv_cjtime'", AppCompatTextView.class);
    target.lin_cjtime = Utils.findRequiredViewAsType(source, R.id.lin_cjtime, "field 'lin_cjtime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_deliver, "field 'btn_deliver' and method 'onViewClicked'");
    target.btn_deliver = Utils.castView(view, R.id.btn_deliver, "field 'btn_deliver'", MaterialButton.class);
    btnDeliverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_lookflow, "field 'btn_lookflow' and method 'onViewClicked'");
    target.btn_lookflow = Utils.castView(view, R.id.btn_lookflow, "field 'btn_lookflow'", MaterialButton.class);
    btnLookflowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_remark, "field 'mb_remark' and method 'onViewClicked'");
    target.mb_remark = Utils.castView(view, R.id.mb_remark, "field 'mb_remark'", MaterialButton.class);
    mbRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods_rv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", AppCompatTextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack gets a listener but no activity field; the binding's own toolbarBackView is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every activity field, then removes each click listener. It
   * must run on a bound instance only.
   */
  @Override
  @CallSuper
  public void unbind() {
    WlOrderDetailActivity target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets marks this binding as used, even if a later step
    // throws.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tv_state = null;
    target.tv_name = null;
    target.tv_address = null;
    target.tv_remark = null;
    target.lin_remark = null;
    target.lin_remark2 = null;
    target.tv_remark2 = null;
    target.tv_freight = null;
    target.tv_num = null;
    target.tv_money = null;
    target.tv_orderno = null;
    target.tv_createtime = null;
    target.tv_reason = null;
    target.lin_reason = null;
    target.tv_closetime = null;
    target.lin_closetime = null;
    target.tv_paytype = null;
    target.lin_paytype = null;
    target.tv_zftime = null;
    target.lin_zftime = null;
    target.tv_fhtime = null;
    target.lin_fhtime = null;
    target.tv_cjtime = null;
    target.lin_cjtime = null;
    target.btn_deliver = null;
    target.btn_lookflow = null;
    target.mb_remark = null;
    target.goods_rv = null;
    target.tv_more = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity. The views
    // then no longer keep the activity reachable through them.
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    btnDeliverView.setOnClickListener(null);
    btnDeliverView = null;
    btnLookflowView.setOnClickListener(null);
    btnLookflowView = null;
    mbRemarkView.setOnClickListener(null);
    mbRemarkView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
