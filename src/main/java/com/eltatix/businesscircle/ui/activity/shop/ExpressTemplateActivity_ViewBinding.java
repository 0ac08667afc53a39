/*
 * Connects ExpressTemplateActivity's ButterKnife fields and its click handler to views looked up
 * by id, and later releases them. The constructor resolves every view at once, so a layout without
 * one of these ids fails straight away. Both the add button and the back arrow send clicks through
 * ButterKnife's debouncing listener to the same onViewClicked, which then checks again for fast
 * clicks. unbind may run only once.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class ExpressTemplateActivity_ViewBinding implements Unbinder {
  private ExpressTemplateActivity target;

  /**
   * Kept only so unbind can remove the listeners attached in the constructor.
   */
  private View btnAddtempView;
  private View toolbarBackView;

  /**
   * With no root view given, lookups start from the activity window's decor view.
   */
  public ExpressTemplateActivity_ViewBinding(ExpressTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExpressTemplateActivity_ViewBinding(final ExpressTemplateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception thrown if the id is missing from the
    // layout.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_addtemp, "field 'btn_addtemp' and method 'onViewClicked'");
    target.btn_addtemp = Utils.castView(view, R.id.btn_addtemp, "field 'btn_addtemp'", MaterialButton.class);
    btnAddtempView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow gets a click listener but no field, so unbind has no target field to clear
    // for it.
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
    ExpressTemplateActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.mRecyclerView = null;
    target.btn_addtemp = null;

    // Removes the listeners so the views no longer point back to the activity through the
    // anonymous classes.
    btnAddtempView.setOnClickListener(null);
    btnAddtempView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
