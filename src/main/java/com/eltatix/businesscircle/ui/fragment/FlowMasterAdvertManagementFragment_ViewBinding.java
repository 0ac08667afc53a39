/*
 * Finds the fragment's title, list and refresh-layout views in an inflated layout and stores them
 * in its fields, then clears them again on unbind.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlowMasterAdvertManagementFragment_ViewBinding implements Unbinder {
  private FlowMasterAdvertManagementFragment target;

  public FlowMasterAdvertManagementFragment_ViewBinding(FlowMasterAdvertManagementFragment target,
                                                        View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class; the field text is
    // used in the error if the view is missing or of the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FlowMasterAdvertManagementFragment target = this.target;
    // Unbinding may happen only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind hits the check above.
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
