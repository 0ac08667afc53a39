/*
 * Connects a GoodsPicAdapter.BindHolder's four view fields to views in its item layout and clears
 * them again on unbind. Each lookup throws, naming the field, if the id is missing from the layout
 * or the view has a different type.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class GoodsPicAdapter$BindHolder_ViewBinding implements Unbinder {
  private GoodsPicAdapter.BindHolder target;

  public GoodsPicAdapter$BindHolder_ViewBinding(GoodsPicAdapter.BindHolder target, View source) {
    this.target = target;

    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", AppCompatImageView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsPicAdapter.BindHolder target = this.target;
    // Unbinding works once: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
    target.imageView = null;
    target.deleteImage = null;
    target.picLayout = null;
  }
}
