/*
 * Connects SweepCodeCollectMoneyActivity to its layout. It looks up each required view by id,
 * stores it in the activity's fields, and routes clicks on the flash toggle and the toolbar back
 * button to onViewClicked. unbind reverses this once: it clears the fields and removes both click
 * listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.qrcode.ZXingView;

public class SweepCodeCollectMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private SweepCodeCollectMoneyActivity target;

  /**
   * Each clickable view is kept so unbind can detach the listener attached to it.
   */
  private View view7f0902cf;

  private View view7f0907a7;

  public SweepCodeCollectMoneyActivity_ViewBinding(SweepCodeCollectMoneyActivity target) {
    // With only the activity given, views are searched from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SweepCodeCollectMoneyActivity_ViewBinding(final SweepCodeCollectMoneyActivity target,
      View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", AppCompatTextView.class);
    target.flashingLightImage = Utils.findRequiredViewAsType(source, R.id.flashing_light_image, "field 'flashingLightImage'", AppCompatImageView.class);
    target.flashingLightStateTv = Utils.findRequiredViewAsType(source, R.id.flashing_light_state_tv, "field 'flashingLightStateTv'", AppCompatTextView.class);
    // This view is both bound to a field and used as a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.flashing_light_Layout, "field 'flashingLightLayout' and method 'onViewClicked'");
    target.flashingLightLayout = Utils.castView(view, R.id.flashing_light_Layout, "field 'flashingLightLayout'", LinearLayout.class);
    view7f0902cf = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    SweepCodeCollectMoneyActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.moneyTv = null;
    target.flashingLightImage = null;
    target.flashingLightStateTv = null;
    target.flashingLightLayout = null;

    view7f0902cf.setOnClickListener(null);
    view7f0902cf = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
