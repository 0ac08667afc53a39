/*
 * Binds CollectionOrderDetailsActivity's views. The constructor looks up each annotated id in the
 * given root view, stores it in the activity's field, and wires the toolbar back button to
 * onViewClicked through a debouncing listener. unbind undoes this by nulling every field and
 * removing the listener. It may run only once per binding; a second call throws
 * IllegalStateException.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CollectionOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind can clear its fields; null means the binding has already
   * been released.
   */
  private CollectionOrderDetailsActivity target;

  /**
   * The back button is not stored on the activity, so it is kept here so that unbind can detach
   * its listener.
   */
  private View toolbarBackView;

  public CollectionOrderDetailsActivity_ViewBinding(CollectionOrderDetailsActivity target) {
    // Binds against the window's decor view, so the whole window hierarchy is searched; the
    // content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CollectionOrderDetailsActivity_ViewBinding(final CollectionOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has the wrong type; the quoted string
    // names the field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.transactionAmountTv = Utils.findRequiredViewAsType(source, R.id.transaction_amount_tv, "field 'transactionAmountTv'", AppCompatTextView.class);
    target.transactionResultTv = Utils.findRequiredViewAsType(source, R.id.transaction_result_tv, "field 'transactionResultTv'", AppCompatTextView.class);
    target.payAmountTv = Utils.findRequiredViewAsType(source, R.id.pay_amount_tv, "field 'payAmountTv'", AppCompatTextView.class);
    target.actualAmountTv = Utils.findRequiredViewAsType(source, R.id.actual_amount_tv, "field 'actualAmountTv'", AppCompatTextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", AppCompatTextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.pay_type_tv, "field 'payTypeTv'", AppCompatTextView.class);
    target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", AppCompatTextView.class);
    target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", AppCompatTextView.class);
    target.deviceTv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'deviceTv'", AppCompatTextView.class);
    target.initiationAmount = Utils.findRequiredViewAsType(source, R.id.initiationAmount, "field 'initiationAmount'", AppCompatTextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", AppCompatTextView.class);
    target.promotionMethod = Utils.findRequiredViewAsType(source, R.id.promotionMethod, "field 'promotionMethod'", AppCompatTextView.class);
    // A DebouncingOnClickListener forwards clicks to onViewClicked and drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CollectionOrderDetailsActivity target = this.target;
    // Guards against double release: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views once unbinding is done.
    target.toolbarTitle = null;
    target.transactionAmountTv = null;
    target.transactionResultTv = null;
    target.payAmountTv = null;
    target.actualAmountTv = null;
    target.timeTv = null;
    target.payTypeTv = null;
    target.serialNumberTv = null;
    target.storeNameTv = null;
    target.deviceTv = null;
    target.initiationAmount = null;
    target.discountedPrice = null;
    target.promotionMethod = null;

    // Removing the listener breaks the reference from the button through the anonymous listener
    // back to the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
