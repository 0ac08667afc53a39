/*
 * Binds ShopBeautificationActivity's annotated fields to views found under a root view, and routes
 * clicks on the apply button and the toolbar back button to its onViewClicked. Each lookup is
 * required, so a missing view or a view of the wrong type fails during construction. unbind
 * reverses this by clearing the fields and detaching both click listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ShopBeautificationActivity_ViewBinding implements Unbinder {
  private ShopBeautificationActivity target;

  /**
   * Holds the back button view so unbind can remove its listener.
   */
  private View view7f0907a7;

  /**
   * Holds the apply button view for the same reason.
   */
  private View view7f0900a4;

  public ShopBeautificationActivity_ViewBinding(ShopBeautificationActivity target) {
    // Searches the whole window by using its decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ShopBeautificationActivity_ViewBinding(final ShopBeautificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detailView, "field 'detailView'", RelativeLayout.class);
    target.describeView = Utils.findRequiredViewAsType(source, R.id.describe, "field 'describeView'", TextView.class);
    target.goodsDetailsRv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsRv, "field 'goodsDetailsRv'", RecyclerView.class);
    // The apply button is found once as a plain View, cast into the field, and then given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.apply_btn, "field 'apply_btn' and method 'onViewClicked'");
    target.apply_btn = Utils.castView(view, R.id.apply_btn, "field 'apply_btn'", AppCompatButton.class);
    view7f0900a4 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap does not launch two
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field; only its listener is attached.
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
    ShopBeautificationActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mRecyclerView = null;
    target.radioGroup = null;
    target.detailView = null;
    target.describeView = null;
    target.goodsDetailsRv = null;
    target.apply_btn = null;

    // Detaching the listeners drops their references to the activity, since each anonymous
    // listener captures target.
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
