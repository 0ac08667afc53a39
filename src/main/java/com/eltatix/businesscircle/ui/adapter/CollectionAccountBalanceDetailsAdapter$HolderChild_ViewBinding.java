/*
 * Binds the four text views of a HolderChild row: the constructor looks each one up in the
 * inflated view and stores it in the holder's fields. unbind clears those fields and the stored
 * target, so it can run only once per binding.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionAccountBalanceDetailsAdapter$HolderChild_ViewBinding implements Unbinder {
  private CollectionAccountBalanceDetailsAdapter.HolderChild target;

  public CollectionAccountBalanceDetailsAdapter$HolderChild_ViewBinding(
      CollectionAccountBalanceDetailsAdapter.HolderChild target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or of another type, and the string names
    // the field in that error.
    target.typeNameTv = Utils.findRequiredViewAsType(source, R.id.type_name_tv, "field 'typeNameTv'", AppCompatTextView.class);
    target.currentBalanceTv = Utils.findRequiredViewAsType(source, R.id.current_balance_tv, "field 'currentBalanceTv'", AppCompatTextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CollectionAccountBalanceDetailsAdapter.HolderChild target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeNameTv = null;
    target.currentBalanceTv = null;
    target.amountTv = null;
    target.timeTv = null;
  }
}
