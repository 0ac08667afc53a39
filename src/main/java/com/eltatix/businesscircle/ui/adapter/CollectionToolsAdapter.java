/*
 * Lists items as cards with a name, a number, a store name and an image, and exposes three
 * clickable child views. The store name comes from the shared UserInfoUtil instance rather than
 * from the item, so every card shows the same store.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CollectionToolsModel;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

import java.util.List;

public class CollectionToolsAdapter extends BaseQuickAdapter<CollectionToolsModel, BaseViewHolder> {
    public CollectionToolsAdapter(List<CollectionToolsModel> data) {
        super(R.layout.item_mine_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionToolsModel item) {
        helper.setText(R.id.shop_name_tv, item.getEquipmentName())
                .setText(R.id.shop_number_tv, "编号:" + item.getQr())
                .setText(R.id.shop_address_tv, "所属门店:" + UserInfoUtil.getInstance().getMechantShopName());
        helper.setText(R.id.describe_tv, item.getScientificName());
        ImageView imageView = helper.getView(R.id.imageview);
        // Values that GlideUtil.isHttp accepts load as they are; any other path gets a host prefix
        // first.
        if (GlideUtil.isHttp(item.getEquipmentImg())) {
            GlideUtil.load(mContext, item.getEquipmentImg(), imageView);
        } else {
            // relative image paths are served from the static host
            GlideUtil.load(mContext, ("https://static.example" + item.getEquipmentImg()), imageView);
        }
        // Taps on the card body, set_tv and look_details_tv all go to the adapter's child click
        // listener, where the caller tells them apart by view id.
        helper.addOnClickListener(R.id.card_info_layout, R.id.set_tv)
                .addOnClickListener(R.id.look_details_tv);
    }
}
