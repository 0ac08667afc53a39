/*
 * Connects GoodsDetailActivity's 25 annotated view fields to views found by id inside a source
 * view, and unbind clears the same fields. The one-argument constructor uses the activity window's
 * decor view as that source. Each field assigned in the constructor is set back to null in unbind,
 * so adding or removing a bound field means changing both lists.
 */
package com.eltatix.businesscircle.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.eltatix.businesscircle.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, and its null state marks bindings that are already cleared.
   */
  private GoodsDetailActivity target;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Looks views up under the decor view, which covers the whole content layout of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class. The quoted field name
    // serves only to name the field in the error raised when the view is missing or has another
    // type.
    target.mToolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbarBack, "field 'mToolbarBack'", AppCompatImageView.class);
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mToolbarTitle'", AppCompatTextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mPageTv = Utils.findRequiredViewAsType(source, R.id.pageTv, "field 'mPageTv'", TextView.class);
    target.mGoodsPricePack = Utils.findRequiredViewAsType(source, R.id.goods_price_pack, "field 'mGoodsPricePack'", AppCompatImageView.class);
    target.mGoodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'mGoodsPrice'", AppCompatTextView.class);
    target.mGoodsYuanjia = Utils.findRequiredViewAsType(source, R.id.goods_yuanjia, "field 'mGoodsYuanjia'", AppCompatTextView.class);
    target.mGoodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'mGoodsStock'", AppCompatTextView.class);
    target.mTheNumberOfParticipants = Utils.findRequiredViewAsType(source, R.id.theNumberOfParticipants, "field 'mTheNumberOfParticipants'", LinearLayout.class);
    target.mShopSelf = Utils.findRequiredViewAsType(source, R.id.shop_self, "field 'mShopSelf'", AppCompatTextView.class);
    target.mShopPost = Utils.findRequiredViewAsType(source, R.id.shop_post, "field 'mShopPost'", AppCompatTextView.class);
    target.mShopSelfPost = Utils.findRequiredViewAsType(source, R.id.shop_self_post, "field 'mShopSelfPost'", RelativeLayout.class);
    target.mGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'mGoodsNameTv'", AppCompatTextView.class);
    target.shop_type = Utils.findRequiredViewAsType(source, R.id.shop_type, "field 'shop_type'", AppCompatTextView.class);
    target.mPanicBuyingHeader = Utils.findRequiredViewAsType(source, R.id.panicBuyingHeader, "field 'mPanicBuyingHeader'", RecyclerView.class);
    target.mPanicBuyingLayout = Utils.findRequiredViewAsType(source, R.id.panicBuyingLayout, "field 'mPanicBuyingLayout'", LinearLayout.class);
    target.mPanicBuyLayout = Utils.findRequiredViewAsType(source, R.id.panicBuyLayout, "field 'mPanicBuyLayout'", RelativeLayout.class);
    target.mGoodsDetailsRv = Utils.findRequiredViewAsType(source, R.id.goodsDetailsRv, "field 'mGoodsDetailsRv'", RecyclerView.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", NestedScrollView.class);
    target.mReturnTopImage = Utils.findRequiredViewAsType(source, R.id.return_top_image, "field 'mReturnTopImage'", AppCompatImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.toSign = Utils.findRequiredViewAsType(source, R.id.toSign, "field 'toSign'", MaterialButton.class);
    target.viewContract = Utils.findRequiredViewAsType(source, R.id.viewContract, "field 'viewContract'", MaterialButton.class);
    target.contractLayout = Utils.findRequiredViewAsType(source, R.id.contractLayout, "field 'contractLayout'", RelativeLayout.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind call fails at this point, because the reference is set to null just below
    // before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference stops the activity from holding onto views after unbinding.
    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mBanner = null;
    target.mPageTv = null;
    target.mGoodsPricePack = null;
    target.mGoodsPrice = null;
    target.mGoodsYuanjia = null;
    target.mGoodsStock = null;
    target.mTheNumberOfParticipants = null;
    target.mShopSelf = null;
    target.mShopPost = null;
    target.mShopSelfPost = null;
    target.mGoodsNameTv = null;
    target.shop_type = null;
    target.mPanicBuyingHeader = null;
    target.mPanicBuyingLayout = null;
    target.mPanicBuyLayout = null;
    target.mGoodsDetailsRv = null;
    target.mScrollview = null;
    target.mReturnTopImage = null;
    target.refreshLayout = null;
    target.toSign = null;
    target.viewContract = null;
    target.contractLayout = null;
    target.more = null;
  }
}
