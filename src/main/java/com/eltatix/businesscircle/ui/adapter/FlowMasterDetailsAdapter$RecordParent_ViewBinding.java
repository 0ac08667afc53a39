/*
 * Binds the date text view of a RecordParent holder and clears it on unbind. It works like the
 * child binding: lookup fails on a missing view, and only the first unbind call succeeds.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class FlowMasterDetailsAdapter$RecordParent_ViewBinding implements Unbinder {
  private FlowMasterDetailsAdapter.RecordParent target;

  public FlowMasterDetailsAdapter$RecordParent_ViewBinding(FlowMasterDetailsAdapter.RecordParent target,
      View source) {
    this.target = target;

    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    FlowMasterDetailsAdapter.RecordParent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw IllegalStateException.
    this.target = null;

    target.dateTv = null;
  }
}
