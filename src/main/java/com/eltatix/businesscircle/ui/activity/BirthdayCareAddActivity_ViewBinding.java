/*
 * Wires BirthdayCareAddActivity's toolbar, submit button, inputs and the views it later hides to
 * its fields. Clicks on the right image, submit and back views go through debouncing listeners to
 * onViewClicked. Each lookup throws an exception naming the field if the id is missing or the view
 * has another type. unbind clears the fields and listeners and throws if run twice.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.ClearEditText;

public class BirthdayCareAddActivity_ViewBinding implements Unbinder {
  private BirthdayCareAddActivity target;

  /**
   * References kept only for unbind; each anonymous listener captures target, so detaching them
   * lets the activity be released.
   */
  private View toolbarRightImgView;
  private View submitBtnView;
  private View toolbarBackView;

  public BirthdayCareAddActivity_ViewBinding(BirthdayCareAddActivity target) {
    // With the decor view as root, ids are searched across the whole window once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public BirthdayCareAddActivity_ViewBinding(final BirthdayCareAddActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleEt is cast to ClearEditText and minEd to plain EditText; a layout that declared them as
    // other types would fail here.
    target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", ClearEditText.class);
    target.minEd = Utils.findRequiredViewAsType(source, R.id.min_ed, "field 'minEd'", EditText.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The back button needs only a listener, so no field is set.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BirthdayCareAddActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.submitBtn = null;
    target.titleEt = null;
    target.minEd = null;
    target.tv1 = null;
    target.tv2 = null;
    target.ll = null;

    // Detaching the listeners stops a late click from calling onViewClicked on an activity whose
    // fields are now null.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
