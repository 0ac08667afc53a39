/*
 * Binds the four group-header views of a TurnoverAdapter.HolderParent from a row view and releases
 * them again. Each lookup goes through ButterKnife's Utils and throws if the id is absent or the
 * view is not the declared class.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class TurnoverAdapter$HolderParent_ViewBinding implements Unbinder {
  private TurnoverAdapter.HolderParent target;

  public TurnoverAdapter$HolderParent_ViewBinding(TurnoverAdapter.HolderParent target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
    target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.total_profit_tv, "field 'totalProfitTv'", AppCompatTextView.class);
    target.moreImage = Utils.findRequiredViewAsType(source, R.id.more_image, "field 'moreImage'", AppCompatImageView.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TurnoverAdapter.HolderParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the check above and
    // throw, so the release cannot run twice.
    this.target = null;

    target.dateTv = null;
    target.totalProfitTv = null;
    target.moreImage = null;
    target.lin = null;
  }
}
