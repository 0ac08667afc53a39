/*
 * Links MultiPackageActivity's title, right-text and list fields to its layout and sends
 * back-button clicks to onViewClicked; unbind reverses both. The back button is the only view
 * given a listener. It is kept in view7f0907a7 because the activity has no field for it.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class MultiPackageActivity_ViewBinding implements Unbinder {
  private MultiPackageActivity target;

  private View view7f0907a7;

  @UiThread
  public MultiPackageActivity_ViewBinding(MultiPackageActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MultiPackageActivity_ViewBinding(final MultiPackageActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view7f0907a7 = view;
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
    MultiPackageActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the activity reference it captured.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
