/*
 * Looks up the four required views of a picture-grid holder when constructed and assigns them to
 * its fields; unbind nulls those fields and the held target.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class PublishPicAdapter$BindHolder_ViewBinding implements Unbinder {
  private PublishPicAdapter.BindHolder target;

  public PublishPicAdapter$BindHolder_ViewBinding(PublishPicAdapter.BindHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row view or has a different type,
    // so the inflated layout must contain all four views.
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.deleteImage, "field 'deleteImage'", AppCompatImageView.class);
    target.picLayout = Utils.findRequiredViewAsType(source, R.id.picLayout, "field 'picLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishPicAdapter.BindHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addLayout = null;
    target.imageView = null;
    target.deleteImage = null;
    target.picLayout = null;
  }
}
