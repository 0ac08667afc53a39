/*
 * Binds the pager, back image, page counter and description of PicPreviewActivity by id under a
 * source view, and clears them in unbind. No click listeners are attached here; the activity sets
 * its own in initData.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class PicPreviewActivity_ViewBinding implements Unbinder {
  private PicPreviewActivity target;

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
    // Uses the decor view as the lookup root, so all four ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if an id is missing or its view has a
    // different class.
    target.mMViewpager = Utils.findRequiredViewAsType(source, R.id.mViewpager, "field 'mMViewpager'", ViewPager.class);
    target.mBackImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'mBackImage'", AppCompatImageView.class);
    target.mPageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'mPageTv'", AppCompatTextView.class);
    target.mDescribeTv = Utils.findRequiredViewAsType(source, R.id.describeTv, "field 'mDescribeTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicPreviewActivity target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMViewpager = null;
    target.mBackImage = null;
    target.mPageTv = null;
    target.mDescribeTv = null;
  }
}
