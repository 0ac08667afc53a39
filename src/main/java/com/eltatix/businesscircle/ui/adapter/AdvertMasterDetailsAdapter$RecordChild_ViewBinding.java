/*
 * Connects the record child holder's four text fields to the matching views in a row and clears
 * them again on unbind. Utils.findRequiredViewAsType throws, naming the field, when an id is
 * absent or the view has another type.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class AdvertMasterDetailsAdapter$RecordChild_ViewBinding implements Unbinder {
  private AdvertMasterDetailsAdapter.RecordChild target;

  public AdvertMasterDetailsAdapter$RecordChild_ViewBinding(
      AdvertMasterDetailsAdapter.RecordChild target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", AppCompatTextView.class);
    target.profitTv = Utils.findRequiredViewAsType(source, R.id.profit_tv, "field 'profitTv'", AppCompatTextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdvertMasterDetailsAdapter.RecordChild target = this.target;
    // Unbind may run once; a second call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.profitTv = null;
    target.describeTv = null;
    target.timeTv = null;
  }
}
