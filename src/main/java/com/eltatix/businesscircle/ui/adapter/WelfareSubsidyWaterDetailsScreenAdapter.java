/*
 * Binds each RecordsDTO to a fixed card with a date header, the total amount and three rows. The
 * rows are the cash red packet, the super red packet and the amount waiting for release. Each row
 * shows its own amount, and all three show the same time of day, taken from the record's
 * createTime. BaseQuickAdapter calls convert once for each item it displays. The model field holds
 * the same list that is passed to the superclass.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FuliStatisticsScreenView;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public class WelfareSubsidyWaterDetailsScreenAdapter  extends BaseQuickAdapter<FuliStatisticsScreenView.RecordsDTO, BaseViewHolder> {

    private List<FuliStatisticsScreenView.RecordsDTO> model;


    public WelfareSubsidyWaterDetailsScreenAdapter(List<FuliStatisticsScreenView.RecordsDTO>  model) {
        // layoutResId: 数据的布局
        // data: 数据源
        super(R.layout.item_welfare_subsidy_water_screen_details,model);
        this.model = model;
    }


    @Override
    protected void convert(BaseViewHolder helper, FuliStatisticsScreenView.RecordsDTO item) {
        helper.setText(R.id.date_tv, DateUtil.getTime(DateUtil.parseTimeStringToDate(item.getCreateTime()), "yyyy年MM月dd日"))
                .setText(R.id.total_profit_tv, DateUtil.removeZeros(item.getAmount())+"元")
                .setText(R.id.total_count_tv, "3笔")
                .setText(R.id.moneyValue1, ""+DateUtil.removeZeros(item.getCashAmount()))
                .setText(R.id.nameValue1, "现金红包")
                .setText(R.id.timeValue1, item.getCreateTime().substring(11))
                .setText(R.id.moneyValue2, ""+DateUtil.removeZeros(item.getSuperAmount()))
                .setText(R.id.nameValue2, "超级红包")
                .setText(R.id.timeValue2, item.getCreateTime().substring(11))
                .setText(R.id.moneyValue3, ""+DateUtil.removeZeros(item.getFrozenAmount()))
                .setText(R.id.nameValue3, "待释放金额")
                .setText(R.id.timeValue3, item.getCreateTime().substring(11));

         AppCompatTextView moneyValue1 = helper.getView(R.id.moneyValue_1);
         AppCompatTextView moneyValue2 = helper.getView(R.id.moneyValue_2);
         AppCompatTextView moneyValue3 = helper.getView(R.id.moneyValue_3);
         // Only the super red packet row keeps its extra moneyValue_2 view visible, the same rule
         // the expandable detail list applies to type 2.
         moneyValue1.setVisibility(View.GONE);
         moneyValue3.setVisibility(View.GONE);
    }
}
