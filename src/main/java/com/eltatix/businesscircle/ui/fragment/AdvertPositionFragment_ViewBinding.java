/*
 * Looks up the title, list and refresh-layout views by id and assigns them to an
 * AdvertPositionFragment. unbind sets those fields to null and may run only once; a second call
 * throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.swipemenu.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertPositionFragment_ViewBinding implements Unbinder {
  private AdvertPositionFragment target;

  public AdvertPositionFragment_ViewBinding(AdvertPositionFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvertPositionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the guard.
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
