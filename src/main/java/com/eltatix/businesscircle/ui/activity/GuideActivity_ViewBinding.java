/*
 * Attaches the guide screen's pager, indicator and start button to the activity. Only the start
 * button gets a click listener, which forwards to the activity's onViewClicked. unbind() nulls the
 * three fields and removes that listener, and a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.indicator.CircleIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Holds the start button so unbind() can remove its listener after the activity's field is
   * nulled.
   */
  private View view2131298062;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", CircleIndicator.class);
    // The quoted text names both the field and the click method, so a missing view's error message
    // mentions both.
    view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onViewClicked'");
    target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'", MaterialButton.class);
    view2131298062 = view;
    // The debouncing listener drops rapid repeated clicks before the activity's own fast-click
    // check runs.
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
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.startBtn = null;

    // Removing the listener frees the reference to the activity held by the anonymous listener.
    view2131298062.setOnClickListener(null);
    view2131298062 = null;
  }
}
