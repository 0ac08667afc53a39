/*
 * Lists one swipeable card per advert-management record, showing rank, merchant, industry, show
 * and click counts and accumulated earnings. Each card has a swipe action whose tap goes to the
 * adapter's item-child click listener. Rows are recycled, so each bind resets the card colour and
 * closes any swipe menu left open.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.FlowMasterAdvertManagementModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.widget.swipemenu.BGASwipeItemLayout;

import java.util.List;

public class FlowMasterAdvertManagementAdapter extends BaseQuickAdapter<FlowMasterAdvertManagementModel, BaseViewHolder> {
    public FlowMasterAdvertManagementAdapter(List<FlowMasterAdvertManagementModel> data) {
        super(R.layout.item_flow_master_advert_management, data);
    }

    @Override
    public List<FlowMasterAdvertManagementModel> getData() {
        return super.getData();
    }

    @Override
    protected void convert(BaseViewHolder helper, FlowMasterAdvertManagementModel item) {

        CardView cardview = helper.getView(R.id.cardview);
        // Even adapter positions get the first colour and odd ones the second, so the cards
        // alternate.
        if (helper.getAdapterPosition() % 2 == 0) {
            cardview.setCardBackgroundColor(Color.parseColor("#456BC8"));
        } else {
            cardview.setCardBackgroundColor(Color.parseColor("#EF843E"));
        }
        // Rank is the adapter position plus one, so the top row shows 1; the swipe action reads 屏蔽
        // when the state is 1 and 推广 for any other state.
        helper.setText(R.id.ranking_tv, String.format("%s", helper.getAdapterPosition() + 1))
                .setText(R.id.name_tv,item.getMchName())
                .setText(R.id.type_tv, String.format("行业类型: %s", item.getIndustry()))
                .setText(R.id.count_show_tv, String.format("展示次数: %s", item.getShowTimes()))
                .setText(R.id.total_profit_tv, String.format("累计收益: %s",DateUtil.removeZeros(String.valueOf(item.getAmount()))))
                .setText(R.id.count_click_tv, String.format("点击次数: %s", item.getClickTimes()))
        .setText(R.id.item_swipe_delete_tv,item.getState()==1?"屏蔽":"推广");
        BGASwipeItemLayout swipTempLayout = helper.getView(R.id.swipLayout);
        // A recycled layout may still be open from its last row, so it is closed before reuse.
        if (swipTempLayout.isOpened()) {
            swipTempLayout.closeWithAnim();
        }
        helper.addOnClickListener(R.id.item_swipe_delete_tv);//注册子控件点击事件

    }
}
