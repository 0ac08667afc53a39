/*
 * Connects a RefundDetailActivity to its layout: the constructor looks up each required view by
 * resource id, stores it in the activity's fields, and gives the clickable ones listeners that all
 * call the single onViewClicked method, which must tell them apart by the View it receives. The
 * six clickable views are also kept in this object's own fields so that unbind can later remove
 * their listeners. The order of use is fixed: construct once after the activity's layout is set,
 * then call unbind once; a second unbind throws because target has been cleared to null.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private RefundDetailActivity target;

  /**
   * Clickable views are held here as well as in the activity, so unbind can still detach their
   * listeners after the activity's fields are nulled; toolbarBackView has no activity field at
   * all.
   */
  private View tvHistoryView;

  private View tvOrdernoView;

  private View btnRemarkView;

  private View btnRefuseView;

  private View btnAgreeView;

  private View toolbarBackView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set, or
   * every required lookup below fails.
   */
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing or its view has another type, the library throws
   * instead of leaving the field null, so the layout must contain every id used here.
   */
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable element: it is found once, cast into the activity field, saved in
    // a field of this binding and given a listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", AppCompatTextView.class);
    // The description names both the field and the handler method, so an error for a missing view
    // says what the view was needed for.
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onViewClicked'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", AppCompatTextView.class);
    tvHistoryView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, which stops one tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; since six views share this one handler, the activity
        // has to branch on which view it is.
        target.onViewClicked(p0);
      }
    });
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", AppCompatTextView.class);
    target.tv_inventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tv_inventory'", AppCompatTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno' and method 'onViewClicked'");
    target.tv_orderno = Utils.castView(view, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    tvOrdernoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", AppCompatTextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", AppCompatTextView.class);
    target.lin_proof = Utils.findRequiredViewAsType(source, R.id.lin_proof, "field 'lin_proof'", LinearLayout.class);
    target.tv_proof = Utils.findRequiredViewAsType(source, R.id.tv_proof, "field 'tv_proof'", AppCompatTextView.class);
    target.tv_applyfor_time = Utils.findRequiredViewAsType(source, R.id.tv_applyfor_time, "field 'tv_applyfor_time'", AppCompatTextView.class);
    target.tv_flow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tv_flow'", AppCompatTextView.class);
    target.tv_refundno = Utils.findRequiredViewAsType(source, R.id.tv_refundno, "field 'tv_refundno'", AppCompatTextView.class);
    target.lin_refundsta = Utils.findRequiredViewAsType(source, R.id.lin_refundsta, "field 'lin_refundsta'", LinearLayout.class);
    target.tv_refundsta = Utils.findRequiredViewAsType(source, R.id.tv_refundsta, "field 'tv_refundsta'", AppCompatTextView.class);
    target.lin_completetime = Utils.findRequiredViewAsType(source, R.id.lin_completetime, "field 'lin_completetime'", LinearLayout.class);
    target.tv_completetime = Utils.findRequiredViewAsType(source, R.id.tv_completetime, "field 'tv_completetime'", AppCompatTextView.class);
    target.lin_refuse = Utils.findRequiredViewAsType(source, R.id.lin_refuse, "field 'lin_refuse'", LinearLayout.class);
    target.lin_refundno = Utils.findRequiredViewAsType(source, R.id.lin_refundno, "field 'lin_refundno'", LinearLayout.class);
    target.tv_refuse = Utils.findRequiredViewAsType(source, R.id.tv_refuse, "field 'tv_refuse'", AppCompatTextView.class);
    // The three action buttons are cast to MaterialButton; a view with this id but another class
    // makes castView throw.
    view = Utils.findRequiredView(source, R.id.btn_remark, "field 'btn_remark' and method 'onViewClicked'");
    target.btn_remark = Utils.castView(view, R.id.btn_remark, "field 'btn_remark'", MaterialButton.class);
    btnRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'onViewClicked'");
    target.btn_refuse = Utils.castView(view, R.id.btn_refuse, "field 'btn_refuse'", MaterialButton.class);
    btnRefuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btn_agree' and method 'onViewClicked'");
    target.btn_agree = Utils.castView(view, R.id.btn_agree, "field 'btn_agree'", MaterialButton.class);
    btnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", AppCompatTextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.lin_remark2 = Utils.findRequiredViewAsType(source, R.id.lin_remark2, "field 'lin_remark2'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RecyclerView.class);
    // toolbarBack only gets a listener and is not stored in the activity, so this binding's field
    // is the only reference kept to it.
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
    // Copying to a local and then clearing this.target means a second unbind finds null and
    // throws, instead of clearing an activity that is no longer bound.
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields gets null, so nothing may touch
    // the views once unbind has run.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.tv_state = null;
    target.tv_time = null;
    target.tv_history = null;
    target.tv_pic = null;
    target.name = null;
    target.tv_original_price = null;
    target.tv_inventory = null;
    target.tv_num = null;
    target.tv_orderno = null;
    target.tv_type = null;
    target.tv_money = null;
    target.tv_reason = null;
    target.tv_explain = null;
    target.lin_proof = null;
    target.tv_proof = null;
    target.tv_applyfor_time = null;
    target.tv_flow = null;
    target.tv_refundno = null;
    target.lin_refundsta = null;
    target.tv_refundsta = null;
    target.lin_completetime = null;
    target.tv_completetime = null;
    target.lin_refuse = null;
    target.lin_refundno = null;
    target.tv_refuse = null;
    target.btn_remark = null;
    target.btn_refuse = null;
    target.btn_agree = null;
    target.tv_remark = null;
    target.lin_remark = null;
    target.lin_remark2 = null;
    target.remark = null;
    target.iv_pic = null;

    // Each anonymous listener captured target and so keeps the activity reachable from its view;
    // removing them breaks that link, and the fields are then nulled so this binding no longer
    // holds the views.
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    tvOrdernoView.setOnClickListener(null);
    tvOrdernoView = null;
    btnRemarkView.setOnClickListener(null);
    btnRemarkView = null;
    btnRefuseView.setOnClickListener(null);
    btnRefuseView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
