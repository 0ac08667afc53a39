/*
 * Butter Knife binding for the delivery screen. It looks up each annotated view in the activity's
 * layout, stores it in the matching field and routes five clickable views to onViewClicked through
 * debounced listeners. unbind reverses this: it nulls the fields and removes the listeners.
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

public class DeliverActivity_ViewBinding implements Unbinder {
  private DeliverActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners; the toolbar back
   * view has no field on the activity.
   */
  private View view7f0900f4;

  private View view7f090882;

  private View view7f0903fe;

  private View view7f0900f0;

  private View view7f0907a7;

  @UiThread
  public DeliverActivity_ViewBinding(DeliverActivity target) {
    // Binds against the window's decor view, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverActivity_ViewBinding(final DeliverActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type, with
    // a message naming the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_deliver, "field 'btn_deliver' and method 'onViewClicked'");
    target.btn_deliver = Utils.castView(view, R.id.btn_deliver, "field 'btn_deliver'", MaterialButton.class);
    view7f0900f4 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goods_rv = Utils.findRequiredViewAsType(source, R.id.goods_rv, "field 'goods_rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", AppCompatTextView.class);
    view7f090882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recy_add_view = Utils.findRequiredViewAsType(source, R.id.recy_add_view, "field 'recy_add_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lin_addparcel, "field 'lin_addparcel' and method 'onViewClicked'");
    target.lin_addparcel = Utils.castView(view, R.id.lin_addparcel, "field 'lin_addparcel'", LinearLayout.class);
    view7f0903fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", AppCompatTextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btn_copy' and method 'onViewClicked'");
    target.btn_copy = Utils.castView(view, R.id.btn_copy, "field 'btn_copy'", MaterialButton.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click method is bound here, so the view is kept for unbinding but assigned to no
    // activity field.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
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
    DeliverActivity target = this.target;
    // A second unbind throws, because the target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.btn_deliver = null;
    target.goods_rv = null;
    target.tv_more = null;
    target.recy_add_view = null;
    target.lin_addparcel = null;
    target.orderno = null;
    target.name = null;
    target.btn_copy = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // captured as target.
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f090882.setOnClickListener(null);
    view7f090882 = null;
    view7f0903fe.setOnClickListener(null);
    view7f0903fe = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
