/*
 * Connects the activity's fields to views in its layout by id, and sends taps on the flashlight
 * area and the back button to onViewClicked through debouncing listeners. The one-argument
 * constructor uses the window's decor view as the search root. unbind clears the fields and
 * listeners, and a second call throws.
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

public class UnregisterCardScanActivity_ViewBinding implements Unbinder {
  private UnregisterCardScanActivity target;

  private View flashingLightLayoutView;

  private View toolbarBackView;

  public UnregisterCardScanActivity_ViewBinding(UnregisterCardScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnregisterCardScanActivity_ViewBinding(final UnregisterCardScanActivity target,
      View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.flashingLightImage = Utils.findRequiredViewAsType(source, R.id.flashing_light_image, "field 'flashingLightImage'", AppCompatImageView.class);
    target.flashingLightStateTv = Utils.findRequiredViewAsType(source, R.id.flashing_light_state_tv, "field 'flashingLightStateTv'", AppCompatTextView.class);
    // One lookup serves both the field and the click binding, so the view is found generically
    // first and then cast to LinearLayout.
    view = Utils.findRequiredView(source, R.id.flashing_light_Layout, "field 'flashingLightLayout' and method 'onViewClicked'");
    target.flashingLightLayout = Utils.castView(view, R.id.flashing_light_Layout, "field 'flashingLightLayout'", LinearLayout.class);
    flashingLightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
  public void unbind() {
    UnregisterCardScanActivity target = this.target;
    // A null target means unbind has already run, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.flashingLightImage = null;
    target.flashingLightStateTv = null;
    target.flashingLightLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // click callbacks.
    flashingLightLayoutView.setOnClickListener(null);
    flashingLightLayoutView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
