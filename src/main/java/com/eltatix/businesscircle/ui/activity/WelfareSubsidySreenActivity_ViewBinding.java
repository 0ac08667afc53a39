/*
 * Connects the activity to its layout. For each id it finds the required view under a root view,
 * casts it, and stores it in the matching activity field. For clickable ids it also installs a
 * listener that forwards to onViewClicked. It keeps its own reference to every clickable view so
 * that unbind can remove the listeners, including for ids that have no field. unbind clears the
 * fields and the listeners and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * Holds the activity until unbind; once unbind sets it to null, the binding counts as cleared.
 */
public class WelfareSubsidySreenActivity_ViewBinding implements Unbinder {
  private WelfareSubsidySreenActivity target;

  /**
   * Views that received a click listener; they are kept only so that unbind can detach those
   * listeners.
   */
  private View toolbarRightTvView;
  private View toolbarLeftTvView;
  private View toolbarBackView;
  private View end_time_layoutView;
  private View start_time_layoutView;
  private View commission_select_monthView;
  private View start_time_tv_monthView;
  private View commission_resetView;
  private View commission_queryView;
  private View reset_timeView;

  @UiThread
  public WelfareSubsidySreenActivity_ViewBinding(WelfareSubsidySreenActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareSubsidySreenActivity_ViewBinding(final WelfareSubsidySreenActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, using the description text, when the id is absent or the view
    // is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    View view;
    // A clickable view is looked up once, then cast for the field and reused for the listener. The
    // description names both uses so a failure message shows which one needed it.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // Every listener calls the same onViewClicked, which switches on the view id. ButterKnife's
    // debouncing listener ignores a further click until it re-enables clicks on the main thread,
    // so a double tap triggers only one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarLeftTv, "field 'toolbarLeftTv' and method 'onViewClicked'");
    target.toolbarLeftTv = Utils.castView(view, R.id.toolbarLeftTv, "field 'toolbarLeftTv'", AppCompatTextView.class);
    toolbarLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler get only a field assignment.
    target.link_layout_btn = Utils.findRequiredViewAsType(source, R.id.link_layout_btn, "field 'link_layout_btn'", LinearLayout.class);
    target.link_layout_time = Utils.findRequiredViewAsType(source, R.id.link_layout_time, "field 'link_layout_time'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'end_time_layout' and method 'onViewClicked'");
    target.end_time_layout = Utils.castView(view, R.id.end_time_layout, "field 'end_time_layout'", LinearLayout.class);
    end_time_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'start_time_layout' and method 'onViewClicked'");
    target.start_time_layout = Utils.castView(view, R.id.start_time_layout, "field 'start_time_layout'", LinearLayout.class);
    start_time_layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.start_time_layout_month = Utils.findRequiredViewAsType(source, R.id.start_time_layout_month, "field 'start_time_layout_month'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commission_select_month, "field 'commission_select_month' and method 'onViewClicked'");
    target.commission_select_month = Utils.castView(view, R.id.commission_select_month, "field 'commission_select_month'", AppCompatTextView.class);
    commission_select_monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    target.middle_text = Utils.findRequiredViewAsType(source, R.id.middle_text, "field 'middle_text'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_tv_month, "field 'start_time_tv_month' and method 'onViewClicked'");
    target.start_time_tv_month = Utils.castView(view, R.id.start_time_tv_month, "field 'start_time_tv_month'", AppCompatTextView.class);
    start_time_tv_monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ids bind a listener but no field, so the description names only the method, and the
    // saved view exists only for unbind.
    view = Utils.findRequiredView(source, R.id.commission_reset, "method 'onViewClicked'");
    commission_resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commission_query, "method 'onViewClicked'");
    commission_queryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_time, "method 'onViewClicked'");
    reset_timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelfareSubsidySreenActivity target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before the cleanup, so even a call made partway through counts as
    // already cleared.
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.toolbarLeftTv = null;
    target.toolbarBack = null;
    target.link_layout_btn = null;
    target.link_layout_time = null;
    target.end_time_layout = null;
    target.start_time_layout = null;
    target.start_time_layout_month = null;
    target.commission_select_month = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.middle_text = null;
    target.start_time_tv_month = null;

    // Each saved view's listener is removed, because every listener still refers to the activity
    // through the captured target.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarLeftTvView.setOnClickListener(null);
    toolbarLeftTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    end_time_layoutView.setOnClickListener(null);
    end_time_layoutView = null;
    start_time_layoutView.setOnClickListener(null);
    start_time_layoutView = null;
    commission_select_monthView.setOnClickListener(null);
    commission_select_monthView = null;
    start_time_tv_monthView.setOnClickListener(null);
    start_time_tv_monthView = null;
    commission_resetView.setOnClickListener(null);
    commission_resetView = null;
    commission_queryView.setOnClickListener(null);
    commission_queryView = null;
    reset_timeView.setOnClickListener(null);
    reset_timeView = null;
  }
}
