/*
 * Connects a LogisticsPicAdapter.BindHolder to its item view. The constructor looks up the
 * required imageView by id and stores it in the holder. unbind clears that field and then rejects
 * any second call.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class LogisticsPicAdapter$BindHolder_ViewBinding implements Unbinder {
  private LogisticsPicAdapter.BindHolder target;

  public LogisticsPicAdapter$BindHolder_ViewBinding(LogisticsPicAdapter.BindHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    LogisticsPicAdapter.BindHolder target = this.target;
    // The first unbind sets target to null, so a repeated call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
