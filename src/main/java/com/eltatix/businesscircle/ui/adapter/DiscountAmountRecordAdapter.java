/*
 * Fills one item_dicount_amount_details row per daily return record with its amount and date.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MchReturnDayViewListResult;

import java.util.List;

/**
 * 折扣金额明细
 */
public class DiscountAmountRecordAdapter extends BaseQuickAdapter<MchReturnDayViewListResult, BaseViewHolder> {
    private Context mContext;

    public DiscountAmountRecordAdapter(Context context, List<MchReturnDayViewListResult> list) {
        super(R.layout.item_dicount_amount_details, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MchReturnDayViewListResult item) {
        // Both values go to the views as the record returns them; unlike the monthly adapter,
        // nothing passes through DateUtil.removeZeros here.
        helper.setText(R.id.amount_tv, item.getAmount())
                .setText(R.id.time_tv, item.getDate());
    }
}
