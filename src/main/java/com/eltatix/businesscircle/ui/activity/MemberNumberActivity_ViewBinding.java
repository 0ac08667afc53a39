/*
 * Binds the views of MemberNumberActivity's layout onto its fields and hooks the toolbar back
 * button to the activity's onViewClicked handler, and unbind undoes both. The one-argument
 * constructor searches from the window's decor view and hands off to the two-argument one, which
 * does every lookup. unbind may run once; a second call throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberNumberActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which is how a repeated
   * call is detected.
   */
  private MemberNumberActivity target;

  /**
   * Holds the back button so unbind can remove the click listener set on it.
   */
  private View view7f0907a7;

  public MemberNumberActivity_ViewBinding(MemberNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberNumberActivity_ViewBinding(final MemberNumberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has another
    // class; the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.mFilerPhone = Utils.findRequiredViewAsType(source, R.id.filer_phone, "field 'mFilerPhone'", ClearEditText.class);
    target.personNumber = Utils.findRequiredViewAsType(source, R.id.personNumber, "field 'personNumber'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.totalPersonNum = Utils.findRequiredViewAsType(source, R.id.totalPersonNum, "field 'totalPersonNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
    // DebouncingOnClickListener ignores a click that follows another one immediately, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MemberNumberActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.mFilerPhone = null;
    target.personNumber = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.totalPersonNum = null;

    // Clearing the listener drops the button's reference to the anonymous listener, which captured
    // target.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
