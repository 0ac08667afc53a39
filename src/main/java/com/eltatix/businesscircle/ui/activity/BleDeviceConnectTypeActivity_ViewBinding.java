/*
 * Wires the activity's views and click handlers when constructed and releases them in unbind. The
 * constructor looks up each required view by id under the source view and assigns it to the
 * activity's package-visible fields. The four clickable views get a DebouncingOnClickListener that
 * forwards to onViewClicked. The binder keeps its own references to those four views so that
 * unbind can detach their listeners. unbind nulls the fields and listeners and can run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class BleDeviceConnectTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the marker that the bindings are already cleared.
   */
  private BleDeviceConnectTypeActivity target;

  /**
   * Held separately because unbind must reach these views to remove listeners, and toolbarBack has
   * no field on the activity.
   */
  private View toolbarRightTvView;
  private View bluetoothLayoutView;
  private View wifiLayoutView;
  private View toolbarBackView;

  public BleDeviceConnectTypeActivity_ViewBinding(BleDeviceConnectTypeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BleDeviceConnectTypeActivity_ViewBinding(final BleDeviceConnectTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text only names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The lookup and the cast are separate steps because this one view both fills a field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // ButterKnife's debouncer ignores further clicks until the current click has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bluetooth_layout, "field 'bluetoothLayout' and method 'onViewClicked'");
    target.bluetoothLayout = Utils.castView(view, R.id.bluetooth_layout, "field 'bluetoothLayout'", LinearLayout.class);
    bluetoothLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bleImage = Utils.findRequiredViewAsType(source, R.id.ble_image, "field 'bleImage'", ImageView.class);
    target.bluetoothTv = Utils.findRequiredViewAsType(source, R.id.bluetooth_tv, "field 'bluetoothTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.wifi_layout, "field 'wifiLayout' and method 'onViewClicked'");
    target.wifiLayout = Utils.castView(view, R.id.wifi_layout, "field 'wifiLayout'", LinearLayout.class);
    wifiLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiImage = Utils.findRequiredViewAsType(source, R.id.wifi_image, "field 'wifiImage'", ImageView.class);
    target.wifiTv = Utils.findRequiredViewAsType(source, R.id.wifi_tv, "field 'wifiTv'", AppCompatTextView.class);
    // toolbarBack is bound only for its click handler, so no activity field is assigned.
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
    BleDeviceConnectTypeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity no longer holds the bound views after unbind.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.bluetoothLayout = null;
    target.bleImage = null;
    target.bluetoothTv = null;
    target.wifiLayout = null;
    target.wifiImage = null;
    target.wifiTv = null;

    // Detaching the listeners stops late clicks from reaching the unbound activity's
    // onViewClicked.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    bluetoothLayoutView.setOnClickListener(null);
    bluetoothLayoutView = null;
    wifiLayoutView.setOnClickListener(null);
    wifiLayoutView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
