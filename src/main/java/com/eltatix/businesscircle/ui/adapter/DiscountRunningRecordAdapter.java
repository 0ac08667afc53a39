/*
 * Fills one item_dicount_running_details row per switch record with its amount in yuan and its
 * start-to-end span.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.SwitchRecord;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

/**
 * 折扣流水明细
 */
public class DiscountRunningRecordAdapter extends BaseQuickAdapter<SwitchRecord, BaseViewHolder> {
    private Context mContext;

    public DiscountRunningRecordAdapter(Context context, List<SwitchRecord> list) {
        super(R.layout.item_dicount_running_details, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SwitchRecord item) {
        // The amount is turned into a string, passed through DateUtil.removeZeros and suffixed
        // with 元.
        helper.setText(R.id.amount_tv, DateUtil.removeZeros(String.valueOf(item.getAmount())) + "元");
        // Start and end are joined by a hyphen, so values A and B show as A-B.
        helper.setText(R.id.time_tv, item.getStart() + "-" + item.getEnd());
    }
}
