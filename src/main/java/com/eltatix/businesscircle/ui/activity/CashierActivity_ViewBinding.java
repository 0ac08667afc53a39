/*
 * Wires CashierActivity to its layout. It fills the annotated view fields from the views under a
 * root view, and sends clicks on the two payment buttons and the toolbar back button to
 * onViewClicked through DebouncingOnClickListener. The clicked views are kept in fields so unbind
 * can detach their listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CashierActivity_ViewBinding implements Unbinder {
  private CashierActivity target;

  private View iSweepCustomersView;
  private View customersSweepIView;
  private View toolbarBackView;

  public CashierActivity_ViewBinding(CashierActivity target) {
    // With no explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CashierActivity_ViewBinding(final CashierActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type. The
    // quoted text names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'inputEt'", AppCompatEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // kept for unbinding.
    view = Utils.findRequiredView(source, R.id.i_sweep_customers_tv, "field 'iSweepCustomersTv' and method 'onViewClicked'");
    target.iSweepCustomersTv = Utils.castView(view, R.id.i_sweep_customers_tv, "field 'iSweepCustomersTv'", AppCompatTextView.class);
    iSweepCustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customers_sweep_i_tv, "field 'customersSweepITv' and method 'onViewClicked'");
    target.customersSweepITv = Utils.castView(view, R.id.customers_sweep_i_tv, "field 'customersSweepITv'", AppCompatTextView.class);
    customersSweepIView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button has no field, only a click method, so just the view holding the listener is
    // kept.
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
    CashierActivity target = this.target;
    // target is cleared below, so a second unbind hits this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.scrollview = null;
    target.inputEt = null;
    target.mRecyclerView = null;
    target.iSweepCustomersTv = null;
    target.customersSweepITv = null;

    // Removing the listeners stops the views from holding a path back to the activity after
    // unbinding.
    iSweepCustomersView.setOnClickListener(null);
    iSweepCustomersView = null;
    customersSweepIView.setOnClickListener(null);
    customersSweepIView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
