/*
 * Binds RandomSubAddActivity's views to its fields and its click handler, following ButterKnife's
 * Unbinder contract. The constructor looks up seven text and edit views by id and stores them on
 * the activity. It then attaches debounced click listeners to four more views, and each one
 * forwards to target.onViewClicked, which must tell them apart by view id. The four clickable
 * views are also kept in fields so that unbind can detach their listeners, and unbind may run only
 * once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class RandomSubAddActivity_ViewBinding implements Unbinder {
  private RandomSubAddActivity target;

  /**
   * The four view fields exist only so unbind can reach the views that carry listeners; the
   * activity never sees them.
   */
  private View view7f0907a7;

  private View view7f090712;

  private View view7f090277;

  private View view7f090604;

  @UiThread
  public RandomSubAddActivity_ViewBinding(RandomSubAddActivity target) {
    // Searches from the window's decor view, so the activity must already have its content layout
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RandomSubAddActivity_ViewBinding(final RandomSubAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted string only names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mSatisfyMoney = Utils.findRequiredViewAsType(source, R.id.satisfyMoney, "field 'mSatisfyMoney'", AppCompatEditText.class);
    target.mFullAmount = Utils.findRequiredViewAsType(source, R.id.fullAmount, "field 'mFullAmount'", AppCompatEditText.class);
    target.mReducedAmount = Utils.findRequiredViewAsType(source, R.id.reducedAmount, "field 'mReducedAmount'", AppCompatEditText.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    // The local view is reused for each click target, so it is copied into its field before the
    // next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it accepted, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onViewClicked'");
    view7f090712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onViewClicked'");
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.random_add, "method 'onViewClicked'");
    view7f090604 = view;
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
    RandomSubAddActivity target = this.target;
    // A second unbind call ends here with an exception rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the activity's fields are nulled.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mSatisfyMoney = null;
    target.mFullAmount = null;
    target.mReducedAmount = null;
    target.startTimeTv = null;
    target.endTimeTv = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity through the
    // captured target.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f090712.setOnClickListener(null);
    view7f090712 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f090604.setOnClickListener(null);
    view7f090604 = null;
  }
}
