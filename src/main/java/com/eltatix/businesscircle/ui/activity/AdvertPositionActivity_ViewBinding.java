/*
 * Butter Knife view binding for AdvertPositionActivity. The constructor finds the toolbar views,
 * the tab layout and the pager under the given root and stores them in the Activity's fields. It
 * also gives the back and add icons listeners that call onViewClicked. unbind nulls those fields
 * and detaches both listeners, and it may run only once.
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

public class AdvertPositionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private AdvertPositionActivity target;

  /**
   * The two click targets are kept so unbind can remove their listeners.
   */
  private View toolbarBackView;

  private View toolbarRightImgView;

  public AdvertPositionActivity_ViewBinding(AdvertPositionActivity target) {
    // Uses the window's decor view as the root, so each bound id must be in the Activity's
    // content, or a findRequired call throws.
    this(target, target.getWindow().getDecorView());
  }

  public AdvertPositionActivity_ViewBinding(final AdvertPositionActivity target, View source) {
    this.target = target;

    View view;
    // toolbarBack and toolbarRightImg are both fields and click targets; each is found once, cast
    // into its field, kept here and given a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", AppCompatImageView.class);
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.mTablayout, "field 'mTablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", MyViewPager.class);
  }

  @Override
  public void unbind() {
    AdvertPositionActivity target = this.target;
    // Guards against a second unbind, when the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mTablayout = null;
    target.mViewPager = null;

    // Detaching the listeners drops the views' reference to the Activity through the anonymous
    // listener classes.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
  }
}
