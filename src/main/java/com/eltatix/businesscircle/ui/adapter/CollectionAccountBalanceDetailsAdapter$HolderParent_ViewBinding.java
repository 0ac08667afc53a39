/*
 * Binds the three text views and the arrow image of a HolderParent group row into the holder's
 * fields when it is constructed. unbind clears them and the stored target, so a second call
 * throws.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionAccountBalanceDetailsAdapter$HolderParent_ViewBinding implements Unbinder {
  private CollectionAccountBalanceDetailsAdapter.HolderParent target;

  public CollectionAccountBalanceDetailsAdapter$HolderParent_ViewBinding(
      CollectionAccountBalanceDetailsAdapter.HolderParent target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or is not of the expected
    // class, naming the field in the message.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.income_tv, "field 'incomeTv'", AppCompatTextView.class);
    target.expensesTv = Utils.findRequiredViewAsType(source, R.id.expenses_tv, "field 'expensesTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CollectionAccountBalanceDetailsAdapter.HolderParent target = this.target;
    // The cleared target doubles as the "already unbound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.incomeTv = null;
    target.expensesTv = null;
    target.moreImage = null;
  }
}
