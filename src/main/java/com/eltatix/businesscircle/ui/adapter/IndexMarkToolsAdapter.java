/*
 * Fills each row of the marketing-tools list with the icon, name and description taken from an
 * IndexMarketToolsModel.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.IndexMarketToolsModel;

import java.util.List;

public class IndexMarkToolsAdapter extends BaseQuickAdapter<IndexMarketToolsModel, BaseViewHolder> {

    public IndexMarkToolsAdapter(List<IndexMarketToolsModel> data) {
        super(R.layout.item_index_mark_tools, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexMarketToolsModel item) {

        // setImageResource takes a drawable resource id, so getMarketIcon has to supply an int
        // resource rather than an image URL.
        helper.setImageResource(R.id.imageview, item.getMarketIcon())
                .setText(R.id.name_tv, item.getMarketName())
                .setText(R.id.describe_tv, item.getMarketDescribe());
    }
}
