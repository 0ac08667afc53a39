/*
 * Connects InsuranceDetailsActivity's views to its fields and sends taps on three of them to its
 * onViewClicked. The constructor looks up each view by id under the source view, casts it to
 * AppCompatTextView, stores it on the activity, and gives the toolbar right text, the content text
 * and the back button one debounced listener each. It keeps those three views so unbind can detach
 * their listeners later. unbind works once, because it clears target before anything else.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class InsuranceDetailsActivity_ViewBinding implements Unbinder {
  private InsuranceDetailsActivity target;

  private View toolbarRightTvView;

  private View contentTvView;

  private View toolbarBackView;

  public InsuranceDetailsActivity_ViewBinding(InsuranceDetailsActivity target) {
    // The window's decor view is the root of the whole activity layout, so the layout must already
    // be inflated or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InsuranceDetailsActivity_ViewBinding(final InsuranceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // findRequiredView plus castView is used here instead of findRequiredViewAsType because the
    // raw View is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.toolbarRightTv, "field 'toolbarRightTv' and method 'onViewClicked'");
    target.toolbarRightTv = Utils.castView(view, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    toolbarRightTvView = view;
    // Butterknife's DebouncingOnClickListener drops a click that comes while an earlier one is
    // still being debounced, so one fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", AppCompatTextView.class);
    target.insuranceCompanyTv = Utils.findRequiredViewAsType(source, R.id.insurance_company_tv, "field 'insuranceCompanyTv'", AppCompatTextView.class);
    target.quotaTv = Utils.findRequiredViewAsType(source, R.id.quota_tv, "field 'quotaTv'", AppCompatTextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", AppCompatTextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", AppCompatTextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", AppCompatTextView.class);
    // The content text is both a field on the activity and a click source, like the toolbar right
    // text.
    view = Utils.findRequiredView(source, R.id.content_tv, "field 'contentTv' and method 'onViewClicked'");
    target.contentTv = Utils.castView(view, R.id.content_tv, "field 'contentTv'", AppCompatTextView.class);
    contentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field on the activity, only a click handler, so only this binding's
    // own reference is kept.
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
    InsuranceDetailsActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call lands on this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.numberTv = null;
    target.insuranceCompanyTv = null;
    target.quotaTv = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.countTv = null;
    target.contentTv = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer point back to it.
    toolbarRightTvView.setOnClickListener(null);
    toolbarRightTvView = null;
    contentTvView.setOnClickListener(null);
    contentTvView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
