/*
 * Connects the sales-detail screen's views to the fields of a CheckSalesDetailActivity and sends
 * clicks on the copy label and the toolbar back button to its onViewClicked. The constructor fills
 * every field by looking each view up by id under one root view. It also attaches a debounced
 * click listener to the two clickable views and keeps a reference to each. unbind reverses this by
 * clearing the activity's fields and detaching both listeners. It may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class CheckSalesDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null to mark the bindings as
   * cleared.
   */
  private CheckSalesDetailActivity target;

  /**
   * Copy view, kept only so unbind can remove its click listener.
   */
  private View view2131296726;

  /**
   * Toolbar back view, kept only so unbind can remove its click listener.
   */
  private View view2131298215;

  /**
   * Searches the activity window's decor view, so the layout must already be set on the window, or
   * the required lookups below fail.
   */
  public CheckSalesDetailActivity_ViewBinding(CheckSalesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckSalesDetailActivity_ViewBinding(final CheckSalesDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup finds the view by id under source and casts it to the given class. The
    // quoted text names the field in the error raised when the view is missing or has the wrong
    // type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.mProductPicture = Utils.findRequiredViewAsType(source, R.id.productPicture, "field 'mProductPicture'", AppCompatImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mColors = Utils.findRequiredViewAsType(source, R.id.colors, "field 'mColors'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mTotalMerchandise = Utils.findRequiredViewAsType(source, R.id.totalMerchandise, "field 'mTotalMerchandise'", TextView.class);
    target.mSuperRedEnvelopeDeduction = Utils.findRequiredViewAsType(source, R.id.superRedEnvelopeDeduction, "field 'mSuperRedEnvelopeDeduction'", TextView.class);
    target.mRealPayment = Utils.findRequiredViewAsType(source, R.id.realPayment, "field 'mRealPayment'", TextView.class);
    target.mWriteOffLayout = Utils.findRequiredViewAsType(source, R.id.writeOffLayout, "field 'mWriteOffLayout'", LinearLayout.class);
    target.mRedEnvelopeDeductionMoney = Utils.findRequiredViewAsType(source, R.id.redEnvelopeDeductionMoney, "field 'mRedEnvelopeDeductionMoney'", TextView.class);
    target.mRedPacketLayout = Utils.findRequiredViewAsType(source, R.id.redPacketLayout, "field 'mRedPacketLayout'", RelativeLayout.class);
    target.mOrderNumber = Utils.findRequiredViewAsType(source, R.id.orderNumber, "field 'mOrderNumber'", TextView.class);
    target.mPaymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'mPaymentMethod'", TextView.class);
    target.mCreationTime = Utils.findRequiredViewAsType(source, R.id.creationTime, "field 'mCreationTime'", TextView.class);
    target.mPaymentTime = Utils.findRequiredViewAsType(source, R.id.paymentTime, "field 'mPaymentTime'", TextView.class);
    target.mWriteOffTime = Utils.findRequiredViewAsType(source, R.id.writeOffTime, "field 'mWriteOffTime'", TextView.class);
    target.mWriteOffUsers = Utils.findRequiredViewAsType(source, R.id.writeOffUsers, "field 'mWriteOffUsers'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // The copy view serves both as a field and as a click target, so it is found once as a plain
    // View and then cast for the field. The same instance is stored for unbind.
    view = Utils.findRequiredView(source, R.id.copy, "field 'mCopy' and method 'onViewClicked'");
    target.mCopy = Utils.castView(view, R.id.copy, "field 'mCopy'", TextView.class);
    view2131296726 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.superRedEnvelopeDeductionView = Utils.findRequiredViewAsType(source, R.id.superRedEnvelopeDeductionView, "field 'superRedEnvelopeDeductionView'", RelativeLayout.class);
    // The back button has no field, only a click binding, so just the view that carries the
    // listener is stored.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    view2131298215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSalesDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.mProductPicture = null;
    target.mTitle = null;
    target.mColors = null;
    target.mMoney = null;
    target.mCount = null;
    target.mTotalMerchandise = null;
    target.mSuperRedEnvelopeDeduction = null;
    target.mRealPayment = null;
    target.mWriteOffLayout = null;
    target.mRedEnvelopeDeductionMoney = null;
    target.mRedPacketLayout = null;
    target.mOrderNumber = null;
    target.mPaymentMethod = null;
    target.mCreationTime = null;
    target.mPaymentTime = null;
    target.mWriteOffTime = null;
    target.mWriteOffUsers = null;
    target.remark = null;
    target.mCopy = null;
    target.superRedEnvelopeDeductionView = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold it after unbind.
    view2131296726.setOnClickListener(null);
    view2131296726 = null;
    view2131298215.setOnClickListener(null);
    view2131298215 = null;
  }
}
