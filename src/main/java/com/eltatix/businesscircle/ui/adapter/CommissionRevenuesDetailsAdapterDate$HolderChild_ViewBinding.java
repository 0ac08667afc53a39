/*
 * Binds the four views of a child row in the commission details list onto a HolderChild, and
 * clears them again in unbind, which may run only once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapterDate$HolderChild_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapterDate.HolderChild target;

  public CommissionRevenuesDetailsAdapterDate$HolderChild_ViewBinding(CommissionRevenuesDetailsAdapterDate.HolderChild target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row lacks the id or the view has
    // another type, so the child layout must contain all four ids.
    target.moneyValue = Utils.findRequiredViewAsType(source, R.id.moneyValue, "field 'moneyValue'", AppCompatTextView.class);
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", AppCompatTextView.class);
    target.timeValue = Utils.findRequiredViewAsType(source, R.id.timeValue, "field 'timeValue'", AppCompatTextView.class);
    target.imageValue = Utils.findRequiredViewAsType(source, R.id.imageValue, "field 'imageValue'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapterDate.HolderChild target = this.target;
    // Once target is cleared, a second unbind throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyValue = null;
    target.nameValue = null;
    target.timeValue = null;
    target.imageValue = null;
  }
}
