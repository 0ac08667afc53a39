/*
 * Links MemberUnregisterationCardAddActivity to its layout by setting its four view fields.
 * toolbarBack and submit_btn each get a debounced listener that calls onViewClicked, and the
 * activity's click switch tells them apart by id. Neither button is stored on the activity; only
 * this class keeps them, for unbind. Binding needs the layout to be inflated first. unbind clears
 * fields and listeners and throws if repeated.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberUnregisterationCardAddActivity_ViewBinding implements Unbinder {
  private MemberUnregisterationCardAddActivity target;

  private View toolbarBackView;

  private View submitBtnView;

  @UiThread
  public MemberUnregisterationCardAddActivity_ViewBinding(MemberUnregisterationCardAddActivity target) {
    // Uses the window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberUnregisterationCardAddActivity_ViewBinding(
      final MemberUnregisterationCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type; the quoted text names
    // the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.instructionsForRemovingTheCard = Utils.findRequiredViewAsType(source, R.id.instructionsForRemovingTheCard, "field 'instructionsForRemovingTheCard'", TextView.class);
    target.unregisterRecords = Utils.findRequiredViewAsType(source, R.id.unregisterRecords, "field 'unregisterRecords'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The shared local view is reused for each clickable view, and each one is saved to its own
    // field before the next lookup replaces it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "method 'onViewClicked'");
    submitBtnView = view;
    // Same debounced forwarding as the back button. Repeated taps are dropped before onViewClicked
    // sees them, so the scan screen opens once per deliberate tap.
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
    MemberUnregisterationCardAddActivity target = this.target;
    // target is nulled on the first unbind, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.instructionsForRemovingTheCard = null;
    target.unregisterRecords = null;
    target.refreshLayout = null;

    // Listeners are detached before the references are dropped, so the views no longer point back
    // to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
