/*
 * Looks up the money, name, time and image views of a HolderChild child row from its root view and
 * stores them in the holder's fields. unbind clears those fields again.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapter2$HolderChild_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapter2.HolderChild target;

  public CommissionRevenuesDetailsAdapter2$HolderChild_ViewBinding(CommissionRevenuesDetailsAdapter2.HolderChild target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the inflated layout or the view has
    // another type, so a layout change shows up as soon as the holder is built.
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", AppCompatTextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", AppCompatTextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", AppCompatTextView.class);
    target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapter2.HolderChild target = this.target;
    // Each binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.moneyValue = null;
    target.nameValue = null;
    target.timeValue = null;
    target.imageValue = null;

    this.target = null;
  }
}
