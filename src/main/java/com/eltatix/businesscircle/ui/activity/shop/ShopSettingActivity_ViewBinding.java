/*
 * Wires ShopSettingActivity's twelve annotated view fields and its single click handler to the
 * inflated layout. Ten views serve both as fields and as click sources: each is found by id, cast
 * to AppCompatTextView into the activity field, stored in a private field here, and given a
 * listener that forwards to onViewClicked. The toolbar back view gets only the listener. unbind
 * reverses all of this, clearing the twelve activity fields and removing all eleven listeners, and
 * it may run only once.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ShopSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null here as the already-cleared marker.
   */
  private ShopSettingActivity target;

  /**
   * One field per click source, kept only so unbind can detach that view's listener.
   */
  private View view7f0902f8;

  private View view7f090734;

  private View view7f0908c6;

  private View view7f0908c0;

  private View view7f0905e8;

  private View view7f090487;

  private View view7f0902a6;

  private View view7f09081d;

  private View view7f09006f;

  private View view7f090070;

  private View view7f0907a7;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public ShopSettingActivity_ViewBinding(ShopSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopSettingActivity_ViewBinding(final ShopSettingActivity target, View source) {
    this.target = target;

    View view;
    // These two lookups fill fields only, with no click handling. A missing or mistyped view
    // throws with the quoted description.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    // findRequiredView requires the id to exist, and castView then requires the AppCompatTextView
    // type. Each throws with the quoted description on failure.
    view = Utils.findRequiredView(source, R.id.tv_shopinfo, "field 'tv_shopinfo' and method 'onViewClicked'");
    target.tv_shopinfo = Utils.castView(view, R.id.tv_shopinfo, "field 'tv_shopinfo'", AppCompatTextView.class);
    view7f0908c6 = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id.
    // ButterKnife's DebouncingOnClickListener wraps the call, and the activity applies its own
    // fast-click check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_closeshop, "field 'tv_closeshop' and method 'onViewClicked'");
    target.tv_closeshop = Utils.castView(view, R.id.tv_closeshop, "field 'tv_closeshop'", AppCompatTextView.class);
    view7f09081d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_security, "field 'tv_security' and method 'onViewClicked'");
    target.tv_security = Utils.castView(view, R.id.tv_security, "field 'tv_security'", AppCompatTextView.class);
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.good_manage, "field 'good_manage' and method 'onViewClicked'");
    target.good_manage = Utils.castView(view, R.id.good_manage, "field 'good_manage'", AppCompatTextView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logistics_order, "field 'logistics_order' and method 'onViewClicked'");
    target.logistics_order = Utils.castView(view, R.id.logistics_order, "field 'logistics_order'", AppCompatTextView.class);
    view7f090487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.store_order, "field 'store_order' and method 'onViewClicked'");
    target.store_order = Utils.castView(view, R.id.store_order, "field 'store_order'", AppCompatTextView.class);
    view7f090734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publish_good, "field 'publish_good' and method 'onViewClicked'");
    target.publish_good = Utils.castView(view, R.id.publish_good, "field 'publish_good'", AppCompatTextView.class);
    view7f0905e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_temp, "field 'express_temp' and method 'onViewClicked'");
    target.express_temp = Utils.castView(view, R.id.express_temp, "field 'express_temp'", AppCompatTextView.class);
    view7f0902a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement1, "field 'agreement1' and method 'onViewClicked'");
    target.agreement1 = Utils.castView(view, R.id.agreement1, "field 'agreement1'", AppCompatTextView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement2, "field 'agreement2' and method 'onViewClicked'");
    target.agreement2 = Utils.castView(view, R.id.agreement2, "field 'agreement2'", AppCompatTextView.class);
    view7f090070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no activity field, so only the listener and the local reference are set.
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
  public void unbind() {
    ShopSettingActivity target = this.target;
    // A second unbind call throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are cleared first. Then every listener is removed, since each anonymous
    // listener captures the activity.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tv_shopinfo = null;
    target.tv_closeshop = null;
    target.tv_security = null;
    target.good_manage = null;
    target.logistics_order = null;
    target.store_order = null;
    target.publish_good = null;
    target.express_temp = null;
    target.agreement1 = null;
    target.agreement2 = null;

    // Each removal relies on the matching field being set in the constructor. A click field left
    // unassigned there would throw a NullPointerException here.
    view7f0908c6.setOnClickListener(null);
    view7f0908c6 = null;
    view7f09081d.setOnClickListener(null);
    view7f09081d = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f090487.setOnClickListener(null);
    view7f090487 = null;
    view7f090734.setOnClickListener(null);
    view7f090734 = null;
    view7f0905e8.setOnClickListener(null);
    view7f0905e8 = null;
    view7f0902a6.setOnClickListener(null);
    view7f0902a6 = null;
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f090070.setOnClickListener(null);
    view7f090070 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
