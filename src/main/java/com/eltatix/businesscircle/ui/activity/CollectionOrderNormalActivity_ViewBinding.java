/*
 * Generated binding for the activity. The constructor looks up each view by id, stores it in the
 * activity's package-visible fields, and registers click listeners on three views that all forward
 * to onViewClicked. It keeps those three views so unbind can later null the fields and detach the
 * listeners; unbind may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class CollectionOrderNormalActivity_ViewBinding implements Unbinder {
  private CollectionOrderNormalActivity target;

  private View addOptionLayoutClickView;
  private View addBtnClickView;
  private View toolbarBackClickView;

  @UiThread
  public CollectionOrderNormalActivity_ViewBinding(CollectionOrderNormalActivity target) {
    // The single-argument form binds against the window's decor view, so the layout must already
    // be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionOrderNormalActivity_ViewBinding(final CollectionOrderNormalActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // quoted string names the field in that message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightImg = Utils.findRequiredViewAsType(source, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    target.mTitleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'mTitleEt'", AppCompatEditText.class);
    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", AppCompatEditText.class);
    target.mMchName = Utils.findRequiredViewAsType(source, R.id.mchName, "field 'mMchName'", TextView.class);
    target.moneyUnit = Utils.findRequiredViewAsType(source, R.id.moneyUnit, "field 'moneyUnit'", TextView.class);
    target.mModificationMode = Utils.findRequiredViewAsType(source, R.id.modificationMode, "field 'mModificationMode'", TextView.class);
    target.mMoneyEdit = Utils.findRequiredViewAsType(source, R.id.moneyEdit, "field 'mMoneyEdit'", AppCompatEditText.class);
    target.mOptionList = Utils.findRequiredViewAsType(source, R.id.optionList, "field 'mOptionList'", RecyclerView.class);
    // addOptionLayout and add_btn are each stored in a field and given a click listener, while
    // toolbarBack gets only a listener.
    view = Utils.findRequiredView(source, R.id.addOptionLayout, "field 'mAddOptionLayout' and method 'onViewClicked'");
    target.mAddOptionLayout = Utils.castView(view, R.id.addOptionLayout, "field 'mAddOptionLayout'", LinearLayout.class);
    addOptionLayoutClickView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on another, before the
    // activity's own SingleClickUtil check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onViewClicked'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", MaterialButton.class);
    addBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionOrderNormalActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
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
    target.mAddOptionLayout = null;
    target.mAddBtn = null;

    // The listeners are removed from the remembered views so those views no longer call back into
    // the activity.
    addOptionLayoutClickView.setOnClickListener(null);
    addOptionLayoutClickView = null;
    addBtnClickView.setOnClickListener(null);
    addBtnClickView = null;
    toolbarBackClickView.setOnClickListener(null);
    toolbarBackClickView = null;
  }
}
