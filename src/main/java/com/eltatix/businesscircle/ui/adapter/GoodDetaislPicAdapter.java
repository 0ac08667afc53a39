/*
 * Shows goods pictures from a list of strings. Full addresses load as given, and other strings are
 * treated as paths on the static host.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

public class GoodDetaislPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GoodDetaislPicAdapter(List<String> data) {
        super(R.layout.item_goods_details_pictures, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.imageView);
        // GlideUtil.isHttp decides the branch. A string it rejects gets the static host prefixed
        // before loading with loadOverride.
        if (GlideUtil.isHttp(item)) {
            GlideUtil.loadOverride(mContext, item, imageView);
        }else{
            GlideUtil.loadOverride(mContext, "https://static.example" + item, imageView);
        }
    }
}
