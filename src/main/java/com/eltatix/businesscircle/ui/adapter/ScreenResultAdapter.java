/*
 * Renders turnover records as rows whose amount colour, sign, extra link and click targets all
 * depend on the type fixed at construction. convert fills time, amount, order number and product
 * title, then attaches two listeners: one on the whole row and one on rel_rece. rel_rece is
 * visible only when type is 1. Type 1, type 2 and every other value each open different screens,
 * and within those the record's own type picks between a logistics variant and an in-shop variant.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.Turnover;
import com.eltatix.businesscircle.ui.activity.TurnoverDetailsActivity;
import com.eltatix.businesscircle.ui.activity.shop.LogisticsOrderActivity;
import com.eltatix.businesscircle.ui.activity.shop.ReachShopActivity;
import com.eltatix.businesscircle.ui.activity.shop.ReachShopDetailActivity;
import com.eltatix.businesscircle.ui.activity.shop.RefundDetailActivity;
import com.eltatix.businesscircle.ui.activity.shop.WlOrderDetailActivity;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public  class  ScreenResultAdapter extends BaseQuickAdapter<Turnover.Records, BaseViewHolder> {
    /**
     * Display mode shared by all rows: 1 gives green positive amounts plus the rel_rece link, 2
     * gives dark positive amounts, and any other value takes the branch marked as refund, with red
     * negative amounts.
     */
    private int type;
    public ScreenResultAdapter(List<Turnover.Records> data, int type) {
        super(R.layout.item_child_receiptsreceived,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final Turnover.Records item) {

        helper.setText(R.id.time_tv,item.getCreateTime());
        // This text is overwritten below by each type branch, which sets the same amount text with
        // the sign that branch needs.
        helper.setText(R.id.amount_get_tv,"+"+ DateUtil.removeZeros(String.valueOf(item.getAmount())));
        helper.setText(R.id.orderno,item.getOrderNo());

        TextView name_tv = helper.getView(R.id.name_tv);
        TextView amount_get_tv = helper.getView(R.id.amount_get_tv);
        RelativeLayout rel_rece = helper.getView(R.id.rel_rece);
        // Each branch sets colour, sign and rel_rece visibility together, so a recycled row never
        // keeps another mode's look.
        if (type==1){
            amount_get_tv.setTextColor(Color.parseColor("#24AF41"));
            amount_get_tv.setText("+"+  DateUtil.removeZeros(String.valueOf(item.getAmount())));
            rel_rece.setVisibility(View.VISIBLE);
        }else  if (type==2){
            amount_get_tv.setTextColor(Color.parseColor("#333333"));
            amount_get_tv.setText("+"+  DateUtil.removeZeros(String.valueOf(item.getAmount())));
            rel_rece.setVisibility(View.GONE);
        }else {  // 退款
            amount_get_tv.setTextColor(Color.parseColor("#E00000"));
            amount_get_tv.setText("-"+  DateUtil.removeZeros(String.valueOf(item.getAmount())));
            rel_rece.setVisibility(View.GONE);
        }

        LinearLayout rel = helper.getView(R.id.rel);
        name_tv.setText(item.getFisrtProductTitle());
        // With more than one product, num shows the count suffix and the title is capped at 10 ems
        // to leave room for it. Otherwise num is cleared and the title may take 20 ems. Clearing
        // num stops a recycled view from keeping the previous row's count.
        if (item.getCount()>1){
            helper.setText(R.id.num,"..."+"等"+item.getCount()+"件商品");
            name_tv.setMaxEms(10);
        }else {
            helper.setText(R.id.num,"");
            name_tv.setMaxEms(20);
        }

         // Type 1 opens TurnoverDetailsActivity with the order number under "extra_order_id". Type
         // 2 opens LogisticsOrderActivity when the record type is 1 and ReachShopActivity
         // otherwise, both with "orderno". Any other type opens RefundDetailActivity with the
         // product id and the record type.
         rel.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {

                 if (type==1){
                     Intent intent = new Intent(mContext, TurnoverDetailsActivity.class);
                     intent.putExtra("extra_order_id", item.getOrderNo());
                     mContext.startActivity(intent);
                 }else if (type==2){
                     if (item.getType()==1){
                         Intent intent = new Intent(mContext, LogisticsOrderActivity.class);
                         intent.putExtra("orderno", item.getOrderNo());
                         mContext.startActivity(intent);
                     }else {
                         Intent intent = new Intent(mContext, ReachShopActivity.class);
                         intent.putExtra("orderno", item.getOrderNo());
                         mContext.startActivity(intent);
                     }
                 }else {
                     Intent intent = new Intent(mContext, RefundDetailActivity.class);
                     intent.putExtra("id", item.getProId());
                     intent.putExtra("type",item.getType());
                     mContext.startActivity(intent);
                 }
             }
         });

        // Only reachable in type 1, since that is the only mode where rel_rece is visible. A
        // record of type 1 opens WlOrderDetailActivity with SubStatus 6; any other record type
        // opens ReachShopDetailActivity.
        rel_rece.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item.getType()==1){
                    Intent intent = new Intent(mContext, WlOrderDetailActivity.class);
                    intent.putExtra("SubStatus", 6);
                    intent.putExtra("orderno", item.getOrderNo());
                    mContext.startActivity(intent);
                }else {
                    Intent intent = new Intent(mContext, ReachShopDetailActivity.class);
                    intent.putExtra("orderno", item.getOrderNo());
                    mContext.startActivity(intent);
                }

            }
        });


    }
}
