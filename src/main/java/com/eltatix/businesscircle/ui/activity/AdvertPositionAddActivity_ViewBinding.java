/*
 * Wires AdvertPositionAddActivity's annotated fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each id under a root view, assigns the typed fields, and puts a
 * debouncing click listener on five views that forwards to onViewClicked. unbind clears those
 * fields and listeners and throws if it is called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;

public class AdvertPositionAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is what marks the bindings as cleared.
   */
  private AdvertPositionAddActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners; toolbarBack and
   * select_picture_layout have no activity field and are reachable only through these.
   */
  private View selectPictureTipTvView;
  private View selectPictureImageView;
  private View submitReportBtnView;
  private View toolbarBackView;
  private View selectPictureLayoutView;

  @UiThread
  public AdvertPositionAddActivity_ViewBinding(AdvertPositionAddActivity target) {
    // Uses the window's decor view as the root, so it must run after the content layout is in
    // place or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertPositionAddActivity_ViewBinding(final AdvertPositionAddActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted description is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.piclinkRb = Utils.findRequiredViewAsType(source, R.id.piclink_rb, "field 'piclinkRb'", AppCompatRadioButton.class);
    target.linkCb = Utils.findRequiredViewAsType(source, R.id.link_cb, "field 'linkCb'", AppCompatRadioButton.class);
    target.picCb = Utils.findRequiredViewAsType(source, R.id.pic_cb, "field 'picCb'", AppCompatRadioButton.class);
    target.adverNameEt = Utils.findRequiredViewAsType(source, R.id.adver_name_et, "field 'adverNameEt'", ClearEditText.class);
    target.linkuiLayout = Utils.findRequiredViewAsType(source, R.id.link_ui_layout, "field 'linkuiLayout'", LinearLayout.class);
    target.adverLinkEt = Utils.findRequiredViewAsType(source, R.id.adver_link_et, "field 'adverLinkEt'", ClearEditText.class);
    target.picuiLayout = Utils.findRequiredViewAsType(source, R.id.pic_ui_layout, "field 'picuiLayout'", LinearLayout.class);
    View view;
    // One lookup serves both the field cast and the listener attachment.
    view = Utils.findRequiredView(source, R.id.select_picture_tip_tv, "field 'selectPictureTipTv' and method 'onViewClicked'");
    target.selectPictureTipTv = Utils.castView(view, R.id.select_picture_tip_tv, "field 'selectPictureTipTv'", AppCompatTextView.class);
    selectPictureTipTvView = view;
    // Repeat clicks are filtered here before reaching onViewClicked, which applies its own
    // fast-click check as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture_image, "field 'selectPictureImage' and method 'onViewClicked'");
    target.selectPictureImage = Utils.castView(view, R.id.select_picture_image, "field 'selectPictureImage'", AppCompatImageView.class);
    selectPictureImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_report_btn, "field 'submitReportBtn' and method 'onViewClicked'");
    target.submitReportBtn = Utils.castView(view, R.id.submit_report_btn, "field 'submitReportBtn'", MaterialButton.class);
    submitReportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is attached here; the activity keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_picture_layout, "method 'onViewClicked'");
    selectPictureLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertPositionAddActivity target = this.target;
    // A second unbind is rejected instead of failing on the already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the views.
    target.toolbarTitle = null;
    target.radiogroup = null;
    target.piclinkRb = null;
    target.linkCb = null;
    target.picCb = null;
    target.adverNameEt = null;
    target.linkuiLayout = null;
    target.adverLinkEt = null;
    target.picuiLayout = null;
    target.selectPictureTipTv = null;
    target.selectPictureImage = null;
    target.submitReportBtn = null;

    // Detaching each listener stops the views from keeping the activity alive through target.
    selectPictureTipTvView.setOnClickListener(null);
    selectPictureTipTvView = null;
    selectPictureImageView.setOnClickListener(null);
    selectPictureImageView = null;
    submitReportBtnView.setOnClickListener(null);
    submitReportBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    selectPictureLayoutView.setOnClickListener(null);
    selectPictureLayoutView = null;
  }
}
