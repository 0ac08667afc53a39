/*
 * Shows one record per RecyclerView row through BaseQuickAdapter, which calls convert with the
 * item at each bound position and fills the user name, total, creation time, order number,
 * discount and paid amount.
 */
package com.eltatix.businesscircle.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.RandomSubDetailBean;
import com.eltatix.businesscircle.util.DateUtil;

import java.util.List;

public class RandomSubDetailAdapter extends BaseQuickAdapter<RandomSubDetailBean, BaseViewHolder> {
    public RandomSubDetailAdapter(List<RandomSubDetailBean> data) {
        super(R.layout.item_random_sub_detail, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, RandomSubDetailBean item) {
        helper.setText(R.id.name, item.getUserName());
        // Each amount becomes text by concatenating it with an empty string and is then passed
        // through DateUtil.removeZeros; only the total gets a leading plus sign.
        helper.setText(R.id.totalAmount,"+"+DateUtil.removeZeros(item.getTotalAmount()+""));
        helper.setText(R.id.createTime,item.getCreateTime());
        helper.setText(R.id.orderNumber,"订单号："+item.getOrderNo());
        helper.setText(R.id.couponDisAmount,"随机减："+DateUtil.removeZeros(item.getCouponDisAmount()+""));
        helper.setText(R.id.transAmount,"实付款："+DateUtil.removeZeros(item.getTransAmount()+""));
    }
}
