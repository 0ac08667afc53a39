/*
 * ButterKnife view binding for CashierQuickAmountAdapter.BindHolder. The constructor looks up six
 * views in the item layout by id and assigns them to the holder's fields, and unbind clears them
 * again.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CashierQuickAmountAdapter$BindHolder_ViewBinding implements Unbinder {
  private CashierQuickAmountAdapter.BindHolder target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view is not of
   * the given class. The message names the field.
   */
  public CashierQuickAmountAdapter$BindHolder_ViewBinding(CashierQuickAmountAdapter.BindHolder target,
      View source) {
    this.target = target;

    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", AppCompatTextView.class);
    target.deleteImage = Utils.findRequiredViewAsType(source, R.id.delete_image, "field 'deleteImage'", AppCompatImageView.class);
    target.labelLayout = Utils.findRequiredViewAsType(source, R.id.label_layout, "field 'labelLayout'", FrameLayout.class);
    target.addOrMinusLayout = Utils.findRequiredViewAsType(source, R.id.add_or_minus_layout, "field 'addOrMinusLayout'", LinearLayout.class);
    target.addTv = Utils.findRequiredViewAsType(source, R.id.add_tv, "field 'addTv'", AppCompatTextView.class);
    target.minusTv = Utils.findRequiredViewAsType(source, R.id.minus_tv, "field 'minusTv'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CashierQuickAmountAdapter.BindHolder target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.deleteImage = null;
    target.labelLayout = null;
    target.addOrMinusLayout = null;
    target.addTv = null;
    target.minusTv = null;
  }
}
