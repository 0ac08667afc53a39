/*
 * Connects ShopInfoActivity's annotated view fields and its back-button handler to the inflated
 * layout, and undoes that on unbind. The constructor looks up each view by id under a root view
 * and assigns it into the activity's package-visible fields, so the ids and types here must match
 * the activity's annotations. unbind may be called only once; afterwards the activity's view
 * fields are null.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.CircleImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  private ShopInfoActivity target;

  private View view7f0907a7;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set.
   */
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is absent or the view
    // has another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.rel_head = Utils.findRequiredViewAsType(source, R.id.rel_head, "field 'rel_head'", RelativeLayout.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", AppCompatTextView.class);
    // The back button has no field in the activity. The view is kept here only so unbind can
    // remove its listener.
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
    ShopInfoActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.rel_head = null;
    target.head_image = null;
    target.tv_name = null;
    target.tv_rate = null;

    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
  }
}
