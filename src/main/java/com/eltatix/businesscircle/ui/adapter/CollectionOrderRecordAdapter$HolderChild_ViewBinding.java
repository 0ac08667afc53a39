/*
 * Binds each view field of a HolderChild row holder to its view in a row layout, and clears those
 * fields again on unbind. The constructor looks up every field by id in the source view and checks
 * its type. unbind then nulls the same fields and the stored target, so each binding can be
 * cleared only once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionOrderRecordAdapter$HolderChild_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private CollectionOrderRecordAdapter.HolderChild target;

  public CollectionOrderRecordAdapter$HolderChild_ViewBinding(
      CollectionOrderRecordAdapter.HolderChild target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the lookup throw
    // instead of leaving the field null. The quoted field name goes into the exception message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.stateBtn = Utils.findRequiredViewAsType(source, R.id.state_btn, "field 'stateBtn'", AppCompatTextView.class);
    target.amountGetTv = Utils.findRequiredViewAsType(source, R.id.amount_get_tv, "field 'amountGetTv'", AppCompatTextView.class);
    target.amountArrivalTv = Utils.findRequiredViewAsType(source, R.id.amount_arrival_tv, "field 'amountArrivalTv'", AppCompatTextView.class);
    target.DiscountTv = Utils.findRequiredViewAsType(source, R.id.Discount_tv, "field 'DiscountTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CollectionOrderRecordAdapter.HolderChild target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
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
