/*
 * Links a HolderParent's date text, total text, arrow image and clickable layout to views found by
 * id inside a group row, and clears them on unbind. The adapter's HolderParent constructor reaches
 * this class through ButterKnife.bind. Once unbind has run, the fields are null and a further
 * unbind throws.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CommissionRevenuesDetailsAdapter$HolderParent_ViewBinding implements Unbinder {
  private CommissionRevenuesDetailsAdapter.HolderParent target;

  public CommissionRevenuesDetailsAdapter$HolderParent_ViewBinding(
      CommissionRevenuesDetailsAdapter.HolderParent target, View source) {
    this.target = target;

    // Ids and field names differ here; for example, date_tv fills dateTv. A missing or wrongly
    // typed view makes the lookup throw.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    target.commission_lin = Utils.findRequiredViewAsType(source, R.id.commission_lin, "field 'commission_lin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommissionRevenuesDetailsAdapter.HolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.dateTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
    target.commission_lin = null;
  }
}
