/*
 * Connects WifiSettingsActivity to its layout. The constructor finds each required view, stores it
 * in the matching field, and routes clicks on the toolbar back button, the toolbar right text, the
 * account field and the next button to target.onViewClicked through debouncing listeners. The
 * clickable views are also kept here so unbind can remove their listeners. unbind nulls every
 * field the constructor set and can run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.PasswordEditText;

public class WifiSettingsActivity_ViewBinding implements Unbinder {
  private WifiSettingsActivity target;

  /**
   * Clickable views are held here so unbind can clear their listeners after the target's fields
   * are nulled.
   */
  private View toolbarRightTvView;
  private View wifiAccountTvView;
  private View nextBtnView;
  private View toolbarBackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public WifiSettingsActivity_ViewBinding(WifiSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSettingsActivity_ViewBinding(final WifiSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted description when the id is missing or the view has
    // another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener suppresses clicks that arrive too soon after the previous one, in
    // addition to the SingleClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipsTv = Utils.findRequiredViewAsType(source, R.id.tips_tv, "field 'tipsTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.wifi_account_tv, "field 'wifiAccountTv' and method 'onViewClicked'");
    target.wifiAccountTv = Utils.castView(view, R.id.wifi_account_tv, "field 'wifiAccountTv'", AppCompatEditText.class);
    wifiAccountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wifiPasswordEt = Utils.findRequiredViewAsType(source, R.id.wifi_password_et, "field 'wifiPasswordEt'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
    target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", AppCompatButton.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // toolbarBack is bound only for clicks; the activity keeps no field for it, so toolbarBackView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WifiSettingsActivity target = this.target;
    // A second unbind fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tipsTv = null;
    target.wifiAccountTv = null;
    target.wifiPasswordEt = null;
    target.nextBtn = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    wifiAccountTvView.setOnClickListener(null);
    wifiAccountTvView = null;
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
