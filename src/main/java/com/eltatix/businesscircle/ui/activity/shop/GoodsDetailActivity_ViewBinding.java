/*
 * Connects GoodsDetailActivity's ButterKnife fields to views in its layout and routes fifteen
 * clickable views to the activity's single onViewClicked method. The constructor looks up 33
 * fields by id, and for each view that also handles clicks it keeps the view in a private field so
 * unbind can detach the listener later. Each lookup is required, so the layout must contain every
 * id listed here. unbind reverses the binding: it clears the activity's fields, then removes and
 * drops each stored listener, and a second call fails.
 */
package com.eltatix.businesscircle.ui.activity.shop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Each field holds a view that got a click listener, one per clickable id. The back arrow's view
   * is stored here even though the activity has no field for it.
   */
  private View tvMoreView;
  private View linDeleteView;
  private View linCopyView;
  private View linEditView;
  private View btnDelistView;
  private View btnDrainageView;
  private View btnListingView;
  private View btnDeleteView;
  private View btnEditView;
  private View btnRevocationView;
  private View btnClearView;
  private View btnUpdateView;
  private View btnDelete2View;
  private View returnTopImageView;
  private View toolbarBackView;

  /**
   * Uses the window decor view as the root, so the activity's content must already be set before
   * this runs.
   */
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can call it. Each listener is
   * ButterKnife's debouncing listener, which drops repeated clicks that arrive in quick succession
   * before forwarding to onViewClicked.
   */
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one step; the quoted string is
    // only used in the error message when the id is missing or the type does not match.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", AppCompatTextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", AppCompatTextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", AppCompatTextView.class);
    target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", AppCompatTextView.class);
    target.tv_goodstype = Utils.findRequiredViewAsType(source, R.id.tv_goodstype, "field 'tv_goodstype'", AppCompatTextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", AppCompatTextView.class);
    // The three RecyclerViews are only bound here; their layout managers and adapters have to be
    // set by the activity.
    target.pic_rv = Utils.findRequiredViewAsType(source, R.id.pic_rv, "field 'pic_rv'", RecyclerView.class);
    target.pic_rvdetail = Utils.findRequiredViewAsType(source, R.id.pic_rvdetail, "field 'pic_rvdetail'", RecyclerView.class);
    target.lin_limited = Utils.findRequiredViewAsType(source, R.id.lin_limited, "field 'lin_limited'", LinearLayout.class);
    target.tv_limited = Utils.findRequiredViewAsType(source, R.id.tv_limited, "field 'tv_limited'", AppCompatTextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", AppCompatTextView.class);
    target.spec_rv = Utils.findRequiredViewAsType(source, R.id.spec_rv, "field 'spec_rv'", RecyclerView.class);
    // For a view that is both a field and a click target, findRequiredView runs first, castView
    // then checks its type, and the same view object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", AppCompatTextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and get no listener, so clicks on them never reach
    // onViewClicked.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", AppCompatTextView.class);
    target.tv_delivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tv_delivery'", AppCompatTextView.class);
    target.lin_wl = Utils.findRequiredViewAsType(source, R.id.lin_wl, "field 'lin_wl'", LinearLayout.class);
    target.tv_temp = Utils.findRequiredViewAsType(source, R.id.tv_temp, "field 'tv_temp'", AppCompatTextView.class);
    // Every listener forwards the clicked view itself, so onViewClicked must tell the source apart
    // by the view's id; all fifteen share one method.
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'onViewClicked'");
    target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    linDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_copy, "field 'lin_copy' and method 'onViewClicked'");
    target.lin_copy = Utils.castView(view, R.id.lin_copy, "field 'lin_copy'", LinearLayout.class);
    linCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_edit, "field 'lin_edit' and method 'onViewClicked'");
    target.lin_edit = Utils.castView(view, R.id.lin_edit, "field 'lin_edit'", LinearLayout.class);
    linEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status buttons all call the same handler; which of them are visible is left to the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_delist, "field 'btn_delist' and method 'onViewClicked'");
    target.btn_delist = Utils.castView(view, R.id.btn_delist, "field 'btn_delist'", MaterialButton.class);
    btnDelistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_drainage, "field 'btn_drainage' and method 'onViewClicked'");
    target.btn_drainage = Utils.castView(view, R.id.btn_drainage, "field 'btn_drainage'", MaterialButton.class);
    btnDrainageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_listing, "field 'btn_listing' and method 'onViewClicked'");
    target.btn_listing = Utils.castView(view, R.id.btn_listing, "field 'btn_listing'", MaterialButton.class);
    btnListingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btn_delete' and method 'onViewClicked'");
    target.btn_delete = Utils.castView(view, R.id.btn_delete, "field 'btn_delete'", MaterialButton.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btn_edit' and method 'onViewClicked'");
    target.btn_edit = Utils.castView(view, R.id.btn_edit, "field 'btn_edit'", MaterialButton.class);
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_revocation, "field 'btn_revocation' and method 'onViewClicked'");
    target.btn_revocation = Utils.castView(view, R.id.btn_revocation, "field 'btn_revocation'", MaterialButton.class);
    btnRevocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'onViewClicked'");
    target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", MaterialButton.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btn_update' and method 'onViewClicked'");
    target.btn_update = Utils.castView(view, R.id.btn_update, "field 'btn_update'", MaterialButton.class);
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_delete2 has its own id apart from btn_delete, so the handler gets a different view id
    // for each even though both go to one method.
    view = Utils.findRequiredView(source, R.id.btn_delete2, "field 'btn_delete2' and method 'onViewClicked'");
    target.btn_delete2 = Utils.castView(view, R.id.btn_delete2, "field 'btn_delete2'", MaterialButton.class);
    btnDelete2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after the buttons; order among lookups does not matter, because each one reads the
    // same finished view tree.
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.lin_reason = Utils.findRequiredViewAsType(source, R.id.lin_reason, "field 'lin_reason'", LinearLayout.class);
    // The field name mReturnTopImage differs from the id return_top_image; the quoted text uses
    // the field name, so an error message names the Java field.
    view = Utils.findRequiredView(source, R.id.return_top_image, "field 'mReturnTopImage' and method 'onViewClicked'");
    target.mReturnTopImage = Utils.castView(view, R.id.return_top_image, "field 'mReturnTopImage'", AppCompatImageView.class);
    returnTopImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same naming split: the field mScrollview is bound to the id scrollview.
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    // Click-only binding: the id must exist, but nothing is written to the activity.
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
   * Must run at most once, and after the constructor has finished; otherwise a stored view field
   * may still be null when its listener is removed.
   */
  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Fails on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 33 bound fields so the activity holds no views after unbinding; code in the
    // activity that touches them later will see null.
    target.toolbarTitle = null;
    target.toolbarRightTv = null;
    target.tv_state = null;
    target.tv_goodsname = null;
    target.tv_goodstype = null;
    target.tv_type = null;
    target.pic_rv = null;
    target.pic_rvdetail = null;
    target.lin_limited = null;
    target.tv_limited = null;
    target.tv_reason = null;
    target.spec_rv = null;
    target.tv_more = null;
    target.tv_cancel = null;
    target.tv_delivery = null;
    target.lin_wl = null;
    target.tv_temp = null;
    target.lin_delete = null;
    target.lin_copy = null;
    target.lin_edit = null;
    target.btn_delist = null;
    target.btn_drainage = null;
    target.btn_listing = null;
    target.btn_delete = null;
    target.btn_edit = null;
    target.btn_revocation = null;
    target.btn_clear = null;
    target.btn_update = null;
    target.btn_delete2 = null;
    target.lin_bottom = null;
    target.lin_reason = null;
    target.mReturnTopImage = null;
    target.mScrollview = null;

    // Removing each listener breaks the link from the view to the activity held by the anonymous
    // class; dropping the stored view then releases it from this object.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    linDeleteView.setOnClickListener(null);
    linDeleteView = null;
    linCopyView.setOnClickListener(null);
    linCopyView = null;
    linEditView.setOnClickListener(null);
    linEditView = null;
    btnDelistView.setOnClickListener(null);
    btnDelistView = null;
    btnDrainageView.setOnClickListener(null);
    btnDrainageView = null;
    btnListingView.setOnClickListener(null);
    btnListingView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnRevocationView.setOnClickListener(null);
    btnRevocationView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
    btnDelete2View.setOnClickListener(null);
    btnDelete2View = null;
    returnTopImageView.setOnClickListener(null);
    returnTopImageView = null;
    // The back arrow is released last, the same as every other stored view.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
