/*
 * Renders a two-level month picker for report date filtering. Each outer row shows a year in bold
 * followed by 年, and holds a nested RecyclerView listing that year's months with their formatted
 * totals. Every bind builds a fresh inner MonthRangAdapter from the item's month list and the
 * row's adapter position. Taps on a month row go to the one listener stored on the outer adapter,
 * as the year row's position plus the month row's position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ReportDateScreenMonthModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;

import java.util.List;

/**
 * 报表日期按月条件筛选界面年份Adapter
 */

public class BusinessReportFormDateScreenMonthAdapter extends BaseQuickAdapter<ReportDateScreenMonthModel, BaseViewHolder> {

    /**
     * The inner adapters read this field when a tap happens, so a listener set after binding still
     * receives taps; while it is null, taps do nothing.
     */
    private com.eltatix.businesscircle.listener.OnItemClickListener onItemClickListener;

    public BusinessReportFormDateScreenMonthAdapter(List<ReportDateScreenMonthModel> data) {
        super(R.layout.item_date_screen_month_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDateScreenMonthModel item) {
        helper.setText(R.id.item_year_tv, SpannableStringUtils.getBuilder(String.valueOf(item.getYear())).setBold().append("年").create());
        RecyclerView monthRangRv = helper.getView(R.id.monthRecyclerView);
        // The year row's position is captured here and stays fixed in this inner adapter until the
        // row is bound again.
        MonthRangAdapter monthRangAdapter = new MonthRangAdapter(item.getMonth(), helper.getAdapterPosition());
        monthRangRv.setAdapter(monthRangAdapter);
    }

    class MonthRangAdapter extends BaseQuickAdapter<ReportDateScreenMonthModel.MonthBean, BaseViewHolder> {

        private int groupPosition;

        public MonthRangAdapter(List<ReportDateScreenMonthModel.MonthBean> data, int groupPosition) {
            super(R.layout.item_date_screen_month_2, data);
            this.groupPosition = groupPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDateScreenMonthModel.MonthBean item) {
            // A month value m shows as "m月", and the amount shows as "¥ " followed by
            // DecimalFormatUtil's form of the total.
            helper.setText(R.id.item_month_tv, String.format("%s月", item.getMonth())).
                    setText(R.id.item_month_amount_tv, String.format("¥ %s", DecimalFormatUtil.format(item.getTotalAmount())));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The month position is read from the holder when tapped, so it reflects
                        // the row's current index in the inner list.
                        onItemClickListener.onExpandableItemSubClickListener(helper.itemView, groupPosition, helper.getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(com.eltatix.businesscircle.listener.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
