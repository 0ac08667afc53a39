/*
 * Butter Knife binding that finds each annotated view of the member details screen under a root
 * view and assigns it to the matching activity field. It also routes clicks on the back button to
 * onViewClicked through a debouncing listener. unbind reverses all of this and may only be called
 * once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.FloatExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemeberDetailsActivity_ViewBinding implements Unbinder {
  private MemeberDetailsActivity target;

  private View view7f0907a7;

  public MemeberDetailsActivity_ViewBinding(MemeberDetailsActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public MemeberDetailsActivity_ViewBinding(final MemeberDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.isEmpty = Utils.findRequiredViewAsType(source, R.id.isEmpty, "field 'isEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    // Keeps the back view so unbind can remove its listener later.
    view7f0907a7 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // also has its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MemeberDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mExpandlistView = null;
    target.refreshLayout = null;
    target.isEmpty = null;

    // Removing the listener drops the view's reference to the activity.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
