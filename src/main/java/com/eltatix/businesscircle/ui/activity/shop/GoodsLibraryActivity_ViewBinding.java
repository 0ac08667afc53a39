/*
 * Connects GoodsLibraryActivity's view fields to views found under a root view, and sends clicks
 * on four views to the activity's onViewClicked. The constructor fills ten fields and installs one
 * listener per clickable view. It keeps each clickable view in its own field so that unbind can
 * later detach exactly those listeners. unbind is meant to run once per binding: it clears the
 * activity's fields and listeners, and a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsLibraryActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, so a null value means the bindings were already
   * cleared.
   */
  private GoodsLibraryActivity target;

  /**
   * This field and the three below keep the views that got click listeners; unbind needs them to
   * remove those listeners, because the activity holds no field for the back view.
   */
  private View view7f09026f;

  private View view7f090104;

  private View view7f090644;

  private View view7f0907a7;

  public GoodsLibraryActivity_ViewBinding(GoodsLibraryActivity target) {
    // Using the window's decor view as the search root lets every view in the activity's content
    // layout be found.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsLibraryActivity_ViewBinding(final GoodsLibraryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", RecyclerView.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'mSearchEt'", AppCompatEditText.class);
    // The view is looked up once and used both for the typed field and for the click listener, so
    // both refer to the same view.
    view = Utils.findRequiredView(source, R.id.empty, "field 'empty' and method 'onViewClicked'");
    target.empty = Utils.castView(view, R.id.empty, "field 'empty'", AppCompatImageView.class);
    view7f09026f = view;
    // Each listener holds the final target, so clicks reach the activity until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish2, "field 'btn_publish2' and method 'onViewClicked'");
    target.btn_publish2 = Utils.castView(view, R.id.btn_publish2, "field 'btn_publish2'", MaterialButton.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_top_image, "field 'mReturnTopImage' and method 'onViewClicked'");
    target.mReturnTopImage = Utils.castView(view, R.id.return_top_image, "field 'mReturnTopImage'", AppCompatImageView.class);
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack gets only a listener and no activity field, so view7f0907a7 is its only
    // reference.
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
  public void unbind() {
    GoodsLibraryActivity target = this.target;
    // Reading target into a local first lets the guard reject a second unbind before anything is
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mTablayout = null;
    target.mSearchEt = null;
    target.empty = null;
    target.lin = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.btn_publish2 = null;
    target.mReturnTopImage = null;

    // Detaching the listeners drops their hold on the activity, so the views no longer reach it
    // after unbind.
    view7f09026f.setOnClickListener(null);
    view7f09026f = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
