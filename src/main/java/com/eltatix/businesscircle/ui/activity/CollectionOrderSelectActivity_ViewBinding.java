/*
 * Connects CollectionOrderSelectActivity to its inflated layout. It fills the toolbar views, the
 * title input, the options list, the add-option row and the must-fill switch. Clicks on the
 * add-option row, the back arrow and the add button all go to the activity's onViewClicked through
 * debouncing listeners. unbind clears those fields and removes the three listeners, and it may be
 * called only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

/**
 * target is null after unbind, which is how a repeated unbind is caught.
 */
public class CollectionOrderSelectActivity_ViewBinding implements Unbinder {
  private CollectionOrderSelectActivity target;

  private View addOptionLayoutView;

  private View toolbarBackView;

  private View addBtnView;

  /**
   * Uses the window's decor view, so the layout must already be set on the activity, or the
   * required lookups throw.
   */
  public CollectionOrderSelectActivity_ViewBinding(CollectionOrderSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionOrderSelectActivity_ViewBinding(final CollectionOrderSelectActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws an IllegalStateException that names the
    // quoted field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatEditText.class);
    target.mOptionsView = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptionsView'", RecyclerView.class);
    // The add-option row is fetched once as a View, cast for the activity's field and kept here so
    // its listener can be removed.
    view = Utils.findRequiredView(source, R.id.addOptionLayout, "field 'mAddOptionLayout' and method 'onViewClicked'");
    target.mAddOptionLayout = Utils.castView(view, R.id.addOptionLayout, "field 'mAddOptionLayout'", LinearLayout.class);
    addOptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch is looked up between the click bindings; each lookup is independent, so this
    // order has no effect.
    target.mMustFillIn_switch = Utils.findRequiredViewAsType(source, R.id.mustFillIn_switch, "field 'mMustFillIn_switch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button has no field in this activity, unlike the school binding; it is found only to
    // attach the handler.
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called a second time, then nulls every bound field so the activity no longer
   * references the views.
   */
  @Override
  public void unbind() {
    CollectionOrderSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mTitle = null;
    target.mOptionsView = null;
    target.mAddOptionLayout = null;
    target.mMustFillIn_switch = null;

    // All three click sources share one handler, so each listener is removed separately, and its
    // view reference is dropped after removal.
    addOptionLayoutView.setOnClickListener(null);
    addOptionLayoutView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
