/*
 * Connects MarketingModeActivity's annotated fields and click handler to views under a root view,
 * and removes those links in unbind. The constructor looks up each view by id and stores it into
 * the activity's fields. It attaches a DebouncingOnClickListener to the five clickable views, each
 * forwarding to onViewClicked, and keeps those five views so unbind can later clear their
 * listeners and the activity's fields.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MarketingModeActivity_ViewBinding implements Unbinder {
  private MarketingModeActivity target;

  private View mode1ClickView;
  private View mode2ClickView;
  private View mode3ClickView;
  private View toolbarBackClickView;
  private View nextClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public MarketingModeActivity_ViewBinding(MarketingModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketingModeActivity_ViewBinding(final MarketingModeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mode1Cb = Utils.findRequiredViewAsType(source, R.id.mode1Cb, "field 'mode1Cb'", AppCompatCheckBox.class);
    target.mode2Cb = Utils.findRequiredViewAsType(source, R.id.mode2Cb, "field 'mode2Cb'", AppCompatCheckBox.class);
    target.mode3Cb = Utils.findRequiredViewAsType(source, R.id.mode3Cb, "field 'mode3Cb'", AppCompatCheckBox.class);
    // The mode cards are both fields and click targets, so each is found once, cast for the field
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.mode1Layout, "field 'mode1Layout' and method 'onViewClicked'");
    target.mode1Layout = Utils.castView(view, R.id.mode1Layout, "field 'mode1Layout'", LinearLayout.class);
    mode1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode2Layout, "field 'mode2Layout' and method 'onViewClicked'");
    target.mode2Layout = Utils.castView(view, R.id.mode2Layout, "field 'mode2Layout'", LinearLayout.class);
    mode2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mode3Layout, "field 'mode3Layout' and method 'onViewClicked'");
    target.mode3Layout = Utils.castView(view, R.id.mode3Layout, "field 'mode3Layout'", LinearLayout.class);
    mode3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toolbarBack and btn_next are bound only for clicks; the activity holds no field for them.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketingModeActivity target = this.target;
    // target is cleared on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.mode1Cb = null;
    target.mode2Cb = null;
    target.mode3Cb = null;
    target.mode1Layout = null;
    target.mode2Layout = null;
    target.mode3Layout = null;

    // Removing the listeners drops their references to the activity, and nulling the views
    // releases them from this object.
    mode1ClickView.setOnClickListener(null);
    mode1ClickView = null;
    mode2ClickView.setOnClickListener(null);
    mode2ClickView = null;
    mode3ClickView.setOnClickListener(null);
    mode3ClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
