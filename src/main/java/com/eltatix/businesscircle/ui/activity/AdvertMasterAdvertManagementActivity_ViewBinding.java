/*
 * Binds the advert-management screen's toolbar, tab bar and view pager to the activity's fields.
 * The back and right-hand toolbar images get debounced listeners that call onViewClicked(View)
 * with the tapped view. Those two views are also kept here so unbind() can remove their listeners
 * after clearing the activity's fields. Calling unbind() a second time throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.MyViewPager;

public class AdvertMasterAdvertManagementActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; set to null by unbind(), which marks the binding as cleared.
   */
  private AdvertMasterAdvertManagementActivity target;

  /**
   * The two clickable toolbar views, kept so unbind() can detach their listeners.
   */
  private View view7f0907a7;

  private View view7f0907ad;

  public AdvertMasterAdvertManagementActivity_ViewBinding(
      AdvertMasterAdvertManagementActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertMasterAdvertManagementActivity_ViewBinding(
      final AdvertMasterAdvertManagementActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the required lookup throw, and the quoted text names the field and method
    // in the error. The view is then cast, stored on the activity and given its click listener.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    view7f0907a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab bar and pager are looked up with no listener; the activity wires them together
    // itself in initData.
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    AdvertMasterAdvertManagementActivity target = this.target;
    // The target is copied to a local before being cleared, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mTablayout = null;
    target.mViewPager = null;

    // Each listener captures the activity, so it is removed before the reference is dropped, and
    // the view can no longer keep the activity alive.
    view7f0907a7.setOnClickListener(null);
    view7f0907a7 = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
  }
}
