/*
 * Links MemberStoreReFilterResultActivity to its layout by setting its five view fields and giving
 * toolbarBack a debounced click handler that calls onViewClicked. The constructor must run after
 * the layout is set, because each lookup needs the view to exist. unbind reverses this: it nulls
 * the fields, removes the listener, and can be called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberStoreReFilterResultActivity_ViewBinding implements Unbinder {
  private MemberStoreReFilterResultActivity target;

  private View toolbarBackView;

  @UiThread
  public MemberStoreReFilterResultActivity_ViewBinding(MemberStoreReFilterResultActivity target) {
    // Uses the window decor view as the search root, so every bound id must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberStoreReFilterResultActivity_ViewBinding(final MemberStoreReFilterResultActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filterType, "field 'filterType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener drops clicks that arrive too soon after one already accepted, before
    // onViewClicked runs its own fast-click check.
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
    MemberStoreReFilterResultActivity target = this.target;
    // target doubles as the bound flag, so a second unbind fails here instead of touching the
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.filterType = null;

    // Removing the listener stops the toolbar view from keeping a reference to the activity
    // through the anonymous class.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
