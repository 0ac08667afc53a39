/*
 * Looks up the four views of one group header row of the account-book list and stores them in a
 * parent holder, then clears them on unbind. Each id must be present in the row view with the
 * listed type.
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

public class ActualAccountBookAdapter$HolderParent_ViewBinding implements Unbinder {
  private ActualAccountBookAdapter.HolderParent target;

  @UiThread
  public ActualAccountBookAdapter$HolderParent_ViewBinding(ActualAccountBookAdapter.HolderParent target,
      View source) {
    // The holder is kept only so unbind can null its fields later.
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActualAccountBookAdapter.HolderParent target = this.target;
    // A null target means unbind was already called once; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
    target.totalProfitTv = null;
    target.totalCountTv = null;
    target.moreImage = null;
  }
}
