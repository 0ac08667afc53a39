/*
 * Looks up the date, total, arrow and clickable row views of a HolderParent group row from its
 * root view and stores them in the holder's fields. unbind sets those fields back to null.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapter2$HolderParent_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapter2.HolderParent target;

  public CommissionRevenuesDetailsAdapter2$HolderParent_ViewBinding(CommissionRevenuesDetailsAdapter2.HolderParent target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    // commission_lin is the LinearLayout that getGroupView later gives its click listener, so it
    // must exist in the group layout.
    target.commission_lin = Utils.findRequiredViewAsType(source, R.id.commission_lin, "field 'commission_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapter2.HolderParent target = this.target;
    // A target of null means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dateTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
    target.commission_lin = null;

    this.target = null;
  }
}
