/*
 * Connects LockGuestDetailsActivity to its layout views in the Butter Knife pattern. The
 * constructor looks up each view under a root view and stores it in the activity's bound fields.
 * It also makes the toolbar back view call onViewClicked. unbind reverses this: it clears the
 * fields and the click listener so the views no longer point back to the activity.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltatix.businesscircle.R;

public class LockGuestDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private LockGuestDetailsActivity target;

  /**
   * Kept only so that unbind can remove the listener it installed.
   */
  private View toolbarBackView;

  public LockGuestDetailsActivity_ViewBinding(LockGuestDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public LockGuestDetailsActivity_ViewBinding(final LockGuestDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name is used in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.profitNameTv = Utils.findRequiredViewAsType(source, R.id.profit_name_tv, "field 'profitNameTv'", AppCompatTextView.class);
    target.profitAmountTv = Utils.findRequiredViewAsType(source, R.id.profit_amount_tv, "field 'profitAmountTv'", AppCompatTextView.class);
    target.sourceTv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'sourceTv'", AppCompatTextView.class);
    target.consumeAmountTv = Utils.findRequiredViewAsType(source, R.id.consume_amount_tv, "field 'consumeAmountTv'", AppCompatTextView.class);
    target.profitRateTv = Utils.findRequiredViewAsType(source, R.id.profit_rate_tv, "field 'profitRateTv'", AppCompatTextView.class);
    target.arravalTimeTv = Utils.findRequiredViewAsType(source, R.id.arraval_time_tv, "field 'arravalTimeTv'", AppCompatTextView.class);
    target.transactionNumTv = Utils.findRequiredViewAsType(source, R.id.transaction_num_tv, "field 'transactionNumTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LockGuestDetailsActivity target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.profitNameTv = null;
    target.profitAmountTv = null;
    target.sourceTv = null;
    target.consumeAmountTv = null;
    target.profitRateTv = null;
    target.arravalTimeTv = null;
    target.transactionNumTv = null;

    // Removing the listener drops the anonymous class's reference to the old target.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
