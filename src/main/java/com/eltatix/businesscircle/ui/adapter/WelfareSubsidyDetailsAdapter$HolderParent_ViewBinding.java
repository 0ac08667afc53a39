/*
 * Looks up the five views of a group header row by resource id and stores them on the matching
 * HolderParent fields. unbind() later nulls those fields and clears the target, so calling
 * unbind() twice throws IllegalStateException. Every id must exist in the inflated layout with the
 * expected type, or the lookup throws.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class WelfareSubsidyDetailsAdapter$HolderParent_ViewBinding implements Unbinder {
  private WelfareSubsidyDetailsAdapter.HolderParent target;

  public WelfareSubsidyDetailsAdapter$HolderParent_ViewBinding(WelfareSubsidyDetailsAdapter.HolderParent target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    // image_down is bound here only so the adapter can hide it on every group row.
    target.image_down = Utils.findRequiredViewAsType(source, R.id.image_down, "field 'image_down'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    WelfareSubsidyDetailsAdapter.HolderParent target = this.target;
    // A second unbind() fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.totalProfitTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
    target.image_down = null;
  }
}
