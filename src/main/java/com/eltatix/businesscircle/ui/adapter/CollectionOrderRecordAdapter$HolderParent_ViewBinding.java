/*
 * Fills the four view fields of a HolderParent group-row holder from a row view, by id and type,
 * and nulls them again on unbind.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionOrderRecordAdapter$HolderParent_ViewBinding implements Unbinder {
  private CollectionOrderRecordAdapter.HolderParent target;

  public CollectionOrderRecordAdapter$HolderParent_ViewBinding(
      CollectionOrderRecordAdapter.HolderParent target, View source) {
    this.target = target;

    // Every id must exist in the inflated layout with a matching view type; otherwise the lookup
    // throws rather than leaving a field null.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CollectionOrderRecordAdapter.HolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.dateTv = null;
    target.totalProfitTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
  }
}
