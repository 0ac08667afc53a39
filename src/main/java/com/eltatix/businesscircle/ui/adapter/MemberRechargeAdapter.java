/*
 * Shows recharge promotion rows, each with a styled recharge-and-bonus amount line, an activity
 * date range and a swipe-to-delete layout. Taps on the delete text reach the base adapter's child
 * click listener, which is set elsewhere, so removing an item is up to the caller.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.MemberRechargeModel;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.SpannableStringUtils;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class MemberRechargeAdapter extends BaseQuickAdapter<MemberRechargeModel, BaseViewHolder> {
    public MemberRechargeAdapter(List<MemberRechargeModel> modelList) {
        super(R.layout.item_member_recharge, modelList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRechargeModel item) {
        // The spannable is built from a "充" prefix, the recharge amount, a "送" link word and the
        // practical amount. Each amount is followed by a 1.8 size proportion and a yellow
        // foreground color call in the builder chain.
        CharSequence string = SpannableStringUtils.getBuilder("充")
                .append(DecimalFormatUtil.format(item.getRechargeAmount())).setProportion(1.8f).setForegroundColor(Color.parseColor("#FFD82A"))
                .append("送").append(DecimalFormatUtil.format(item.getPracticalAmount())).setProportion(1.8f).setForegroundColor(Color.parseColor("#FFD82A"))
                .create();
        // Only the first ten characters of the start and end times are shown, joined by "~".
        helper.setText(R.id.amount_tv, string).setText(R.id.time_tv, "活动时间：" + item.getStartTime().substring(0, 10) + "~" + item.getEndTime().substring(0, 10));
        BGASwipeItemLayout itemLayout = helper.getView(R.id.swipLayout);
        // A recycled row can still be swiped open from the item it showed before, so it is closed
        // when rebound.
        if (itemLayout.isOpened()) {
            itemLayout.closeWithAnim();
        }
        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }
}
