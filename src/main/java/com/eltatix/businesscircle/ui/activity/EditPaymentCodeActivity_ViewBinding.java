/*
 * Attaches EditPaymentCodeActivity's view fields to views found under a root view, and sends
 * clicks from five views to the activity's single onViewClicked handler, which must tell them
 * apart by view id. The constructor fills the fields and sets a debouncing listener on each
 * clickable view. unbind undoes both: it nulls every field and detaches every listener that was
 * set. Each lookup is required, so a layout missing any of these ids fails during binding rather
 * than later with a null field.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

public class EditPaymentCodeActivity_ViewBinding implements Unbinder {
  private EditPaymentCodeActivity target;

  private View view7f090964;

  private View view7f09068a;

  private View view7f0907a7;

  private View view7f0900df;

  private View view7f0902c3;

  /**
   * Searches the activity's whole decor view, so the content view must already be set when this
   * runs.
   */
  public EditPaymentCodeActivity_ViewBinding(EditPaymentCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPaymentCodeActivity_ViewBinding(final EditPaymentCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.codeNameEt = Utils.findRequiredViewAsType(source, R.id.code_name_et, "field 'codeNameEt'", AppCompatEditText.class);
    target.storeBeloneTv = Utils.findRequiredViewAsType(source, R.id.store_belone_tv, "field 'storeBeloneTv'", AppCompatTextView.class);
    // One lookup serves as both the field and the click source; castView checks that the view is a
    // LinearLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.wifi_or_bluetooth_layout, "field 'wifiOrBluetoothLayout' and method 'onViewClicked'");
    target.wifiOrBluetoothLayout = Utils.castView(view, R.id.wifi_or_bluetooth_layout, "field 'wifiOrBluetoothLayout'", LinearLayout.class);
    // Kept only so unbind can detach the listener. The toolbarBack and broadcast_reminder_layout
    // views have no field on the activity either.
    view7f090964 = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wifiOrBluetoothTv = Utils.findRequiredViewAsType(source, R.id.wifi_or_bluetooth_tv, "field 'wifiOrBluetoothTv'", AppCompatTextView.class);
    target.broadcastReminderTv = Utils.findRequiredViewAsType(source, R.id.broadcast_reminder_tv, "field 'broadcastReminderTv'", AppCompatTextView.class);
    target.cancelSpeechSwitch = Utils.findRequiredViewAsType(source, R.id.cancel_speech_switch, "field 'cancelSpeechSwitch'", SwitchButton.class);
    target.fixedAmountEt = Utils.findRequiredViewAsType(source, R.id.fixed_amount_et, "field 'fixedAmountEt'", AppCompatEditText.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onViewClicked'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", MaterialButton.class);
    view7f09068a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edit_lin = Utils.findRequiredViewAsType(source, R.id.edit_lin, "field 'edit_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast_reminder_layout, "method 'onViewClicked'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_speech_switch was already fetched above as cancelSpeechSwitch. This second lookup of
    // the same id only adds the click route, so tapping the switch also reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.cancel_speech_switch, "method 'onViewClicked'");
    view7f0902c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of touching state that is already
   * cleared. After this the activity no longer holds its views, and the views no longer hold
   * listeners that point back at the activity.
   */
  @Override
  public void unbind() {
    EditPaymentCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.codeNameEt = null;
    target.storeBeloneTv = null;
    target.wifiOrBluetoothLayout = null;
    target.wifiOrBluetoothTv = null;
    target.broadcastReminderTv = null;
    target.cancelSpeechSwitch = null;
    target.fixedAmountEt = null;
    target.hintTv = null;
    target.saveBtn = null;
    target.edit_lin = null;

    // Each stored view is detached here because the listener closures capture target; a view left
    // with its listener would keep the activity reachable.
    view7f090964.setOnClickListener(null);
    view7f090964 = null;
    view7f09068a.setOnClickListener(null);
    view7f09068a = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0902c3.setOnClickListener(null);
    view7f0902c3 = null;
  }
}
