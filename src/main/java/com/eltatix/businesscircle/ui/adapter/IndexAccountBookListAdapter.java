/*
 * Lists payment records, one row per CurTradeRecordsBean. BaseQuickAdapter inflates the row layout
 * and calls convert to set the striped background, the payment-type icon, the amount and the time.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.IndexDataModel;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public class IndexAccountBookListAdapter extends BaseQuickAdapter<IndexDataModel.CurTradeRecordsBean, BaseViewHolder> {

    public IndexAccountBookListAdapter(List<IndexDataModel.CurTradeRecordsBean> data) {
        super(R.layout.item_actual_accountbook_index, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, IndexDataModel.CurTradeRecordsBean bean) {

        // Rows are striped by adapter position: position 0 gets light grey, position 1 white,
        // position 2 grey again.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        } else {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        }

        //类型(1微信,2支付宝,3银联)
        if (bean.getPayType() == 1) {

            //设置图标
            helper.setImageResource(R.id.item_image, R.drawable.bill_type_wechat);
        } else if (bean.getPayType() == 2) {
            //设置图标
            helper.setImageResource(R.id.item_image, R.drawable.bill_type_alipay);
        } else {

            //设置图标
            helper.setImageResource(R.id.item_image, R.drawable.bill_type_unionpay);
        }

        // The amount is turned into text and passed through DateUtil.removeZeros before it is
        // shown. The pay time is displayed as the bean returns it.
        helper.setText(R.id.amount_tv, DateUtil.removeZeros(String.valueOf(bean.getPayAmount())))
                .setText(R.id.time_tv, bean.getPayTime());


    }


}
