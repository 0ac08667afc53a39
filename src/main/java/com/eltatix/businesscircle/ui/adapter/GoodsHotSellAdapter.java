/*
 * Lists hot products by title and puts a rank badge on the first three rows. Clicks on the copy
 * button reach the adapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RushIndexModel;
import com.eltatix.businesscircle.util.GlideUtil;

public class GoodsHotSellAdapter extends BaseQuickAdapter<RushIndexModel.HotProductsBean, BaseViewHolder> {
    public GoodsHotSellAdapter() {
        super(R.layout.item_panic_hot_shop);
    }

    @Override
    protected void convert(BaseViewHolder holder, RushIndexModel.HotProductsBean item) {
        // A null item leaves the recycled row exactly as it was last bound.
        if (item != null) {
            holder.setText(R.id.title, item.getTitle());
            ImageView brandLevelIv = holder.getView(R.id.leven_icon);
            // Position 0 shows ranking_3, position 1 shows ranking_2 and position 2 shows
            // ranking_1. Later rows clear the image through Glide, so a badge from a recycled row
            // does not linger.
            if (holder.getAdapterPosition() == 0) {
                GlideUtil.load(mContext, R.drawable.ranking_3, brandLevelIv);
            } else if (holder.getAdapterPosition() == 1) {
                GlideUtil.load(mContext, R.drawable.ranking_2, brandLevelIv);
            } else if (holder.getAdapterPosition() == 2) {
                GlideUtil.load(mContext, R.drawable.ranking_1, brandLevelIv);
            } else {
                Glide.with(mContext).clear(brandLevelIv);
            }
            holder.addOnClickListener(R.id.copy);
        }

    }
}
