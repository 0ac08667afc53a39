/*
 * Binds the title text view of a SimpleFragment's layout into its titleTv field and clears it
 * again on unbind.
 */
package com.eltatix.businesscircle.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class SimpleFragment_ViewBinding implements Unbinder {
  private SimpleFragment target;

  public SimpleFragment_ViewBinding(SimpleFragment target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleFragment target = this.target;
    // A repeated unbind throws here, as the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
  }
}
