/*
 * Binds the views of the finished rush-purchase detail screen onto its activity's fields, then
 * clears them again. The constructor looks up 17 views by id, and each must exist with the
 * expected type. unbind() sets every field back to null and may run only once. No click listeners
 * are attached here.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

/**
 * Holds the activity only between construction and unbind(); a null target marks the binding as
 * already released.
 */
public class GoodsRushFinishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind(), so a second unbind() call finds null and
   * throws.
   */
  private GoodsRushFinishDetailActivity target;

  @UiThread
  public GoodsRushFinishDetailActivity_ViewBinding(GoodsRushFinishDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have its
    // content view set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRushFinishDetailActivity_ViewBinding(GoodsRushFinishDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted text is used only to name the field in that error.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mParticipation = Utils.findRequiredViewAsType(source, R.id.participation, "field 'mParticipation'", LinearLayout.class);
    target.mCurrentPrice = Utils.findRequiredViewAsType(source, R.id.currentPrice, "field 'mCurrentPrice'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", TextView.class);
    target.mNamePhoneTv = Utils.findRequiredViewAsType(source, R.id.name_phone_tv, "field 'mNamePhoneTv'", TextView.class);
    target.mState = Utils.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.mDetailsAddressTv = Utils.findRequiredViewAsType(source, R.id.details_address_tv, "field 'mDetailsAddressTv'", TextView.class);
    target.mAddressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'mAddressLayout'", LinearLayout.class);
    target.mAddressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'mAddressView'", LinearLayout.class);
    target.mAvatarOfTheWinner = Utils.findRequiredViewAsType(source, R.id.avatarOfTheWinner, "field 'mAvatarOfTheWinner'", ImageView.class);
    target.mNameOfTheWinner = Utils.findRequiredViewAsType(source, R.id.nameOfTheWinner, "field 'mNameOfTheWinner'", TextView.class);
    target.mTimerOfTheWinner = Utils.findRequiredViewAsType(source, R.id.timerOfTheWinner, "field 'mTimerOfTheWinner'", TextView.class);
    target.mSubmitState = Utils.findRequiredViewAsType(source, R.id.submitState, "field 'mSubmitState'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local and nulls it before touching the views, so a repeated call fails
    // at the check instead of clearing twice.
    GoodsRushFinishDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be collected even if this binding object
    // outlives the activity's layout.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mIcon = null;
    target.mTitle = null;
    target.mCount = null;
    target.mParticipation = null;
    target.mCurrentPrice = null;
    target.mOriginalPrice = null;
    target.mNamePhoneTv = null;
    target.mState = null;
    target.mDetailsAddressTv = null;
    target.mAddressLayout = null;
    target.mAddressView = null;
    target.mAvatarOfTheWinner = null;
    target.mNameOfTheWinner = null;
    target.mTimerOfTheWinner = null;
    target.mSubmitState = null;
  }
}
