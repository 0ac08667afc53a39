/*
 * Links a HolderChild's four view fields to views found by id inside a child row, and clears them
 * again later. The constructor must run on an inflated row before the holder is read. unbind may
 * run only once, and afterwards every one of those fields is null.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapter$HolderChild_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapter.HolderChild target;

  public CommissionRevenuesDetailsAdapter$HolderChild_ViewBinding(
      CommissionRevenuesDetailsAdapter.HolderChild target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view found has a different type.
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", AppCompatTextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", AppCompatTextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", AppCompatTextView.class);
    target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapter.HolderChild target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyValue = null;
    target.nameValue = null;
    target.timeValue = null;
    target.imageValue = null;
  }
}
