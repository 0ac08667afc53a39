/*
 * Connects ApplyOpenActivity to its layout by finding the toolbar title and contact views under a
 * root view, storing them in the activity's fields, and sending clicks on the contact and toolbar
 * back views to the activity's onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. unbind clears the fields and detaches both listeners, and it works only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

/**
 * description: 申请开通页面
 */
public class ApplyOpenActivity_ViewBinding implements Unbinder {
  private ApplyOpenActivity target;

  /**
   * Kept only so unbind can remove the contact view's click listener.
   */
  private View viewContact;

  private View viewToolbarBack;

  public ApplyOpenActivity_ViewBinding(ApplyOpenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyOpenActivity_ViewBinding(final ApplyOpenActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type; the quoted description is used in
    // that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // One lookup feeds both the contact field and its click listener.
    view = Utils.findRequiredView(source, R.id.contact, "field 'contact' and method 'onViewClicked'");
    target.contact = Utils.castView(view, R.id.contact, "field 'contact'", TextView.class);
    viewContact = view;
    // The debouncing listener ignores further clicks that arrive before the previous one has
    // cleared.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets only a click listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    viewToolbarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyOpenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw at the check above.
    this.target = null;

    target.toolbarTitle = null;
    target.contact = null;

    viewContact.setOnClickListener(null);
    viewContact = null;
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
  }
}
