/*
 * Binds birthday discount entries into swipeable rows. The amount shows after a ￥ sign, formatted
 * to two decimals and scaled by 1.8. The row also shows the creation time. Taps on the
 * swipe-revealed delete text reach the host through the child-click callback.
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

/**
 * @Description:  生日优惠  减免  Adapter
 */
public class BirthdayCareAdapter extends BaseQuickAdapter<FullReductionModel, BaseViewHolder> {


    public BirthdayCareAdapter(List<FullReductionModel> data) {
        super(R.layout.item_birthday_care, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FullReductionModel item) {
        // Only the first ten characters of createTime are shown.
        helper.setText(R.id.amount_tv, SpannableStringUtils.getBuilder("￥")
                .append(DecimalFormatUtil.format("0.00", item.getCouponAmountMin()))
                .setProportion(1.8f)
                .create())
                .setText(R.id.time_tv, item.getCreateTime().substring(0, 10));

        BGASwipeItemLayout swipLayout = helper.getView(R.id.swipLayout);
        // A recycled row may still be swiped open from its previous item. Closing it here keeps
        // the new item from appearing with its delete action exposed.
        if (swipLayout.isOpened()) {
            swipLayout.closeWithAnim();
        }

        helper.addOnClickListener(R.id.item_swipe_delete_tv);
    }
}
