/*
 * Binds a user's received coupon records in a list. Each row shows the user name, the validity
 * span and, for used coupons, the use time, followed by the amount and a label built from the
 * coupon type. The amount's background comes from the ticket color index, except when the state
 * text is 已过期. The state text is drawn in a color chosen by its value. A tap on the itemView child
 * is passed on through the base adapter's child-click callback.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CouponViewForReco;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public class CashCouponReAdapter extends BaseQuickAdapter<CouponViewForReco, BaseViewHolder> {
    public CashCouponReAdapter(List<CouponViewForReco> data) {
        super(R.layout.item_cash_coupon_re, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponViewForReco item) {

        helper.setText(R.id.taskMoney,"用户名："+ item.getUserName());
        // Both times need at least ten characters; each date part keeps only its first ten
        // characters, with dashes swapped for dots.
        helper.setText(R.id.startTime,"有效期："+ item.getStartTime().substring(0, 10).replace("-", ".") + "-" + item.getEndTime().substring(0, 10).replace("-", "."));

        TextView textView = helper.getView(R.id.userTime);
        // An isUsed of 0 hides the use-time line with GONE, so it takes no space. Any other value
        // shows the line again, which is needed because a recycled view may have been hidden by an
        // earlier bind.
        if (item.getIsUsed() == 0){
            textView.setVisibility(View.GONE);
        }else {
            if (item.getUseTime()!=null){
                // Every dash in the use time becomes a dot; a null time leaves only the label.
                helper.setText(R.id.userTime, "使用时间："+ item.getUseTime().replace("-", "."));
            }else {
                helper.setText(R.id.userTime, "使用时间："+ "");
            }
            textView.setVisibility(View.VISIBLE);
        }

        // The raw cash amount passes through DateUtil.optimizeData before display. The same call
        // formats the amount in the labels for types 1 and 2.
        String price = DateUtil.optimizeData(String.valueOf(item.getCashMoney()));
        helper.setText(R.id.cashMoney, price);
        // Types 1 and 2 put the cash amount in the label, and types 3 to 5 put the threshold
        // satisfyMoney after 满. Type 6 uses the coupon's own name with that threshold. Any other
        // type sets no label text in this bind.
        switch (item.getType()){
            case 1://无门槛
                helper.setText(R.id.mchName, "无门槛劵" + ": " +
                        DateUtil.optimizeData(String.valueOf(item.getCashMoney()))
                        + "元");
                break;
            case 2://现金卷
                helper.setText(R.id.mchName, "现金劵" + ": " +
                                DateUtil.optimizeData(String.valueOf(item.getCashMoney()))
                          + "元"

                        );
                break;
            case 3://满减
                helper.setText(R.id.mchName, "满减劵" + ": " + "满" +
                        DateUtil.optimizeData(String.valueOf(item.getSatisfyMoney()))
                        + "可用"
                );
                break;
            case 4://失恋
                helper.setText(R.id.mchName, "失恋劵" + ": " + "满" +
                        DateUtil.optimizeData(String.valueOf(item.getSatisfyMoney()))
                        + "可用"
                );
                break;
            case 5://生活
                helper.setText(R.id.mchName, "生活劵" + ": " + "满" +
                        DateUtil.optimizeData(String.valueOf(item.getSatisfyMoney()))
                        + "可用"
                );
                break;
            case 6://自定义名称
                helper.setText(R.id.mchName,  item.getName()+ ": " + "满" +
                        DateUtil.optimizeData(String.valueOf(item.getSatisfyMoney()))
                        + "可用"
                );
                break;
        }

        // For indexes 0 to 4 the amount background is bg_coupon_1_r to bg_coupon_5_r. Index 5 and
        // an expired state both give bg_coupon_6_r, and unknown indexes use the index-0 drawable.
        switch (item.getTicketColor()) {
            case 0:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_1_r);
                }

                break;
            case 1:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_2_r);
                }

                break;
            case 2:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_3_r);
                }


                break;
            case 3:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_4_r);
                }

                break;
            case 4:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_5_r);
                }

                break;
            case 5:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }

                break;
            default:
                if(item.getUserCouponStateStr().equalsIgnoreCase("已过期")){
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_6_r);
                }else {
                    helper.setBackgroundRes(R.id.cashMoney, R.drawable.bg_coupon_1_r);
                }

                break;
        }

        // 已使用 and 已过期 share one color and 未使用 gets another. Any other state string keeps the color
        // the recycled view already had.
        String userCouponStateStr=item.getUserCouponStateStr();
        switch (userCouponStateStr){
            case "已使用":
                helper.setTextColor(R.id.userCouponState, Color.parseColor("#cecece"));
                break;
            case "已过期":
                helper.setTextColor(R.id.userCouponState, Color.parseColor("#cecece"));
                break;
            case "未使用":
                helper.setTextColor(R.id.userCouponState, Color.parseColor("#FA5251"));
                break;
        }
        // The state text is written after its color, so the label always shows the raw state
        // string, including values the switch ignores.
        helper.setText(R.id.userCouponState,  item.getUserCouponStateStr());
        // The host learns of a row tap only through this registered child view, which it receives
        // in its child-click handler.
        helper.addOnClickListener(R.id.itemView);

    }

}
