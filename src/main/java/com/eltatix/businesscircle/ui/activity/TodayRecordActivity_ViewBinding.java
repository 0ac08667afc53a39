/*
 * Binds TodayRecordActivity's view fields from its layout and routes clicks on the back and filter
 * toolbar views to the activity's onViewClicked. unbind later reverses all of this. The
 * one-argument constructor searches the activity's window decor view; the two-argument form does
 * the lookups and throws if a required view is missing or has the wrong type. Clicks pass through
 * DebouncingOnClickListener, and unbind may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TodayRecordActivity_ViewBinding implements Unbinder {
  private TodayRecordActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's field is nulled.
   */
  private View toolbarRightTvView;

  /**
   * The back button has no field on the activity, so this is the only reference available for
   * removing its listener.
   */
  private View toolbarBackView;

  @UiThread
  public TodayRecordActivity_ViewBinding(TodayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayRecordActivity_ViewBinding(final TodayRecordActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mFilerPhone = Utils.findRequiredViewAsType(source, R.id.filer_phone, "field 'mFilerPhone'", ClearEditText.class);
    View view;
    // One lookup serves both the field and the click binding; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
  @CallSuper
  public void unbind() {
    TodayRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mFilerPhone = null;
    target.toolbarRightTv = null;
    target.radioGroup = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners releases the anonymous listeners' hold on the activity.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
