/*
 * Binds the date, totals, arrow and clickable container views of a group row in the commission
 * details list onto a HolderParent, and nulls them in unbind, which can run only once.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapterDate$HolderParent_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapterDate.HolderParent target;

  public CommissionRevenuesDetailsAdapterDate$HolderParent_ViewBinding(CommissionRevenuesDetailsAdapterDate.HolderParent target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup fail with a message naming the
    // field, so the group layout needs all four ids.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    target.commission_lin = Utils.findRequiredViewAsType(source, R.id.commission_lin, "field 'commission_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapterDate.HolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call hit the check above and throw.
    this.target = null;

    target.dateTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
    target.commission_lin = null;
  }
}
