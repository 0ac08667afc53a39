/*
 * Binds the shop detail screen's layout to an activity using ButterKnife helpers. The constructor
 * finds each view by resource id, casts it and stores it in a matching field on the target
 * activity. Four clickable views get a debouncing listener that forwards to the activity's single
 * onViewClicked handler. unbind reverses this by clearing the activity's fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class ReachShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to detect a
   * second call.
   */
  private ReachShopDetailActivity target;

  /**
   * Holds a reference to each view given a click listener, so unbind can detach it even after the
   * activity's own fields are cleared.
   */
  private View tvOrderNoView;

  private View mbRemarkView;

  private View mbCheckView;

  private View toolbarBackView;

  /**
   * Uses the window's decor view as the search root, so every id must be present somewhere in the
   * activity's inflated content before this runs.
   */
  public ReachShopDetailActivity_ViewBinding(ReachShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing id or a view of another class fails at once, and the quoted
   * text names the field and method in the error message. source may be any view that contains the
   * layout.
   */
  public ReachShopDetailActivity_ViewBinding(final ReachShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fields are assigned straight onto the target, so they must be non-private members of the
    // activity.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_pic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tv_pic'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.tv_original_price = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tv_original_price'", AppCompatTextView.class);
    target.tv_inventory = Utils.findRequiredViewAsType(source, R.id.tv_inventory, "field 'tv_inventory'", AppCompatTextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", AppCompatTextView.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", AppCompatTextView.class);
    target.tv_totalnum = Utils.findRequiredViewAsType(source, R.id.tv_totalnum, "field 'tv_totalnum'", AppCompatTextView.class);
    target.tv_totalmoney = Utils.findRequiredViewAsType(source, R.id.tv_totalmoney, "field 'tv_totalmoney'", AppCompatTextView.class);
    // Looks the view up first without a cast, because the same view both fills a field and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno' and method 'onViewClicked'");
    target.tv_orderno = Utils.castView(view, R.id.tv_orderno, "field 'tv_orderno'", AppCompatTextView.class);
    // Kept here as well as on the target, so unbind still has the view to detach its listener
    // from.
    tvOrderNoView = view;
    // The debouncing listener suppresses rapid repeat taps, so one quick double tap does not call
    // onViewClicked twice; the handler must tell the views apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_createtime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tv_createtime'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    target.lin_type = Utils.findRequiredViewAsType(source, R.id.lin_type, "field 'lin_type'", LinearLayout.class);
    target.tv_paytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tv_paytime'", AppCompatTextView.class);
    target.lin_paytime = Utils.findRequiredViewAsType(source, R.id.lin_paytime, "field 'lin_paytime'", LinearLayout.class);
    target.tv_closetime = Utils.findRequiredViewAsType(source, R.id.tv_closetime, "field 'tv_closetime'", AppCompatTextView.class);
    target.lin_closetime = Utils.findRequiredViewAsType(source, R.id.lin_closetime, "field 'lin_closetime'", LinearLayout.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", AppCompatTextView.class);
    target.lin_code = Utils.findRequiredViewAsType(source, R.id.lin_code, "field 'lin_code'", LinearLayout.class);
    target.tv_checktime = Utils.findRequiredViewAsType(source, R.id.tv_checktime, "field 'tv_checktime'", AppCompatTextView.class);
    target.lin_checktime = Utils.findRequiredViewAsType(source, R.id.lin_checktime, "field 'lin_checktime'", LinearLayout.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", AppCompatTextView.class);
    target.lin_remark = Utils.findRequiredViewAsType(source, R.id.lin_remark, "field 'lin_remark'", LinearLayout.class);
    target.lin_remark2 = Utils.findRequiredViewAsType(source, R.id.lin_remark2, "field 'lin_remark2'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.mb_remark, "field 'mb_remark' and method 'onViewClicked'");
    target.mb_remark = Utils.castView(view, R.id.mb_remark, "field 'mb_remark'", MaterialButton.class);
    mbRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mb_check, "field 'mb_check' and method 'onViewClicked'");
    target.mb_check = Utils.castView(view, R.id.mb_check, "field 'mb_check'", MaterialButton.class);
    mbCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbarBack has no field on the activity; only the listener is bound, so this local
    // reference is the only handle unbind has on it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'onViewClicked'");
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference into the activity so the binding holds no views after the activity is
   * torn down.
   */
  @Override
  public void unbind() {
    ReachShopDetailActivity target = this.target;
    // A second unbind finds target already null and throws, instead of failing on the listener
    // views that were nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields in the same set that the constructor filled; a field added to
    // the constructor needs a matching line here.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRightTv = null;
    target.tv_state = null;
    target.tv_pic = null;
    target.name = null;
    target.tv_original_price = null;
    target.tv_inventory = null;
    target.tv_num = null;
    target.tv_freight = null;
    target.tv_totalnum = null;
    target.tv_totalmoney = null;
    target.tv_orderno = null;
    target.tv_createtime = null;
    target.tv_type = null;
    target.lin_type = null;
    target.tv_paytime = null;
    target.lin_paytime = null;
    target.tv_closetime = null;
    target.lin_closetime = null;
    target.tv_code = null;
    target.lin_code = null;
    target.tv_checktime = null;
    target.lin_checktime = null;
    target.tv_remark = null;
    target.lin_remark = null;
    target.lin_remark2 = null;
    target.remark = null;
    target.mb_remark = null;
    target.mb_check = null;

    // Each listener is removed before its reference is dropped, because the view would otherwise
    // keep the anonymous listener, and through it the activity, reachable.
    tvOrderNoView.setOnClickListener(null);
    tvOrderNoView = null;
    mbRemarkView.setOnClickListener(null);
    mbRemarkView = null;
    mbCheckView.setOnClickListener(null);
    mbCheckView = null;
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
