/*
 * Connects the record parent holder's date field to the date view in a group row and clears it on
 * unbind. A missing or mistyped view makes the lookup throw.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class AdvertMasterDetailsAdapter$RecordParent_ViewBinding implements Unbinder {
  private AdvertMasterDetailsAdapter.RecordParent target;

  public AdvertMasterDetailsAdapter$RecordParent_ViewBinding(
      AdvertMasterDetailsAdapter.RecordParent target, View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AdvertMasterDetailsAdapter.RecordParent target = this.target;
    // A second unbind throws because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;
  }
}
