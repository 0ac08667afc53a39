/*
 * Shows deduction vouchers. Each DeductionRollBean supplies an amount, a use time, a user name and
 * a used flag, and every row also gets the same fixed validity text.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.DeductionRollBean;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;

/**
 * @desc 抵扣劵
 */

public class DeductionRollAdapter extends BaseQuickAdapter<DeductionRollBean, BaseViewHolder> {

    /**
     * No data list is passed, so items are supplied later through the adapter's data methods.
     */
    public DeductionRollAdapter() {
        super(R.layout.item_deduction_roll);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeductionRollBean item) {
        // The task money goes through String.valueOf and DateUtil.optimizeData, then
        // SpannableStringUtil puts "¥" in front with a 1.5 proportion setting.
        String taskMoney = String.valueOf(item.getTaskMoney());

        // Dashes in the use time become dots, so "a-b-c" shows as "a.b.c". A null use time would
        // throw.
        holder.setText(R.id.states_money, SpannableStringUtil.getBuilder("¥")
                .append(DateUtil.optimizeData(taskMoney))
                .setProportion(1.5f)
                .create())
                //使用时间
                .setText(R.id.states_time, "使用时间：" + item.getUseTime().replace("-", "."))
                .setText(R.id.states_title, item.getUserName())
                .setText(R.id.slogan, "有效期：永久有效");


        //使用状态
        if (item.isIsUsed()) {
            // The used flag picks both the label and its color.
            holder.setText(R.id.states_use, "已使用");
            holder.setTextColor(R.id.states_use, Color.parseColor("#666666"));
        } else {
            holder.setText(R.id.states_use, "未使用");
            holder.setTextColor(R.id.states_use, Color.parseColor("#FF5531"));
        }
    }
}
