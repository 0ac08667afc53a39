/*
 * Connects a FullReductionAddActivity to its layout. The constructor finds each bound view by id,
 * casts it to the field's type and stores it. It also attaches debounced listeners that send
 * clicks on the submit button, both date rows and the back button to onViewClicked. unbind sets
 * every field to null, removes those listeners and can be called only once.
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

public class FullReductionAddActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here marks the binding as already released.
   */
  private FullReductionAddActivity target;

  /**
   * This field and the next three view references exist only so that unbind can remove the click
   * listeners later.
   */
  private View view7f09073a;

  private View view7f090710;

  private View view7f090274;

  private View view7f0907a7;

  public FullReductionAddActivity_ViewBinding(FullReductionAddActivity target) {
    // Looks up views under the window's decor view, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FullReductionAddActivity_ViewBinding(final FullReductionAddActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    // The view is cast separately because it is needed twice: as a typed field, and uncast for the
    // listener and for unbind.
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    view7f09073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startTimeRl, "field 'startTimeRl' and method 'onViewClicked'");
    target.startTimeRl = Utils.castView(view, R.id.startTimeRl, "field 'startTimeRl'", RelativeLayout.class);
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.endTimeRl, "field 'endTimeRl' and method 'onViewClicked'");
    target.endTimeRl = Utils.castView(view, R.id.endTimeRl, "field 'endTimeRl'", RelativeLayout.class);
    view7f090274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.minEd = Utils.findRequiredViewAsType(source, R.id.min_ed, "field 'minEd'", EditText.class);
    target.maxEd = Utils.findRequiredViewAsType(source, R.id.max_ed, "field 'maxEd'", EditText.class);
    // The back button has a click handler but no field, so it can be reached only through
    // view7f0907a7.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullReductionAddActivity target = this.target;
    // Calling unbind a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.submitBtn = null;
    target.tvStartTime = null;
    target.startTimeRl = null;
    target.tvEndTime = null;
    target.endTimeRl = null;
    target.minEd = null;
    target.maxEd = null;

    // Listeners are removed after the fields are cleared. All four stored views are non-null here,
    // because the constructor set each of them.
    view7f09073a.setOnClickListener(null);
    view7f09073a = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
    view7f090274.setOnClickListener(null);
    view7f090274 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
