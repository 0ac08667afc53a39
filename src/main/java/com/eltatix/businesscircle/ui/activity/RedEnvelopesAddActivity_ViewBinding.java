/*
 * Binds the red-envelope creation screen's views into the activity's fields and routes taps on six
 * views to the activity's single onViewClicked handler. The constructor looks up every view under
 * one root view. Fourteen views become activity fields. Five clickable views are both a field and
 * a listener target; the toolbar back view is only a listener target. unbind reverses all of this
 * and may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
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
import com.eltatix.businesscircle.widget.LimitCountEditText;

/**
 * 创建红包
 */

public class RedEnvelopesAddActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind uses it as the guard against being called a second time.
   */
  private RedEnvelopesAddActivity target;

  /**
   * Each clickable view is kept here so that unbind can detach its listener. toolbarBack has no
   * field on the activity, so this is the only reference to it.
   */
  private View submitBtnView;
  private View tvHourView;
  private View startTimeRlView;
  private View addressTvView;
  private View imageView;
  private View toolbarBackView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's whole layout can
   * be found.
   */
  public RedEnvelopesAddActivity_ViewBinding(RedEnvelopesAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedEnvelopesAddActivity_ViewBinding(final RedEnvelopesAddActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException, naming the quoted field, if the id is missing from the layout
    // or the view is not the requested type. A renamed or removed layout view therefore fails when
    // the screen opens, not later.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    // Clickable views are found once as a plain View. That same View is then cast for the field,
    // stored for unbind and given the listener.
    View view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    // ButterKnife's debouncing listener drops a repeat click until it re-enables itself. It then
    // forwards the view to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_startTime_hour, "field 'tvHour' and method 'onViewClicked'");
    target.tvHour = Utils.castView(view, R.id.tv_startTime_hour, "field 'tvHour'", TextView.class);
    tvHourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.startTimeRl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = Utils.castView(view, R.id.startTimeRl, "field 'startTimeRl'", RelativeLayout.class);
    startTimeRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monetEt = Utils.findRequiredViewAsType(source, R.id.monet_et, "field 'monetEt'", ClearEditText.class);
    target.redTv = Utils.findRequiredViewAsType(source, R.id.red_tv, "field 'redTv'", TextView.class);
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'onViewClicked'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRade = Utils.findRequiredViewAsType(source, R.id.tv_rade, "field 'tvRade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", AppCompatImageView.class);
    imageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", LimitCountEditText.class);
    target.detailEt = Utils.findRequiredViewAsType(source, R.id.detail_et, "field 'detailEt'", LimitCountEditText.class);
    // Only a listener is attached here; no activity field is assigned.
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
    // Reads the target into a local before clearing the field. A second unbind then finds null and
    // throws.
    RedEnvelopesAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.submitBtn = null;
    target.tvStartTime = null;
    target.tvHour = null;
    target.startTimeRl = null;
    target.monetEt = null;
    target.redTv = null;
    target.numEt = null;
    target.addressTv = null;
    target.tvRade = null;
    target.image = null;
    target.titleEt = null;
    target.detailEt = null;

    // The stored views still hold the listeners after the activity fields are nulled. Clearing the
    // listeners drops the anonymous classes' references to the activity.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    tvHourView.setOnClickListener(null);
    tvHourView = null;
    startTimeRlView.setOnClickListener(null);
    startTimeRlView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    imageView.setOnClickListener(null);
    imageView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
