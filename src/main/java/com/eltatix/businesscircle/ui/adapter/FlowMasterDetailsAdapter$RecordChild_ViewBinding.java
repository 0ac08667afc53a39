/*
 * Binds the seven views of a RecordChild holder to its fields by resource id, and clears them
 * again on unbind. The constructor looks up each view inside the given source view, and
 * findRequiredViewAsType fails with the quoted field name if a view is missing or has the wrong
 * type.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class FlowMasterDetailsAdapter$RecordChild_ViewBinding implements Unbinder {
  private FlowMasterDetailsAdapter.RecordChild target;

  public FlowMasterDetailsAdapter$RecordChild_ViewBinding(FlowMasterDetailsAdapter.RecordChild target,
      View source) {
    this.target = target;

    // The strings passed here serve only as the field names in the failure message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'itemImage'", AppCompatImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", AppCompatTextView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", LinearLayout.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", AppCompatTextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FlowMasterDetailsAdapter.RecordChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields are nulled, so a second unbind call reaches
    // the check above and throws.
    this.target = null;

    target.itemImage = null;
    target.nameTv = null;
    target.profitTv = null;
    target.centerLayout = null;
    target.totalPriceTv = null;
    target.balanceTv = null;
    target.timeTv = null;
  }
}
