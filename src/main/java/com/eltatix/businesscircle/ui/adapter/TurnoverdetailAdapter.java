/*
 * Renders each TurnoverDetail.ProductList of an order as an item_turnover_detail row;
 * BaseQuickAdapter calls convert once per bound row. Title, quantity as x<n> and price as ￥ plus
 * DateUtil.removeZeros output are always set, and the state text reads 仅退款 for refund type 1 and
 * 退货退款 for any other value.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.TurnoverDetail;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public class TurnoverdetailAdapter extends BaseQuickAdapter<TurnoverDetail.ProductList, BaseViewHolder> {
    public TurnoverdetailAdapter(List<TurnoverDetail.ProductList> data) {
        super(R.layout.item_turnover_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnoverDetail.ProductList item) {
        helper.setText(R.id.tv_name,item.getProductTitle())
        .setText(R.id.tv_num,"x"+item.getQuantity())
        .setText(R.id.tv_price,"￥"+ DateUtil.removeZeros(item.getPayPrice()+""))
                .setText(R.id.tv_state,item.getRefundType()==1?"仅退款":"退货退款");
        TextView  tv_num= helper.getView(R.id.tv_num);
        TextView tv_price = helper.getView(R.id.tv_price);
        // Refund items pass true to setGone for tv_state and get bold grey quantity and price;
        // others pass false and get normal dark text. Both branches set typeface and colour
        // because rows are recycled.
        if (item.isRefundOrder()){
            helper.setGone(R.id.tv_state,true);
            tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_num.setTextColor(Color.parseColor("#999999"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_price.setTextColor(Color.parseColor("#999999"));
        }else {
            helper.setGone(R.id.tv_state,false);
            tv_num.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_num.setTextColor(Color.parseColor("#333333"));
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_price.setTextColor(Color.parseColor("#333333"));
        }
    }
}
