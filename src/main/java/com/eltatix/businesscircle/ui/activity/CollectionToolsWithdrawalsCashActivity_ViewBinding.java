/*
 * Binds the activity's annotated view fields and its onViewClicked method to views looked up under
 * a source view. The one-argument constructor uses the window's decor view as that source. The
 * share image, the submit button and the back button each get a listener that forwards to
 * onViewClicked, and the back button is bound only for clicks, not to a field. unbind nulls the
 * fields and listeners and may run only once.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionToolsWithdrawalsCashActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private CollectionToolsWithdrawalsCashActivity target;

  private View toolbarRightImgView;

  private View submitBtnView;

  private View toolbarBackView;

  public CollectionToolsWithdrawalsCashActivity_ViewBinding(
      CollectionToolsWithdrawalsCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionToolsWithdrawalsCashActivity_ViewBinding(
      final CollectionToolsWithdrawalsCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the source view or the view is not of the requested type,
    // so a layout change shows up at bind time.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    // Kept in toolbarRightImgView as well as the field, so unbind can detach the listener after
    // the field is nulled.
    view = Utils.findRequiredView(source, R.id.toolbarRightImg, "field 'toolbarRightImg' and method 'onViewClicked'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbarRightImg, "field 'toolbarRightImg'", AppCompatImageView.class);
    toolbarRightImgView = view;
    // Ignores repeat clicks that arrive before the previous one has finished being handled, then
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.currentAccountTv = Utils.findRequiredViewAsType(source, R.id.current_account_tv, "field 'currentAccountTv'", AppCompatTextView.class);
    target.targetAmountTv = Utils.findRequiredViewAsType(source, R.id.target_amount_tv, "field 'targetAmountTv'", AppCompatTextView.class);
    target.withdrawalCashAmountTv = Utils.findRequiredViewAsType(source, R.id.withdrawal_cash_amount_tv, "field 'withdrawalCashAmountTv'", AppCompatTextView.class);
    target.alipayCb = Utils.findRequiredViewAsType(source, R.id.alipay_cb, "field 'alipayCb'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", AppCompatButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Back button has no field; only the stored view is kept, to detach its listener later.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CollectionToolsWithdrawalsCashActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightImg = null;
    target.currentAccountTv = null;
    target.targetAmountTv = null;
    target.withdrawalCashAmountTv = null;
    target.alipayCb = null;
    target.submitBtn = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Detaching listeners drops their references to the activity held by views that may outlive
    // it.
    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
