/*
 * Shows full-reduction random-discount rules as swipeable cards with the threshold, activity
 * dates, random discount range and a status label. Each bind closes a swipe menu left open,
 * because a recycled row keeps its open state. It also registers the delete button as a child
 * click for BaseQuickAdapter's child click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class RandomFullReductionAdapter extends BaseQuickAdapter<FullReductionModel, BaseViewHolder> {

    public RandomFullReductionAdapter(List<FullReductionModel> data) {
        super(R.layout.item_random_full_reduce, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullReductionModel item) {
        // Start and end times must be at least 10 characters, or substring throws. "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy-MM-dd". Statuses 2 and 3 get the ended background, and every other
        // status gets the running one.
        helper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("¥")
                .append(DecimalFormatUtil.format("0.00", item.getLimitAmount())).setProportion(1.5f)
                .create())
                .setText(R.id.time_tv, "活动时间：" + item.getStartTime().substring(0, 10) + "~" + item.getEndTime().substring(0, 10))
                .setText(R.id.random_tv, "随机减金额：" + DecimalFormatUtil.format("0.00", item.getCouponAmountMin()) + "~" + DecimalFormatUtil.format("0.00", item.getCouponAmountMax()))
                .setBackgroundRes(R.id.bg_layout, item.getStatus() != 2 && item.getStatus() != 3 ?
                        R.drawable.random_full_reduce_bg_ing : R.drawable.random_full_reduce_bg_end);
        // Statuses 0 and 1 set their own label and colour; every other status is labelled ended.
        TextView stateTv = helper.getView(R.id.state_tv);
        if (item.getStatus() == 0) {
            stateTv.setText("未开始");
            stateTv.setTextColor(Color.parseColor("#F43232"));
        } else if (item.getStatus() == 1) {
            stateTv.setText("进行中");
            stateTv.setTextColor(Color.parseColor("#5466F2"));
        } else {
            stateTv.setText("已结束");
            stateTv.setTextColor(Color.parseColor("#9698A0"));
        }
        // closeWithAnim runs only when the menu is open, so rows that are already closed are not
        // animated.
        final BGASwipeItemLayout swipeLayout = helper.getView(R.id.swipLayout);
        if (swipeLayout.isOpened()) {
            swipeLayout.closeWithAnim();
        }
        // Taps on the delete button reach the child click listener with this row's position; this
        // adapter removes nothing itself.
        helper.addOnClickListener(R.id.item_swipe_delete_tv);

    }
}
