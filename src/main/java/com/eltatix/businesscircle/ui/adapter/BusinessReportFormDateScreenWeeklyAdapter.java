/*
 * Renders a two-level week picker for report date filtering. Each outer row is titled with its
 * year and month as "Y年M月" and holds a nested RecyclerView of that month's weeks. Each week row
 * shows its week-of-month label, its date range text and its total after "¥ ". A tap on a week row
 * reaches the outer adapter's listener with the month row's position and the week row's position.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ReportDateScreenWeeklyModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;

import java.util.List;

/**
 * 报表日期按周条件筛选界面年份Adapter
 */

public class BusinessReportFormDateScreenWeeklyAdapter extends BaseQuickAdapter<ReportDateScreenWeeklyModel, BaseViewHolder> {

    /**
     * WeekRangAdapter is a non-static inner class, so it reads this field when a tap happens;
     * while it is null, taps do nothing.
     */
    private com.eltatix.businesscircle.listener.OnItemClickListener onItemClickListener;

    public BusinessReportFormDateScreenWeeklyAdapter(List<ReportDateScreenWeeklyModel> data) {
        super(R.layout.item_date_screen_week_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDateScreenWeeklyModel item) {
        helper.setText(R.id.item_month_tv, String.format("%s年%s月", item.getYear(), item.getMonth()));
        RecyclerView monthRangRv = helper.getView(R.id.weekRecyclerView);
        // A new inner adapter is built on every bind, and the month row's position is fixed here
        // as its group position.
        WeekRangAdapter monthRangAdapter = new WeekRangAdapter(item.getWeek(), helper.getAdapterPosition());
        monthRangRv.setAdapter(monthRangAdapter);
    }

    class WeekRangAdapter extends BaseQuickAdapter<ReportDateScreenWeeklyModel.WeekBean, BaseViewHolder> {

        private int groupPosition;

        public WeekRangAdapter(List<ReportDateScreenWeeklyModel.WeekBean> data, int groupPosition) {
            super(R.layout.item_date_screen_week_2, data);
            this.groupPosition = groupPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportDateScreenWeeklyModel.WeekBean item) {
            helper.setText(R.id.item_week_of_month_tv, item.getWeekOfMonth()).
                    setText(R.id.item_date_rang_tv, item.getDateRang()).
                    setText(R.id.item_week_amount_tv, String.format("¥ %s", DecimalFormatUtil.format(item.getTotalAmount())));
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        // The week position comes from the holder at tap time, so it matches the
                        // row's current index in the inner list.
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
