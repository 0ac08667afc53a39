/*
 * Connects CollectionOrderSchoolActivity to its inflated layout. The constructor looks up each
 * required view in the source hierarchy and stores it in the activity's fields. It sends clicks on
 * the add-option row, the add button and the back arrow to the activity's single onViewClicked
 * through debouncing listeners. unbind undoes this exactly once by clearing the activity's fields
 * and removing the three listeners. The three View fields kept here exist so those listeners can
 * be removed later.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

/**
 * A non-null target means the binding is live; unbind sets it to null, and that null is how a
 * second unbind is detected.
 */
public class CollectionOrderSchoolActivity_ViewBinding implements Unbinder {
  private CollectionOrderSchoolActivity target;

  /**
   * Kept only so unbind can remove the click listener; the typed reference lives in the activity's
   * mAddOptionLayout.
   */
  private View addOptionLayoutView;

  private View addBtnView;

  private View toolbarBackView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated into
   * the window, or the required lookups below throw.
   */
  public CollectionOrderSchoolActivity_ViewBinding(CollectionOrderSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field or method when the id is
   * absent, or when a typed lookup finds a view of another class. The lookups do not depend on
   * each other, so their order does not matter.
   */
  public CollectionOrderSchoolActivity_ViewBinding(final CollectionOrderSchoolActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", AppCompatEditText.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", AppCompatEditText.class);
    target.mMchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mMchName'", TextView.class);
    target.moneyUnit = Utils.findRequiredViewAsType(source, R.id.moneyUnit, "field 'moneyUnit'", TextView.class);
    target.mModificationMode = Utils.findRequiredViewAsType(source, R.id.modificationMode, "field 'mModificationMode'", TextView.class);
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.moneyEdit, "field 'mMoneyEdit'", AppCompatEditText.class);
    target.mOptionList = Utils.findRequiredViewAsType(source, R.id.optionList, "field 'mOptionList'", RecyclerView.class);
    target.mOptionListSchool = Utils.findRequiredViewAsType(source, R.id.optionListSchool, "field 'mOptionListSchool'", RecyclerView.class);
    // The add-option row is both a field and a click source, so it is fetched once as a plain
    // View, cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.addOptionLayout, "field 'mAddOptionLayout' and method 'onViewClicked'");
    target.mAddOptionLayout = Utils.castView(view, R.id.addOptionLayout, "field 'mAddOptionLayout'", LinearLayout.class);
    addOptionLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onViewClicked'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", MaterialButton.class);
    addBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back arrow has no field in the activity; it is looked up only to attach the handler. The
    // shared onViewClicked tells the three click sources apart by view id.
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
    CollectionOrderSchoolActivity target = this.target;
    // A second call fails loudly instead of doing nothing, because the first call already cleared
    // the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.mTitleEt = null;
    target.mDescription = null;
    target.mMchName = null;
    target.moneyUnit = null;
    target.mModificationMode = null;
    target.mMoneyEdit = null;
    target.mOptionList = null;
    target.mOptionListSchool = null;
    target.mAddOptionLayout = null;
    target.mAddBtn = null;

    // Detaching the listeners means the views no longer hold callbacks that reference the activity
    // after unbinding.
    addOptionLayoutView.setOnClickListener(null);
    addOptionLayoutView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
