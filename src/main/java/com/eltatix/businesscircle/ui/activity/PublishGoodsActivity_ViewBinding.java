/*
 * Binds the fourteen views of the goods publishing screen into a PublishGoodsActivity: the toolbar
 * parts, the product name and price inputs, two image lists, the category and type pickers, two
 * delivery checkboxes, and the preview and submit buttons. The constructor resolves each id under
 * the source view and stores it in the typed field. unbind may be called once, and it sets the
 * same fields back to null. No listeners are attached here, so any click handling is set up by the
 * activity itself.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;

public class PublishGoodsActivity_ViewBinding implements Unbinder {
  private PublishGoodsActivity target;

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target) {
    // The decor view is the lookup root, so binding must run after the activity's layout has been
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishGoodsActivity_ViewBinding(PublishGoodsActivity target, View source) {
    this.target = target;

    // Each call throws IllegalStateException with the quoted field name if the id is missing or
    // the view has a different class, for example if productName became a plain TextView.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
    target.mToolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'mToolbarRightTv'", AppCompatTextView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'mProductName'", AppCompatEditText.class);
    // The ids MainImageRecyclerView and DetailRecyclerView start with a capital letter here, so
    // renaming either in the layout needs the same change in these lines.
    target.mMainImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.MainImageRecyclerView, "field 'mMainImageRecyclerView'", RecyclerView.class);
    target.mDetailRecyclerView = Utils.findRequiredViewAsType(source, R.id.DetailRecyclerView, "field 'mDetailRecyclerView'", RecyclerView.class);
    target.mChooseCategory = Utils.findRequiredViewAsType(source, R.id.chooseCategory, "field 'mChooseCategory'", TextView.class);
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.chooseType, "field 'chooseType'", TextView.class);
    target.mOriginalPrice = Utils.findRequiredViewAsType(source, R.id.originalPrice, "field 'mOriginalPrice'", AppCompatEditText.class);
    target.mCommodityPrice = Utils.findRequiredViewAsType(source, R.id.commodityPrice, "field 'mCommodityPrice'", AppCompatEditText.class);
    // The two delivery options are bound as independent checkboxes, so nothing in these bindings
    // keeps both from being checked at once.
    target.mToShop = Utils.findRequiredViewAsType(source, R.id.toShop, "field 'mToShop'", AppCompatCheckBox.class);
    target.mLogistics = Utils.findRequiredViewAsType(source, R.id.logistics, "field 'mLogistics'", AppCompatCheckBox.class);
    target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.preview_btn, "field 'mPreviewBtn'", MaterialButton.class);
    target.mSubmitReportBtn = Utils.findRequiredViewAsType(source, R.id.submit_report_btn, "field 'mSubmitReportBtn'", MaterialButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishGoodsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, and a field added above must be nulled
    // here too.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarRightTv = null;
    target.mProductName = null;
    target.mMainImageRecyclerView = null;
    target.mDetailRecyclerView = null;
    target.mChooseCategory = null;
    target.chooseType = null;
    target.mOriginalPrice = null;
    target.mCommodityPrice = null;
    target.mToShop = null;
    target.mLogistics = null;
    target.mPreviewBtn = null;
    target.mSubmitReportBtn = null;
  }
}
