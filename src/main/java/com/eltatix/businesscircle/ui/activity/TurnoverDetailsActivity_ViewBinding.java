/*
 * Binds TurnoverDetailsActivity's twelve view fields from its layout and wires the back button to
 * the activity's no-argument onViewClicked. unbind nulls those fields and detaches the listener.
 * The one-argument constructor searches the activity's window decor view, and the two-argument
 * form throws if any required id is missing or holds a view of another type.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class TurnoverDetailsActivity_ViewBinding implements Unbinder {
  private TurnoverDetailsActivity target;

  /**
   * The back button is not a field on the activity, so this reference is kept only to remove its
   * listener in unbind.
   */
  private View toolbarBackView;

  @UiThread
  public TurnoverDetailsActivity_ViewBinding(TurnoverDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurnoverDetailsActivity_ViewBinding(final TurnoverDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view's type does not
    // match.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.transactionAmountTv = Utils.findRequiredViewAsType(source, R.id.transaction_amount_tv, "field 'transactionAmountTv'", AppCompatTextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", AppCompatTextView.class);
    target.lin_refund = Utils.findRequiredViewAsType(source, R.id.lin_refund, "field 'lin_refund'", LinearLayout.class);
    target.serial_number = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serial_number'", AppCompatTextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", AppCompatTextView.class);
    target.initiationAmount = Utils.findRequiredViewAsType(source, R.id.initiationAmount, "field 'initiationAmount'", AppCompatTextView.class);
    target.tv_refund_money = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tv_refund_money'", AppCompatTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", AppCompatTextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no view, so the clicked view is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurnoverDetailsActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.transactionAmountTv = null;
    target.tv_order = null;
    target.lin_refund = null;
    target.serial_number = null;
    target.tv_pay = null;
    target.initiationAmount = null;
    target.tv_refund_money = null;
    target.tv_time = null;
    target.tv_rate = null;
    target.total = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the anonymous listener's reference to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
