/*
 * Connects LastedWaterRunningActivity to its layout. The constructor looks up each required view
 * by id inside the source view and stores it in the matching activity field. It also puts a
 * debouncing click listener on the back button that forwards to onViewClicked. unbind reverses
 * this by nulling every field and removing the listener, and it may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.eltatix.businesscircle.R;

public class LastedWaterRunningActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the guard that makes a second unbind fail.
   */
  private LastedWaterRunningActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View toolbarBackView;

  public LastedWaterRunningActivity_ViewBinding(LastedWaterRunningActivity target) {
    // Uses the window's decor view as the source, so every id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public LastedWaterRunningActivity_ViewBinding(final LastedWaterRunningActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name is used in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lasted_1_logo = Utils.findRequiredViewAsType(source, R.id.lasted_1_logo, "field 'lasted_1_logo'", ImageView.class);
    target.lasted_1_name = Utils.findRequiredViewAsType(source, R.id.lasted_1_name, "field 'lasted_1_name'", AppCompatTextView.class);
    target.lasted_1_turnover = Utils.findRequiredViewAsType(source, R.id.lasted_1_turnover, "field 'lasted_1_turnover'", AppCompatTextView.class);
    target.lasted_2_logo = Utils.findRequiredViewAsType(source, R.id.lasted_2_logo, "field 'lasted_2_logo'", ImageView.class);
    target.lasted_2_name = Utils.findRequiredViewAsType(source, R.id.lasted_2_name, "field 'lasted_2_name'", AppCompatTextView.class);
    target.lasted_2_turnover = Utils.findRequiredViewAsType(source, R.id.lasted_2_turnover, "field 'lasted_2_turnover'", AppCompatTextView.class);
    target.lasted_3_logo = Utils.findRequiredViewAsType(source, R.id.lasted_3_logo, "field 'lasted_3_logo'", ImageView.class);
    target.lasted_3_name = Utils.findRequiredViewAsType(source, R.id.lasted_3_name, "field 'lasted_3_name'", AppCompatTextView.class);
    target.lasted_3_turnover = Utils.findRequiredViewAsType(source, R.id.lasted_3_turnover, "field 'lasted_3_turnover'", AppCompatTextView.class);
    target.lasted_3_lin = Utils.findRequiredViewAsType(source, R.id.lasted_3_lin, "field 'lasted_3_lin'", LinearLayout.class);
    target.lasted_2_lin = Utils.findRequiredViewAsType(source, R.id.lasted_2_lin, "field 'lasted_2_lin'", LinearLayout.class);
    target.lasted_1_lin = Utils.findRequiredViewAsType(source, R.id.lasted_1_lin, "field 'lasted_1_lin'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener ignores clicks that come too close together, in addition to the
    // isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LastedWaterRunningActivity target = this.target;
    // Calling unbind twice fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.appbar = null;
    target.mRecyclerView = null;
    target.lasted_1_logo = null;
    target.lasted_1_name = null;
    target.lasted_1_turnover = null;
    target.lasted_2_logo = null;
    target.lasted_2_name = null;
    target.lasted_2_turnover = null;
    target.lasted_3_logo = null;
    target.lasted_3_name = null;
    target.lasted_3_turnover = null;
    target.lasted_3_lin = null;
    target.lasted_2_lin = null;
    target.lasted_1_lin = null;

    // Removing the listener means the back button no longer refers to the activity after
    // unbinding.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
