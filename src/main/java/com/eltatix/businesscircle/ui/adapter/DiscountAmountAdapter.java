/*
 * Fills one item_discount_amount row per monthly return record and makes one child view clickable.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MchReturnMonthViewListResult;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

/**
 * 我的补贴/折扣金额
 */
public class DiscountAmountAdapter extends BaseQuickAdapter<MchReturnMonthViewListResult, BaseViewHolder> {
    private Context mContext;

    public DiscountAmountAdapter(Context context, List<MchReturnMonthViewListResult> list) {
        super(R.layout.item_discount_amount, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MchReturnMonthViewListResult item) {
        // Month and due amount pass through DateUtil.removeZeros; each range shows as name, colon,
        // value, so a null part appears as the text null.
        helper.setText(R.id.return_Month, DateUtil.removeZeros(item.getReturn_Month()))
                .setText(R.id.return_Should, DateUtil.removeZeros(item.getReturn_Should()))
                .setText(R.id.dateRange, item.getDateRangeName() + ":" + item.getDateRange())
                .setText(R.id.waterRange, item.getWaterRangeName() + ":" + item.getWaterRange())
        ;
        // Taps on amount_tv0 then reach the item-child click listener set on this
        // BaseQuickAdapter, together with the row position.
        helper.addOnClickListener(R.id.amount_tv0);//注册子控件点击事件
    }
}
