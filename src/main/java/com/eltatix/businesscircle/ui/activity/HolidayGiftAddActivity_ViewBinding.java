/*
 * Connects HolidayGiftAddActivity's annotated fields to views found under a source view, and sends
 * clicks to onViewClicked. Four views get click handling: submit_btn, startTimeRl, endTimeRl and
 * toolbarBack. The constructor looks up each required view by id and casts it to the field type,
 * so a missing id or a wrong view type fails during binding. The click-wired views are also kept
 * in this class's own fields so unbind can later detach their listeners. unbind() clears
 * everything and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;

public class HolidayGiftAddActivity_ViewBinding implements Unbinder {
  private HolidayGiftAddActivity target;

  /**
   * These hold the clickable views apart from the target's fields. toolbarBackView has no matching
   * field on the activity at all.
   */
  private View submitBtnView;
  private View startTimeRlView;
  private View endTimeRlView;
  private View toolbarBackView;

  public HolidayGiftAddActivity_ViewBinding(HolidayGiftAddActivity target) {
    // With only an activity, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HolidayGiftAddActivity_ViewBinding(final HolidayGiftAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    // One lookup serves both the submitBtn field and the click listener, so the same view instance
    // gets both.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
    // before onViewClicked runs its own fast-click check. The three other click-wired views below
    // get the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTimeRl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = Utils.castView(view, R.id.startTimeRl, "field 'startTimeRl'", RelativeLayout.class);
    startTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endTimeRl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = Utils.castView(view, R.id.endTimeRl, "field 'endTimeRl'", RelativeLayout.class);
    endTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", ClearEditText.class);
    target.minEd = Utils.findRequiredViewAsType(source, R.id.min_ed, "field 'minEd'", EditText.class);
    // toolbarBack is looked up only to attach a click listener; no field on the activity receives
    // it.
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
    HolidayGiftAddActivity target = this.target;
    // Clearing target first means a second unbind throws instead of acting on bindings that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.submitBtn = null;
    target.tvStartTime = null;
    target.startTimeRl = null;
    target.tvEndTime = null;
    target.endTimeRl = null;
    target.titleEt = null;
    target.minEd = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // anonymous classes that reference the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    startTimeRlView.setOnClickListener(null);
    startTimeRlView = null;
    endTimeRlView.setOnClickListener(null);
    endTimeRlView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
