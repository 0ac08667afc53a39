/*
 * Connects the preview activity's five view fields and three click targets to the views under a
 * root view, and undoes that. toIssueCoupons, toSign and toolbarBack all route to onViewClicked
 * through DebouncingOnClickListener, which drops quick repeat clicks. The one-argument constructor
 * uses the window's decor view as the root, so setContentView must already have run. unbind nulls
 * every field, removes the three listeners and throws IllegalStateException if called a second
 * time.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.eltatix.businesscircle.R;

public class SupplierCooperationPreviewActivity_ViewBinding implements Unbinder {
  private SupplierCooperationPreviewActivity target;

  private View toIssueCouponsView;

  private View toSignView;

  private View toolbarBackView;

  public SupplierCooperationPreviewActivity_ViewBinding(
      SupplierCooperationPreviewActivity target) {
    // The decor view is the lookup root, so the content layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SupplierCooperationPreviewActivity_ViewBinding(
      final SupplierCooperationPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // The PDF viewer is bound as a plain field with no listener.
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.webViewLayout, "field 'webViewLayout'", PDFView.class);
    // toIssueCoupons is both a field and a click target, so the view is found once and then cast.
    // castView fails if the view with this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.toIssueCoupons, "field 'toIssueCoupons' and method 'onViewClicked'");
    target.toIssueCoupons = Utils.castView(view, R.id.toIssueCoupons, "field 'toIssueCoupons'", TextView.class);
    // Each click target's view is kept so unbind can detach its listener.
    toIssueCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as toIssueCoupons: one lookup serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.toSign, "field 'toSign' and method 'onViewClicked'");
    target.toSign = Utils.castView(view, R.id.toSign, "field 'toSign'", TextView.class);
    toSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // signLayout is only a field. The activity toggles its visibility, and it has no listener.
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.signLayout, "field 'signLayout'", LinearLayout.class);
    // toolbarBack has no field in the activity, only a click handler, so the view is looked up and
    // stored here.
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
    SupplierCooperationPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above and does not touch the fields
    // again.
    this.target = null;

    target.toolbarTitle = null;
    target.webViewLayout = null;
    target.toIssueCoupons = null;
    target.toSign = null;
    target.signLayout = null;

    // Removing the listeners stops the views from calling onViewClicked on the activity once it is
    // unbound.
    toIssueCouponsView.setOnClickListener(null);
    toIssueCouponsView = null;
    toSignView.setOnClickListener(null);
    toSignView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
