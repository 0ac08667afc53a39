package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class FullReductionAdapter extends BaseQuickAdapter<FullReductionModel, BaseViewHolder> {
    public FullReductionAdapter(List<FullReductionModel> data) {
        super(R.layout.item_full_reduce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullReductionModel item) {
        // Start and end times must be at least ten characters long; only their first ten are
        // shown. Any status other than 2 or 3 gets the ongoing background.
        helper.setText(R.id.amount_tv, "满" + DecimalFormatUtil.format(item.getLimitAmount())+"-" + DecimalFormatUtil.format(item.getCouponAmountMin()))
                .setText(R.id.time_tv, "活动时间：" + item.getStartTime().substring(0, 10)+"~"+item.getEndTime().substring(0, 10))
                .setBackgroundRes(R.id.bg_layout, item.getStatus() != 2 && item.getStatus() != 3 ? R.drawable.full_reduce_bg_ing : R.drawable.full_reduce_bg_end);
        TextView stateTv = helper.getView(R.id.state_tv);
        // Statuses 0 and 1 set their own label and color; every other status is labelled ended.
        if (item.getStatus() == 0) {
            stateTv.setText("未开始");
            stateTv.setTextColor(Color.parseColor("#EE5555"));
        } else if (item.getStatus() == 1) {
            stateTv.setText("进行中");
            stateTv.setTextColor(Color.parseColor("#C06200"));
        } else {
            stateTv.setText("已结束");
            stateTv.setTextColor(Color.parseColor("#FFFFFF"));
        }
        BGASwipeItemLayout swipeItemLayout = helper.getView(R.id.swipLayout);
        // A recycled row may still be swiped open, so it is closed before reuse.
        if (swipeItemLayout.isOpened()) {
            swipeItemLayout.closeWithAnim();
        }
        // Delete taps go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }
}
