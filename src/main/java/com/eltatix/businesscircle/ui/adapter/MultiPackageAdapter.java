/*
 * Lists shipped parcels read-only: one row per Express with courier name, tracking code and a
 * title counted from 1. The constructor passes no list, so the adapter starts with no rows.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Express;

public class MultiPackageAdapter extends BaseQuickAdapter<Express, BaseViewHolder> {

    public MultiPackageAdapter() {
        super(R.layout.item_multparce);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, Express express) {

        if (express != null) {
            viewHolder.setText(R.id.tv_corporation, express.getExpressName());
            viewHolder.setText(R.id.tv_number, express.getExpressCode());
            // Position 0 shows 包裹1 and position 1 shows 包裹2.
            viewHolder.setText(R.id.tv_title, "包裹"+(viewHolder.getAdapterPosition()+1));
        }
    }
}
