/*
 * When constructed, looks up the row's required image view and stores it on the proof-list holder;
 * unbind clears that field and the held target, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class ProofAdapter$BindHolder_ViewBinding implements Unbinder {
  private ProofAdapter.BindHolder target;

  public ProofAdapter$BindHolder_ViewBinding(ProofAdapter.BindHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProofAdapter.BindHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
