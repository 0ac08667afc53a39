/*
 * Lists filter label strings with a single highlighted entry. Rows use item_label_coupon_filter,
 * and the row whose adapter position equals selectPos gets the select background while every other
 * row gets the normal one.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;

import java.util.List;

/**
 * @desc CouponLableFilterAdapter
 */


public class CouponLableFilterAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Starts at 0, so the first label is highlighted until setSelect is called.
     */
    private int selectPos = 0;//默认选中位置

    public CouponLableFilterAdapter(Context mContext, List<String> list) {
        super(R.layout.item_label_coupon_filter, list);
    }

    /**
     * 删除所有item
     */
    public void clearAll() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Redraws all rows, because both the previously highlighted row and the newly selected one
     * must change background.
     */
    public void setSelect(int pos) {
        this.selectPos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        if (selectPos == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.item_label_tv, R.drawable.bg_coupon_lable_select);
        } else {
            helper.setBackgroundRes(R.id.item_label_tv, R.drawable.bg_coupon_lable_normal);
        }
        helper.setText(R.id.item_label_tv, item);
    }
}
