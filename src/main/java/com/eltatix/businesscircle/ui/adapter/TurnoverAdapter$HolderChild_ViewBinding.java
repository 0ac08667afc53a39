/*
 * Fills and clears the view fields of a TurnoverAdapter.HolderChild for one child-row view. The
 * constructor resolves each id inside the given source view through ButterKnife's Utils, which
 * throws if a required view is missing or has the wrong class, and names the field in its message.
 * unbind nulls the target reference first and then every field, so a binding can be released only
 * once; a second call throws IllegalStateException.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class TurnoverAdapter$HolderChild_ViewBinding implements Unbinder {
  private TurnoverAdapter.HolderChild target;

  public TurnoverAdapter$HolderChild_ViewBinding(TurnoverAdapter.HolderChild target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.amountGetTv = Utils.findRequiredViewAsType(source, R.id.amount_get_tv, "field 'amountGetTv'", AppCompatTextView.class);
    // v_line is looked up without a type cast, so any view class fits here.
    target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", LinearLayout.class);
    target.rel_rece = Utils.findRequiredViewAsType(source, R.id.rel_rece, "field 'rel_rece'", RelativeLayout.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.orderno, "field 'orderno'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    TurnoverAdapter.HolderChild target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.num = null;
    target.timeTv = null;
    target.amountGetTv = null;
    target.v_line = null;
    target.rel = null;
    target.rel_rece = null;
    target.orderno = null;
  }
}
