/*
 * Looks up the five views of one child row by resource id and stores them on the matching
 * HolderChild fields. unbind() then nulls those same fields and drops its reference to the holder.
 * findRequiredViewAsType throws if a view is missing or has the wrong type, so the child layout
 * must contain every id listed here.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class WelfareSubsidyDetailsAdapter$HolderChild_ViewBinding implements Unbinder {
  private WelfareSubsidyDetailsAdapter.HolderChild target;

  public WelfareSubsidyDetailsAdapter$HolderChild_ViewBinding(WelfareSubsidyDetailsAdapter.HolderChild target, View source) {
    this.target = target;

    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", AppCompatTextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", AppCompatTextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", AppCompatTextView.class);
    target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'", AppCompatImageView.class);
    // moneyValue_ is a separate view from moneyValue; the adapter shows or hides it depending on
    // the record type.
    target.moneyValue_ = Utils.findRequiredViewAsType(source, R.id.moneyValue_, "field 'moneyValue_'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    WelfareSubsidyDetailsAdapter.HolderChild target = this.target;
    // A second unbind() fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyValue = null;
    target.nameValue = null;
    target.timeValue = null;
    target.imageValue = null;
    target.moneyValue_ = null;
  }
}
