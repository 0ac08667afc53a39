/*
 * Binds MemberStoreActivity's annotated fields to the views under a root view and sends clicks on
 * seven views to onViewClicked. The constructor must run before the activity uses those fields.
 * Each clickable view is also kept in a private field, so unbind() can clear both the activity's
 * fields and the click listeners. unbind() works once per instance; a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MovableFloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The target reference is non-null from construction until unbind(), which uses it to detect a
 * repeated call.
 */
public class MemberStoreActivity_ViewBinding implements Unbinder {
  private MemberStoreActivity target;

  /**
   * Each of these view fields is kept only so unbind() can remove the listener later; the activity
   * may not hold the same reference after its own fields are cleared.
   */
  private View toolbarRightTvView;

  private View SettingTvView;

  private View viewRecordsTodayView;

  private View viewRecordsView;

  private View memberNumView;

  private View couponAddImageView;

  private View toolbarBackView;

  public MemberStoreActivity_ViewBinding(MemberStoreActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public MemberStoreActivity_ViewBinding(final MemberStoreActivity target, View source) {
    this.target = target;

    // A single local is reused for each clickable view so it can be stored both as a field and as
    // a listener host.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has another
    // type; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Clickable fields are found first and then cast, because the uncast view is also needed for
    // the listener and the field below.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // Butterknife's DebouncingOnClickListener drops rapid repeat clicks before doClick forwards
    // the view to the activity, which in turn runs its own SingleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.SettingTv, "field 'SettingTv' and method 'onViewClicked'");
    target.SettingTv = Utils.castView(view, R.id.SettingTv, "field 'SettingTv'", AppCompatTextView.class);
    SettingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler view is bound from the activityType id into mRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityType, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbarLayout, "field 'appbarLayout'", AppBarLayout.class);
    target.mHideLayout = Utils.findRequiredViewAsType(source, R.id.hideLayout, "field 'mHideLayout'", FrameLayout.class);
    target.suspendedCeilingTop = Utils.findRequiredViewAsType(source, R.id.suspendedCeiling, "field 'suspendedCeilingTop'", LinearLayout.class);
    target.finished = Utils.findRequiredViewAsType(source, R.id.finished, "field 'finished'", RadioButton.class);
    target.ongoing = Utils.findRequiredViewAsType(source, R.id.ongoing, "field 'ongoing'", RadioButton.class);
    target.radio_group = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radio_group'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.viewRecordsToday, "field 'viewRecordsToday' and method 'onViewClicked'");
    target.viewRecordsToday = Utils.castView(view, R.id.viewRecordsToday, "field 'viewRecordsToday'", TextView.class);
    viewRecordsTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountSpentToday = Utils.findRequiredViewAsType(source, R.id.amountSpentToday, "field 'amountSpentToday'", TextView.class);
    target.amountOfStoredValueToday = Utils.findRequiredViewAsType(source, R.id.amountOfStoredValueToday, "field 'amountOfStoredValueToday'", TextView.class);
    target.numberOfConsumptionToday = Utils.findRequiredViewAsType(source, R.id.numberOfConsumptionToday, "field 'numberOfConsumptionToday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.viewRecords, "field 'viewRecords' and method 'onViewClicked'");
    target.viewRecords = Utils.castView(view, R.id.viewRecords, "field 'viewRecords'", TextView.class);
    viewRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.amountOfStoredValue = Utils.findRequiredViewAsType(source, R.id.amountOfStoredValue, "field 'amountOfStoredValue'", TextView.class);
    target.numberOfStoredValueMembers = Utils.findRequiredViewAsType(source, R.id.numberOfStoredValueMembers, "field 'numberOfStoredValueMembers'", TextView.class);
    target.numberOfStoredValues = Utils.findRequiredViewAsType(source, R.id.numberOfStoredValues, "field 'numberOfStoredValues'", TextView.class);
    target.sumOfConsumption = Utils.findRequiredViewAsType(source, R.id.sumOfConsumption, "field 'sumOfConsumption'", TextView.class);
    target.amountToBeConsumed = Utils.findRequiredViewAsType(source, R.id.amountToBeConsumed, "field 'amountToBeConsumed'", TextView.class);
    target.numberOfConsumption = Utils.findRequiredViewAsType(source, R.id.numberOfConsumption, "field 'numberOfConsumption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.memberNum, "field 'memberNum' and method 'onViewClicked'");
    target.memberNum = Utils.castView(view, R.id.memberNum, "field 'memberNum'", LinearLayout.class);
    memberNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_add_image, "field 'couponAddImage' and method 'onViewClicked'");
    target.couponAddImage = Utils.castView(view, R.id.coupon_add_image, "field 'couponAddImage'", MovableFloatingActionButton.class);
    couponAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field in the activity, only the click handler, so the view is kept
    // here alone.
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
    MemberStoreActivity target = this.target;
    // A second unbind() finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so a failure later in the method still marks the
    // binding as released.
    this.target = null;

    // Clearing the activity's view fields stops it from holding views after unbind.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.SettingTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.appbarLayout = null;
    target.mHideLayout = null;
    target.suspendedCeilingTop = null;
    target.finished = null;
    target.ongoing = null;
    target.radio_group = null;
    target.viewRecordsToday = null;
    target.amountSpentToday = null;
    target.amountOfStoredValueToday = null;
    target.numberOfConsumptionToday = null;
    target.viewRecords = null;
    target.amountOfStoredValue = null;
    target.numberOfStoredValueMembers = null;
    target.numberOfStoredValues = null;
    target.sumOfConsumption = null;
    target.amountToBeConsumed = null;
    target.numberOfConsumption = null;
    target.memberNum = null;
    target.couponAddImage = null;

    // The anonymous listeners capture the activity, so removing them breaks the link from each
    // view back to it.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    SettingTvView.setOnClickListener(null);
    SettingTvView = null;
    viewRecordsTodayView.setOnClickListener(null);
    viewRecordsTodayView = null;
    viewRecordsView.setOnClickListener(null);
    viewRecordsView = null;
    memberNumView.setOnClickListener(null);
    memberNumView = null;
    couponAddImageView.setOnClickListener(null);
    couponAddImageView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
