/*
 * Connects InvitationCodeActivity's title, toolbar and QR image views to its fields and sends
 * back-button taps to its onViewClicked through a debounced listener. unbind clears those fields
 * and the listener, and throws if it is called a second time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.widget.square.SquareImageView;

public class InvitationCodeActivity_ViewBinding implements Unbinder {
  private InvitationCodeActivity target;

  private View toolbarBackView;

  public InvitationCodeActivity_ViewBinding(InvitationCodeActivity target) {
    // The decor view is the root of the whole layout, so the required lookups below only succeed
    // once the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationCodeActivity_ViewBinding(final InvitationCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The Toolbar with id toolbar is stored in the activity's appbar field.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'appbar'", Toolbar.class);
    target.invitationcode = Utils.findRequiredViewAsType(source, R.id.invitationcode, "field 'invitationcode'", SquareImageView.class);
    // The back button gets only a listener and no activity field, so this class keeps the view
    // itself in order to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationCodeActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here and does not clear anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.appbar = null;
    target.invitationcode = null;

    // Detaching the listener drops the anonymous class that holds a reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
