/*
 * Links MemberStoreSettingActivity to its layout by setting its four view fields. submit_btn and
 * toolbarBack each get a debounced listener that calls onViewClicked. Lookups need the layout to
 * be in place already. unbind nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class MemberStoreSettingActivity_ViewBinding implements Unbinder {
  private MemberStoreSettingActivity target;

  /**
   * Kept apart from the submitBtn field so unbind can still detach the listener after the field is
   * cleared.
   */
  private View submitBtnView;

  private View toolbarBackView;

  @UiThread
  public MemberStoreSettingActivity_ViewBinding(MemberStoreSettingActivity target) {
    // Searches from the window decor view, so every id must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberStoreSettingActivity_ViewBinding(final MemberStoreSettingActivity target, View source
  ) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    // submit_btn is read once as a plain View and then cast to MaterialButton. This one lookup
    // both fills the field and gets the view for the click listener, and the cast throws if the
    // view is not a MaterialButton.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", MaterialButton.class);
    submitBtnView = view;
    // Debouncing drops a quick repeat click before it reaches onViewClicked, which also runs its
    // own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.storeInformationList = Utils.findRequiredViewAsType(source, R.id.storeInformationList, "field 'storeInformationList'", RecyclerView.class);
    // toolbarBack has no field on the activity; it is looked up only to attach the click handler.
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
  @CallSuper
  public void unbind() {
    MemberStoreSettingActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.submitBtn = null;
    target.storeInformationList = null;

    // Both listeners are removed so neither view keeps the activity alive through the anonymous
    // class.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
