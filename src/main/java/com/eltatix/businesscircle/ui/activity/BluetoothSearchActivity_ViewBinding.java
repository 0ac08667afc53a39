/*
 * Binds BluetoothSearchActivity's view fields and its three click targets from a view tree, and
 * undoes that binding in unbind. Each clickable view is stored both in the activity field and in a
 * private field here, so that unbind can clear the activity fields and detach the listeners
 * afterwards.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class BluetoothSearchActivity_ViewBinding implements Unbinder {
  private BluetoothSearchActivity target;

  private View toolbarBackView;
  private View toolbarRightTvView;
  private View searchBtnView;

  /**
   * Uses the window's decor view as the root, so every required id must be somewhere in the
   * activity's content.
   */
  public BluetoothSearchActivity_ViewBinding(BluetoothSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothSearchActivity_ViewBinding(final BluetoothSearchActivity target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and its description names the
    // field and method that needed the view.
    View view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    // Each click is forwarded to the one onViewClicked handler, which tells the three sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", MaterialButton.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshImage = Utils.findRequiredViewAsType(source, R.id.refresh_image, "field 'refreshImage'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BluetoothSearchActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarRightTv = null;
    target.searchBtn = null;
    target.refreshImage = null;
    target.toolbar = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer hold references back into the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
  }
}
