/*
 * Connects ShopDetailBeautificationActivity to its layout by looking up the title, the right
 * toolbar image, the image grid and the description field by id and assigning them to the
 * activity's fields. Clicks on the back and apply views are routed to onViewClicked through
 * debouncing listeners. unbind reverses this by clearing the fields and the click listeners.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ShopDetailBeautificationActivity_ViewBinding implements Unbinder {
  private ShopDetailBeautificationActivity target;

  private View toolbarBackView;

  private View applyBtnView;

  @UiThread
  public ShopDetailBeautificationActivity_ViewBinding(ShopDetailBeautificationActivity target) {
    // With no source view, the lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailBeautificationActivity_ViewBinding(final ShopDetailBeautificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mPicRv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'mPicRv'", RecyclerView.class);
    target.mDetails = Utils.findRequiredViewAsType(source, R.id.details, "field 'mDetails'", EditText.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers one submit or
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_btn, "method 'onViewClicked'");
    applyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetailBeautificationActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mPicRv = null;
    target.mDetails = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    applyBtnView.setOnClickListener(null);
    applyBtnView = null;
  }
}
