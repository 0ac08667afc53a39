/*
 * Connects the group-header views of the receipts list to the fields of
 * ReceiptsReceivedAdapter.HolderParent: the constructor finds the date, daily total, arrow image
 * and container by id. Unbind nulls these fields and forgets the target, throwing on a second
 * call, so the holder keeps no view references after release and cannot be released twice.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ReceiptsReceivedAdapter$HolderParent_ViewBinding implements Unbinder {
  private ReceiptsReceivedAdapter.HolderParent target;

  public ReceiptsReceivedAdapter$HolderParent_ViewBinding(ReceiptsReceivedAdapter.HolderParent target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    // The container is typed as RelativeLayout; the adapter later casts its layout params to
    // margin params to change the bottom margin.
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptsReceivedAdapter.HolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the exception above.
    this.target = null;

    target.dateTv = null;
    target.totalProfitTv = null;
    target.moreImage = null;
    target.lin = null;
  }
}
