/*
 * Binds the fragment's title, list and refresh-layout fields to views found by ID under the given
 * root, and clears them again on unbind.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertMasterAdvertManagementFragment_ViewBinding implements Unbinder {
  private AdvertMasterAdvertManagementFragment target;

  public AdvertMasterAdvertManagementFragment_ViewBinding(
      AdvertMasterAdvertManagementFragment target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has a different type. The string names
    // the field in that error message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvertMasterAdvertManagementFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
