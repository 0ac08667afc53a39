/*
 * Binds order-side goods records to rows with the title, price, a fixed quantity, a rounded image,
 * an order-state label and one action button. The order status picks the label and decides whether
 * the button shows and what it reads: ship for status 3, logistics for statuses 4 and 6, and
 * hidden otherwise. Order type 8 hides the button even at status 6. The button, contract and
 * resend views are registered as child clicks so the host reacts by view id.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.GoodsMangeModel;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.DecimalFormatUtil;
import com.eltatix.businesscircle.util.GlideUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.transformations.RoundedCornersTransformation;

public class GoodsRushFinishdAdapter extends BaseQuickAdapter<GoodsMangeModel, BaseViewHolder> {
    public GoodsRushFinishdAdapter() {
        super(R.layout.item_goods_rush_finish);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMangeModel item) {
        if (item != null) {
            helper.setText(R.id.title, item.getTitle());
            // Precondition: the formatted price must contain a '.', since the text after it is
            // parsed as an int. A zero fraction takes the else branch.
            int point = Integer.parseInt(DecimalFormatUtil.format(item.getPrice()).split("\\.")[1]);
            if (point > 0) {
                String temp = DecimalFormatUtil.format(item.getPrice()).toString().substring(0, DecimalFormatUtil.format(item.getPrice()).toString().indexOf("."));
                // The integer part comes from the formatted text. The digits after the point come
                // from String.valueOf(item.getPrice()), taken after its last '.'.
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥").append(DateUtil.removeZeros(temp) + ".").setProportion(1.3f).append(String.valueOf(item.getPrice()).substring(String.valueOf(item.getPrice()).toString().lastIndexOf(".") + 1)).create());
            } else {
                helper.setText(R.id.price, SpannableStringUtil.getBuilder("¥").append(DateUtil.removeZeros(DecimalFormatUtil.format(item.getPrice()))).setProportion(1.3f).create());
            }

            // The quantity label always reads "X1", whatever the item holds.
            helper.setText(R.id.count, "X" + 1);

            ImageView imageView = helper.getView(R.id.icon);
            if (GlideUtil.isHttp(item.getMasterImage())) {
                GlideUtil.loadRoundedCorners(mContext, item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            } else {
                GlideUtil.loadRoundedCorners(mContext, "https://static.example" + item.getMasterImage(), imageView, RoundedCornersTransformation.CornerType.ALL);
            }
            helper.addOnClickListener(R.id.edit);
            //待使用
            if (item.getOrderStatus() == 2) {
                // Status 2 shows the awaiting-use label with no action button.
                helper.setText(R.id.state, "待使用");
                helper.setGone(R.id.edit, false);
                //待发货
            } else if (item.getOrderStatus() == 3) {
                helper.setText(R.id.state, "待发货");
                helper.setText(R.id.edit, "发货");
                helper.setGone(R.id.edit, true);

                //已发货
            } else if (item.getOrderStatus() == 4) {
                helper.setText(R.id.state, "已发货");
                helper.setText(R.id.edit, "查看物流");
                helper.setGone(R.id.edit, true);
                //交易完成
            } else if (item.getOrderStatus() == 6) {
                helper.setText(R.id.state, "交易完成");
                helper.setText(R.id.edit, "查看物流");
                // Completed orders of type 8 hide the logistics button; other completed orders
                // show it.
                if (item.getOrderType() == 8) {
                    helper.setGone(R.id.edit, false);
                } else {
                    helper.setGone(R.id.edit, true);
                }


            } else {
                // Any other status clears the label and hides the button, so a recycled row keeps
                // no earlier action.
                helper.setText(R.id.state, "");
                helper.setGone(R.id.edit, false);
            }
            // The host's child-click listener receives these ids and tells them apart by view id.
            helper.addOnClickListener(R.id.edit);
            helper.addOnClickListener(R.id.viewContract);
            helper.addOnClickListener(R.id.copyRetransmission);
        }
    }
}
