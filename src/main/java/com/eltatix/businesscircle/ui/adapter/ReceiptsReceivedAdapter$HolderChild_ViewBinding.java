/*
 * Connects the child-row views of the receipts list to the fields of
 * ReceiptsReceivedAdapter.HolderChild: the constructor looks up the name, time, amount, divider
 * and row container by id in the inflated row. Unbind clears those fields and the stored target,
 * and a second call to unbind throws, so each binding is released exactly once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ReceiptsReceivedAdapter$HolderChild_ViewBinding implements Unbinder {
  private ReceiptsReceivedAdapter.HolderChild target;

  /**
   * Each lookup fails with the quoted field description if the row layout lacks that id or holds a
   * view of another type.
   */
  public ReceiptsReceivedAdapter$HolderChild_ViewBinding(ReceiptsReceivedAdapter.HolderChild target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.amountGetTv = Utils.findRequiredViewAsType(source, R.id.amount_get_tv, "field 'amountGetTv'", AppCompatTextView.class);
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReceiptsReceivedAdapter.HolderChild target = this.target;
    // The target is cleared before the fields so a repeated unbind is detected here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.amountGetTv = null;
    target.v_line = null;
    target.rel = null;
  }
}
