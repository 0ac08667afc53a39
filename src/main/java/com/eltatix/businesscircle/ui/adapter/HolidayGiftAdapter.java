/*
 * Binds discount-activity records to swipeable rows showing the minimum coupon amount, the
 * activity dates, a remark and a background chosen by status. The delete text behind the swipe is
 * a child click for the host.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FullReductionModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class HolidayGiftAdapter extends BaseQuickAdapter<FullReductionModel, BaseViewHolder> {
    public HolidayGiftAdapter(List<FullReductionModel> data) {
        super(R.layout.item_holiday_gift, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullReductionModel item) {
        // The amount is formatted with the pattern "0.00" and enlarged. Both times must be at
        // least 10 characters long. Statuses 2 and 3 get the ended background; every other status
        // gets the in-progress one.
        helper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("¥")
                .append(DecimalFormatUtil.format("0.00", item.getCouponAmountMin())).setProportion(2.0f)
                .create())
                .setText(R.id.time_tv, "活动时间：" + item.getStartTime().substring(0, 10) + "~" + item.getEndTime().substring(0, 10))
                .setText(R.id.title_tv, item.getRemark())
                .setBackgroundRes(R.id.bg_layout, item.getStatus() != 2 && item.getStatus() != 3 ? R.drawable.holiday_gift_bg_ing : R.drawable.holiday_gift_bg_end);

        BGASwipeItemLayout bgaSwipeItemLayout = helper.getView(R.id.swipLayout);
        // Rows are recycled, so a swipe left open on an earlier item is closed with animation
        // before the row shows this record.
        if (bgaSwipeItemLayout.isOpened()) {
            bgaSwipeItemLayout.closeWithAnim();
        }
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }
}
