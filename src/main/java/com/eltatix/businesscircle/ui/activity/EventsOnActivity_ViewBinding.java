/*
 * Connects an EventsOnActivity to its layout. The constructor looks up each required view under a
 * root view and stores it in the activity's fields. Clicks on the back bar and on the on button
 * are routed to the activity's single onViewClicked handler. unbind reverses this exactly once: it
 * nulls the fields and detaches both listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class EventsOnActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private EventsOnActivity target;

  /**
   * Holds the back view so unbind can still remove its click listener after the activity's field
   * has been cleared.
   */
  private View view7f0907a7;

  /**
   * Same role as the field above, for the on button.
   */
  private View view7f090558;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public EventsOnActivity_ViewBinding(EventsOnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EventsOnActivity_ViewBinding(final EventsOnActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", AppCompatTextView.class);
    target.tv_offline = Utils.findRequiredViewAsType(source, R.id.tv_offline, "field 'tv_offline'", AppCompatTextView.class);
    target.tv_online = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tv_online'", AppCompatTextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", AppCompatTextView.class);
    // Looked up untyped first because the same view is needed both as the typed field and as the
    // owner of the click listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", LinearLayout.class);
    view7f0907a7 = view;
    // The debounced listener forwards to the shared onViewClicked handler, which tells the two
    // buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.onBtn, "field 'onBtn' and method 'onViewClicked'");
    target.onBtn = Utils.castView(view, R.id.onBtn, "field 'onBtn'", AppCompatButton.class);
    view7f090558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_top = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'iv_top'", ImageView.class);
  }

  @Override
  public void unbind() {
    EventsOnActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tv_tips = null;
    target.tv_offline = null;
    target.tv_online = null;
    target.tv_order = null;
    target.toolbarBack = null;
    target.mScrollview = null;
    target.onBtn = null;
    target.iv_top = null;

    // Detaches the listeners so the views stop referencing the activity through the anonymous
    // classes.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f090558.setOnClickListener(null);
    view7f090558 = null;
  }
}
