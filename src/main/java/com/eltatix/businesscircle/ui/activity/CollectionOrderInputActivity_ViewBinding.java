/*
 * Binds CollectionOrderInputActivity's views. The constructor looks up each annotated id in the
 * given root, stores it in the activity's field, and routes both the toolbar back button and the
 * add button to onViewClicked(View) through debouncing listeners. unbind nulls the fields and
 * detaches both listeners, and a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.SwitchButton;

public class CollectionOrderInputActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private CollectionOrderInputActivity target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View toolbarBackView;

  private View addBtnView;

  public CollectionOrderInputActivity_ViewBinding(CollectionOrderInputActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionOrderInputActivity_ViewBinding(final CollectionOrderInputActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws here, and the quoted text names the field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", AppCompatEditText.class);
    target.mSingle = Utils.findRequiredViewAsType(source, R.id.single, "field 'mSingle'", AppCompatEditText.class);
    target.mMultiply = Utils.findRequiredViewAsType(source, R.id.multiply, "field 'mMultiply'", AppCompatEditText.class);
    target.mMustFillIn_switch = Utils.findRequiredViewAsType(source, R.id.mustFillIn_switch, "field 'mMustFillIn_switch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the shared onViewClicked tells the buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "method 'onViewClicked'");
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Same handler as the back button; the add path sorts it out by R.id.add_btn.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionOrderInputActivity target = this.target;
    // The first call nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mTitle = null;
    target.mSingle = null;
    target.mMultiply = null;
    target.mMustFillIn_switch = null;

    // Detaching both listeners drops the references from the buttons back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
  }
}
