/*
 * Shows contract goods as coupon rows through BaseQuickAdapter. Each ContractCouponBean fills the
 * image, name, quantity, price and coupon status, and taps on the couponSend view are reported
 * through the adapter's child-click listener.
 */
package com.eltatix.businesscircle.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.eltatix.businesscircle.R;
import com.eltatix.businesscircle.model.ContractCouponBean;
import com.eltatix.businesscircle.util.DateUtil;
import com.eltatix.businesscircle.util.EmptyUtil;
import com.eltatix.businesscircle.util.GlideUtil;

import java.util.List;

/**
 * @desc ContractCouponAdapter
 */


public class ContractCouponAdapter extends BaseQuickAdapter<ContractCouponBean, BaseViewHolder> {

    /**
     * The context parameter is not used; only the layout and the list are passed up.
     */
    public ContractCouponAdapter(Context context, List<ContractCouponBean> data) {
        super(R.layout.item_contract_coupon, data);
    }

    /**
     * 删除所有item
     */
    public void clearAll() {
        // Empties the adapter's data list in place, then redraws every row.
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ContractCouponBean item) {
        //商品icon
        AppCompatImageView goodsIcon = helper.getView(R.id.goodsIcon);
        // An empty main image loads the app logo. A value that GlideUtil.isHttp accepts loads as
        // it is. Any other value is treated as a relative path and put after a fixed image-host
        // prefix.
        if (EmptyUtil.isEmpty(item.getMainImage())) {
            GlideUtil.load(mContext, R.drawable.logo, goodsIcon);
        } else {
            //相对路径时拼上图片服务器地址
            if (GlideUtil.isHttp(item.getMainImage())) {
                GlideUtil.load(mContext, item.getMainImage(), goodsIcon);
            } else {
                GlideUtil.load(mContext, "https://static.example" + item.getMainImage(), goodsIcon);
            }
        }

        //商品名称
        helper.setText(R.id.goodsName, item.getTitle());
        //商品数量
        helper.setText(R.id.purchaseQuantity, item.getNum() + "件");
        //商品价格
        helper.setText(R.id.purchasePrices, DateUtil.optimizeData(String.valueOf(item.getPrice())) + "元");
        //发劵状态，去发劵、已发劵
        if (item.getCouponId() == 0) {
            // couponId 0 means no coupon has been sent yet, so couponSend is enabled with "去发劵".
            // Any other id shows "已发劵" and disables couponSend, so that view no longer responds to
            // taps.
            helper.setBackgroundRes(R.id.couponSendStatus, R.drawable.bg_coupon_lable_select);
            helper.setText(R.id.couponSendStatus, "去发劵");
            helper.setEnabled(R.id.couponSend, true);
        } else {
            helper.setBackgroundRes(R.id.couponSendStatus, R.drawable.bg_coupon_lable_normal);
            helper.setText(R.id.couponSendStatus, "已发劵");
            helper.setEnabled(R.id.couponSend, false);
        }

        // Registered on every bind, so a couponSend tap reaches the child-click listener together
        // with this row's position.
        helper.addOnClickListener(R.id.couponSend);
    }

}
