/*
 * Binds the Wi‑Fi setup screen's inputs, save button, QR image and its card into a
 * SetWifiNetActivity. Clicks on the save and toolbar back buttons go to the activity's single
 * onViewClicked, which tells them apart by id. unbind clears those fields and detaches both
 * listeners, and throws if called twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * Wifi配网
 */

public class SetWifiNetActivity_ViewBinding implements Unbinder {
  private SetWifiNetActivity target;

  /**
   * Both click views are held only so unbind can remove the listeners set on them.
   */
  private View viewToolbarBack;

  private View viewWifiSetSave;

  public SetWifiNetActivity_ViewBinding(SetWifiNetActivity target) {
    // Searches the window's whole decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SetWifiNetActivity_ViewBinding(final SetWifiNetActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.wifi_name_et = Utils.findRequiredViewAsType(source, R.id.wifi_name_et, "field 'wifi_name_et'", EditText.class);
    target.wifi_password_et = Utils.findRequiredViewAsType(source, R.id.wifi_password_et, "field 'wifi_password_et'", EditText.class);
    // The save button is looked up once and used both for the field, through castView which checks
    // it is a Button, and for the click listener.
    view = Utils.findRequiredView(source, R.id.wifi_set_save, "field 'wifi_set_save' and method 'onViewClicked'");
    target.wifi_set_save = Utils.castView(view, R.id.wifi_set_save, "field 'wifi_set_save'", Button.class);
    viewWifiSetSave = view;
    // The debounced listener drops quick repeated taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifi_qrcode_image = Utils.findRequiredViewAsType(source, R.id.wifi_qrcode_image, "field 'wifi_qrcode_image'", ImageView.class);
    target.wifi_careview = Utils.findRequiredViewAsType(source, R.id.wifi_careview, "field 'wifi_careview'", CardView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetWifiNetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.wifi_name_et = null;
    target.wifi_password_et = null;
    target.wifi_set_save = null;
    target.wifi_qrcode_image = null;
    target.wifi_careview = null;

    // Detaching both listeners stops these views from keeping the activity reachable after
    // unbinding.
    viewWifiSetSave.setOnClickListener(null);
    viewWifiSetSave = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
