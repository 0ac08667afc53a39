/*
 * Lists a Product's SKUs, one row per spec, with image, description, original and purchase prices,
 * and minimum order. Each row also shows either a special price with its stock or the regular
 * price with its stock. The specialoffer flag, set once in the constructor, decides which of the
 * two price rows is visible and which stock figure fills the shared inventory field.
 * setNotifyAdapter swaps in a new list and redraws.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Product;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class GoodsMoreSpecAdapter extends BaseQuickAdapter<Product.Skus, BaseViewHolder> {

    /**
     * Set only by the constructor and read on every bind; no method changes it afterwards.
     */
    private boolean specialoffer;

    /**
     * Replaces the backing list reference rather than copying it, so later changes made to the
     * passed list appear on the next redraw.
     */
    public void setNotifyAdapter(List<Product.Skus> list) {
        mData = list;
        notifyDataSetChanged();
    }

    public GoodsMoreSpecAdapter(List<Product.Skus> data, boolean specialoffer) {
        super(R.layout.item_spec, data);
        this.specialoffer = specialoffer;
    }

    @Override
    protected void convert(BaseViewHolder helper, Product.Skus skus) {
        if (skus != null) {
            ImageView tvPic = helper.getView(R.id.tv_pic);

            // http URLs load directly and other values get the static host prefix. Both paths
            // round all corners and show default_img while loading and on failure.
            if (GlideUtil.isHttp(skus.getShowImage())) {
                Glide.with(mContext).load(skus.getShowImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0,
                                RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tvPic);
            } else {
                Glide.with(mContext).load("https://static.shop.example" + skus.getShowImage())
                        .placeholder(R.drawable.default_img)
                        .error(R.drawable.default_img)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(10, 0,
                                RoundedCornersTransformation.CornerType.ALL)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .into(tvPic);
            }

            // A null or empty description falls back to "暂无名称".
            helper.setText(R.id.tv_goodsname, !TextUtils.isEmpty(skus.getSkuDescribe()) ?
                    skus.getSkuDescribe() :
                    "暂无名称");

            // Prices are rounded half-up to two places, e.g. 19.995 shows as ￥20.00.
            helper.setText(R.id.tv_yprice, "￥" + BigDecimal.valueOf(skus.getSkuOldPrice()).setScale(2, RoundingMode.HALF_UP).toString());
            helper.setText(R.id.tv_cprice, "￥" + BigDecimal.valueOf(skus.getPurchasePrice()).setScale(2, RoundingMode.HALF_UP).toString());
            // A minimum order of exactly 1 shows "不限" (no limit); any other count is printed as it
            // is, 0 included.
            helper.setText(R.id.tv_minimum, skus.getOriginOrderCount() != 1 ? skus.getOriginOrderCount() + "" : "不限");

            // A special-offer row shows the tprice row, hides the regular sprice row and fills
            // inventory with the flow stock number.
            if (specialoffer) {
                helper.setGone(R.id.lin_tprice, true);
                helper.setGone(R.id.lin_sprice, false);
                helper.setText(R.id.tv_tprice, "￥" + BigDecimal.valueOf(skus.getSkuFlowPrice()).setScale(2, RoundingMode.HALF_UP).toString());
                helper.setText(R.id.tv_inventory, skus.getFlowSkuStockQuantity() + "");
            } else {
                helper.setGone(R.id.lin_tprice, false);
                helper.setGone(R.id.lin_sprice, true);
                helper.setText(R.id.tv_sprice, "￥" + BigDecimal.valueOf(skus.getSkuPrice()).setScale(2, RoundingMode.HALF_UP).toString());
                // Regular stock is a string, and null or empty shows "0".
                helper.setText(R.id.tv_inventory, !TextUtils.isEmpty(skus.getSkuStockQuantity()) ?
                        skus.getSkuStockQuantity() :
                        "0");
            }
        }
    }


}
