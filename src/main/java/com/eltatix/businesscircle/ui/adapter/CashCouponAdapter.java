/*
 * Binds cash coupon cards in a list. Each card shows the shop name, the validity span cut from the
 * start and end times, an open or closed status taken from state, and the cash amount after "¥".
 * The ticket color index picks one of six backgrounds plus the text color for the count and the
 * status. A date check that runs afterwards can then overwrite the count and the status. Taps on
 * the rule, edit, delete and toggle views are reported through the base adapter's child-click
 * callback.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.CouponView;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.SpannableStringUtil;
import com.eltatix.businesscircle.util.UserInfoUtil;

import java.util.Date;
import java.util.List;

public class CashCouponAdapter extends BaseQuickAdapter<CouponView, BaseViewHolder> {

    public CashCouponAdapter(List<CouponView> data) {
        super(R.layout.item_cash_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponView item) {

        // The shop name comes from the UserInfoUtil singleton, not from the coupon, so every card
        // shows the same name.
        helper.setText(R.id.name_tv, UserInfoUtil.getInstance().getMechantShopName());
        // Both times must have at least ten characters, or substring throws. A value shaped like
        // yyyy-MM-dd HH:mm:ss becomes yyyy.MM.dd, which gives the form "yyyy.MM.dd-yyyy.MM.dd".
        helper.setText(R.id.coupon_time_start_end, item.getStartTime().substring(0, 10).replace("-", ".") + "-" + item.getEndTime().substring(0, 10).replace("-", "."));
        // Only state 1 counts as open; any other value shows 已关闭.
        helper.setText(R.id.coupon_statue_name, item.getState() == 1 ? "已开启" : "已关闭");
        String price = String.valueOf(item.getCashMoney());
        // The amount text is scaled by 1.5 through setProportion, so it stands out against the "¥"
        // sign.
        helper.setText(R.id.coupon_money, SpannableStringUtil.getBuilder("¥").append(price).setProportion(1.5f).create());
        // The host tells these four views apart by view id in its child-click handler.
        helper.addOnClickListener(R.id.coupon_use_rule, R.id.item_swipe_edite_tv,
                R.id.item_swipe_delete_tv, R.id.coupon_statue_toggle);
        // Indexes 0 to 5 pick drawables bg_coupon_1 to bg_coupon_6 with a matching text color, and
        // any other index falls back to the index-0 look. Every branch writes the count the same
        // way: a count of 3 gives "剩余3张", and a count of 0 gives the fixed text 已对完.
        switch (item.getTicketColor()) {
            case 0:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_1);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#FA4E4D"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FA4E4D"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            case 1:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_2);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#71D8C3"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#71D8C3"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            case 2:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_3);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#79CDF2"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#79CDF2"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            case 3:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_4);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#FF9572"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FF9572"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            case 4:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_5);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#FF447F"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FF447F"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            case 5:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_6);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#cecece"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
            default:
                helper.setBackgroundRes(R.id.coupon_bg_color, R.drawable.bg_coupon_1);
                helper.setTextColor(R.id.coupon_num_count, Color.parseColor("#FA4E4D"));
                helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#FA4E4D"));
                helper.setText(R.id.coupon_num_count, item.getCashCount() != 0 ? "剩余" + item.getCashCount() + "张" : "已对完");
                break;
        }

        // This check runs after the color switch. When DateUtil reports the current time as after
        // the start and not before the end, the 已过期 count text, the 已关闭 status and the index-5
        // status color replace what the switch and the state line set.
        Date dateTime = new Date();
        if (DateUtil.isEffectiveDateAfter(dateTime, DateUtil.getCalendar(item.getStartTime(), "").getTime()) &&
                !DateUtil.isEffectiveDateBefore(dateTime, DateUtil.getCalendar(item.getEndTime(), "").getTime())) {
            helper.setText(R.id.coupon_num_count, "已过期");
            helper.setTextColor(R.id.coupon_statue_name, Color.parseColor("#cecece"));
            helper.setText(R.id.coupon_statue_name, "已关闭");
        }
    }

    /**
     * Rebinds every row by signalling a full data change; the given position does not narrow the
     * refresh.
     */
    public void closeDelete(int position) {
        this.notifyDataSetChanged();
    }
}
