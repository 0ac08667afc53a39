/*
 * Connects WelfareSubsidyActivity's annotated fields and click handler to its views. The
 * constructor looks up each view by id under a root view, assigns it to the matching activity
 * field, and sends clicks on toolbarRightTv and toolbarBack to onViewClicked. unbind undoes this
 * by nulling the fields and detaching both listeners, and it works only once.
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

public class WelfareSubsidyActivity_ViewBinding implements Unbinder {
  private WelfareSubsidyActivity target;

  /**
   * Views that carry click listeners are kept here so unbind can detach them.
   */
  private View toolbarRightTvView;

  private View toolbarBackView;

  public WelfareSubsidyActivity_ViewBinding(WelfareSubsidyActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareSubsidyActivity_ViewBinding(final WelfareSubsidyActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // findRequiredView throws, naming this description, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, in addition to the
    // activity's own SingleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.commission_yongjin = Utils.findRequiredViewAsType(source, R.id.commission_yongjin, "field 'commission_yongjin'", LinearLayout.class);
    target.commission_fuli = Utils.findRequiredViewAsType(source, R.id.commission_fuli, "field 'commission_fuli'", LinearLayout.class);
    target.commission_yongjin_month_m = Utils.findRequiredViewAsType(source, R.id.commission_yongjin_month_m, "field 'commission_yongjin_month_m'", AppCompatTextView.class);
    target.mExpandlistView = Utils.findRequiredViewAsType(source, R.id.mExpandlistView, "field 'mExpandlistView'", FloatExpandableListView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", LinearLayout.class);
    // toolbarBack has only a click method and no field, so the view is looked up just to attach
    // the listener.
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
    WelfareSubsidyActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.refreshLayout = null;
    target.commission_yongjin = null;
    target.commission_fuli = null;
    target.commission_yongjin_month_m = null;
    target.mExpandlistView = null;
    target.tv_empty = null;

    // Removing the listeners drops the anonymous classes' references to the activity from these
    // views.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
