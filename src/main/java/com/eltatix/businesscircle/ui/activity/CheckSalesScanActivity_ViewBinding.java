/*
 * Connects the scan screen's views to the fields of a CheckSalesScanActivity and sends clicks on
 * the flashlight layout and the toolbar back button to its onViewClicked. The constructor looks
 * each view up by id under a root view and attaches a debounced listener to the two clickable
 * ones. unbind clears the fields and removes those listeners, and it may run only once.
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

public class CheckSalesScanActivity_ViewBinding implements Unbinder {
  private CheckSalesScanActivity target;

  private View view2131298215;

  private View view2131296975;

  public CheckSalesScanActivity_ViewBinding(CheckSalesScanActivity target) {
    // The decor view is the search root, so the activity's layout must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CheckSalesScanActivity_ViewBinding(final CheckSalesScanActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.flashingLightImage = Utils.findRequiredViewAsType(source, R.id.flashing_light_image, "field 'flashingLightImage'", AppCompatImageView.class);
    target.flashingLightStateTv = Utils.findRequiredViewAsType(source, R.id.flashing_light_state_tv, "field 'flashingLightStateTv'", AppCompatTextView.class);
    // The flashlight layout is both a field and a click target, so it is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.flashing_light_Layout, "field 'flashingLightLayout' and method 'onViewClicked'");
    target.flashingLightLayout = Utils.castView(view, R.id.flashing_light_Layout, "field 'flashingLightLayout'", LinearLayout.class);
    view2131296975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has a click binding only; just the view that carries the listener is stored.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSalesScanActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.flashingLightImage = null;
    target.flashingLightStateTv = null;
    target.flashingLightLayout = null;

    // Detaching the listeners drops their references to the activity.
    view2131296975.setOnClickListener(null);
    view2131296975 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
  }
}
