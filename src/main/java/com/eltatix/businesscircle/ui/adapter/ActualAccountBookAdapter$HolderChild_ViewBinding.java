/*
 * Looks up the seven views of one child row of the account-book list and stores them in a child
 * holder's fields, then clears them again on unbind. The constructor needs the row's root view,
 * and every id must be present with the listed type.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ActualAccountBookAdapter$HolderChild_ViewBinding implements Unbinder {
  private ActualAccountBookAdapter.HolderChild target;

  /**
   * Binds against the given row view, not a window, so lookups search only that row's subtree. A
   * missing view or a wrong type fails immediately with the quoted field name.
   */
  @UiThread
  public ActualAccountBookAdapter$HolderChild_ViewBinding(ActualAccountBookAdapter.HolderChild target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.state_btn, "field 'stateBtn'", AppCompatTextView.class);
    target.amountGetTv = Utils.findRequiredViewAsType(source, R.id.amount_get_tv, "field 'amountGetTv'", AppCompatTextView.class);
    target.amountArrivalTv = Utils.findRequiredViewAsType(source, R.id.amount_arrival_tv, "field 'amountArrivalTv'", AppCompatTextView.class);
    target.DiscountTv = Utils.findRequiredViewAsType(source, R.id.Discount_tv, "field 'DiscountTv'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActualAccountBookAdapter.HolderChild target = this.target;
    // Throws if unbind already ran, since target is nulled on the first call and never reassigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.stateBtn = null;
    target.amountGetTv = null;
    target.amountArrivalTv = null;
    target.DiscountTv = null;
  }
}
